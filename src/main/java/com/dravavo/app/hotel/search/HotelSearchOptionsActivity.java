/*
 * Fills three text fields from the HotelSearchOptions in the intent, or from new default options
 * when none came. On apply it writes the edited values back into that same options object and
 * returns it with RESULT_OK. Each number goes through number and is bounded before it is stored.
 */
package com.dravavo.app.hotel.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchOptions;
import com.dravavo.common.util.BundleUtils;

/**
 * The search options: guests per room, a hotel name and the least stars; gives them back to the
 * search form under the key it reads.
 */
public class HotelSearchOptionsActivity extends BaseActivity {

    private static final String HOTEL_SEARCH_OPTIONS = "hotelSearchOptions";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search_options);
        HotelSearchOptions given = BundleUtils.getFromIntent(getIntent(), HOTEL_SEARCH_OPTIONS, HotelSearchOptions.class);
        final HotelSearchOptions options = given != null ? given : new HotelSearchOptions();
        final EditText guests = findViewById(R.id.hotelSearchOptionsEditTextGuests);
        final EditText hotelName = findViewById(R.id.hotelSearchOptionsEditTextHotelName);
        final EditText stars = findViewById(R.id.hotelSearchOptionsEditTextStars);
        guests.setText(String.valueOf(options.getGuestCount()));
        hotelName.setText(options.getFilterCriteria().getHotelName());
        stars.setText(String.valueOf(options.getFilterCriteria().getMinStars()));
        findViewById(R.id.hotelSearchOptionsButtonApply).setOnClickListener(v -> {
            // An empty or non-numeric guest field parses to 0 and is raised to 1, while "3" stays
            // 3.
            options.setGuestCount(Math.max(1, number(guests)));
            options.getFilterCriteria().setHotelName(hotelName.getText().toString().trim());
            // Only the upper end is bounded: "7" becomes 5, and an empty field gives 0.
            options.getFilterCriteria().setMinStars(Math.min(5, number(stars)));
            Intent data = new Intent();
            BundleUtils.putToIntent(data, HOTEL_SEARCH_OPTIONS, options);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }

    /**
     * Parses the trimmed text as an integer. Any text that Integer.parseInt rejects gives 0,
     * including an empty field or a number beyond int range.
     */
    private static int number(EditText field) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
