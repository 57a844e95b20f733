/*
 * Shows a check-in and a check-out date picker, both limited to today onward and preset from the
 * LocalDate extras of createIntent. The done button returns both picked dates as LocalDate extras
 * under the same keys, with RESULT_OK. Pickers count months from 0 and LocalDate counts them from
 * 1, so every transfer shifts the month by one.
 */
package com.dravavo.app.hotel.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity;

import org.joda.time.LocalDate;

/**
 * The stay's dates: check-in and check-out, each from today on; gives them back to the search
 * form under the keys it reads.
 */
public class HotelCalendarActivity extends BaseActivity {

    private static final String EXTRA_START_DATE = "extraStartDate";
    private static final String EXTRA_END_DATE = "extraEndDate";

    public static Intent createIntent(Context context, LocalDate startDate, LocalDate endDate) {
        Intent intent = new Intent(context, HotelCalendarActivity.class);
        intent.putExtra(EXTRA_START_DATE, startDate);
        intent.putExtra(EXTRA_END_DATE, endDate);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_calendar);
        final DatePicker checkIn = findViewById(R.id.hotelCalendarCheckIn);
        final DatePicker checkOut = findViewById(R.id.hotelCalendarCheckOut);
        // This is midnight at the start of today in the device's time zone, in milliseconds, so
        // today itself stays selectable.
        long today = LocalDate.now().toDate().getTime();
        checkIn.setMinDate(today);
        checkOut.setMinDate(today);
        show(checkIn, (LocalDate) getIntent().getSerializableExtra(EXTRA_START_DATE));
        show(checkOut, (LocalDate) getIntent().getSerializableExtra(EXTRA_END_DATE));
        findViewById(R.id.hotelCalendarDone).setOnClickListener(v -> {
            Intent data = new Intent();
            // For example, a picker showing 5 March has getMonth() 2, which becomes LocalDate
            // month 3.
            data.putExtra(EXTRA_START_DATE, new LocalDate(checkIn.getYear(), checkIn.getMonth() + 1, checkIn.getDayOfMonth()));
            data.putExtra(EXTRA_END_DATE, new LocalDate(checkOut.getYear(), checkOut.getMonth() + 1, checkOut.getDayOfMonth()));
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    /**
     * A missing extra leaves the picker on its own initial date.
     */
    private static void show(DatePicker picker, LocalDate date) {
        if (date != null) {
            picker.updateDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        }
    }
}
