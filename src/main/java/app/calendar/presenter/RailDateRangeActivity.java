/*
 * Shows the rail date calendar and hands it a DateRangePresenter built from the launch intent. The
 * static factory builds the intent through the base class's createIntent. createPresenter later
 * reads the two dates and the scroll flag back from that intent's extras. The mode and type
 * overrides tell the base calendar to run in rail form. Each lifecycle hook also reports create,
 * resume, pause and destroy to ToastManager.
 */
package app.calendar.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.common.calendar.BaseCalendarActivity;
import com.dravavo.app.common.calendar.CalendarPresenter;

import org.joda.time.LocalDate;

import runtime.crypto.StringDecoder;
import app.core.runtime.ToastManager;

import unnamed.CalendarConfig;
import unnamed.CalendarMode;
import androidx.annotation.Nullable;

public class RailDateRangeActivity extends BaseCalendarActivity {

    /**
     * Either date may be null. The rail search fragment passes its date-range flag in the
     * isScrollable position.
     */
    public static Intent newIntent(final Context context, final @Nullable LocalDate checkInDate,
                                   final @Nullable LocalDate checkOutDate,
                                   final boolean isScrollable) {
        return createIntent(context, checkInDate, checkOutDate,
                isScrollable, RailDateRangeActivity.class);
    }

    @Override
    public CalendarMode getSelectionMode() {
        return CalendarMode.RAIL;
    }

    @Override
    public CalendarPresenter createPresenter() {
        final Intent intent = getIntent();
        // The extra keys read here have to match the ones createIntent writes. A missing date
        // extra gives null, and the cast keeps null.
        final LocalDate checkInDate = (LocalDate) intent.getSerializableExtra(StringDecoder.decode("Vvb"));
        final LocalDate checkOutDate = (LocalDate) intent.getSerializableExtra(StringDecoder.decode("VvX"));
        // If the flag extra is absent, the calendar defaults to scrollable.
        final boolean isScrollable = intent.getBooleanExtra(StringDecoder.decode("VvJ"), true);
        return new DateRangePresenter(checkInDate, checkOutDate, isScrollable);
    }

    @Override
    public CalendarConfig.Type getCalendarType() {
        return CalendarConfig.Type.RAIL;
    }

    @Override
    public void onActivityEntered() {
        tracker().trackScreen(StringDecoder.decode("Vvw"));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastManager.onActivityCreated(this, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // ToastManager is notified before the superclass runs its teardown. On resume it is
        // attached before the superclass runs.
        ToastManager.onActivityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ToastManager.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ToastManager.attachActivity(this);
        super.onResume();
    }
}
