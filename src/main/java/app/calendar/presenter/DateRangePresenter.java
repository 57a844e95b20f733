/*
 * Presenter for a calendar date-range picker that turns nullable Joda dates into calendar days for
 * the base CalendarPresenter. It limits choices to the days from today through 365 days ahead.
 * Confirm events and round-trip toggles go to the injected tracker before the base class handles
 * them. When the view first attaches, it is configured and then given the preset range.
 */
package app.calendar.presenter;

import com.dravavo.app.common.calendar.CalendarPresenter;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import moxy.InjectViewState;

import org.joda.time.LocalDate;

import crypto.strings.StringDecoder;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.dravavo.app.manager.AnalyticsTracker;
import javax.inject.Inject;
import unnamed.CalendarDayUtils;
import unnamed.ConfigManager;

@InjectViewState
public class DateRangePresenter extends CalendarPresenter {
    public static final int DEFAULT_OFFSET = 0;
    public static final int MAX_DAYS = 365;
    public static final int MAX_DAY_COUNT = 365;
    @Inject
    public AnalyticsTracker tracker;
    @Inject
    public ConfigManager settings;

    public DateRangePresenter(@Nullable LocalDate startDate, @Nullable LocalDate endDate, boolean roundTrip) {
        super(CalendarDayUtils.fromLocalDate(startDate), CalendarDayUtils.fromLocalDate(endDate), roundTrip);
        // Injection runs only after super returns, so the tracker and settings fields are still
        // null while the base constructor executes.
        appComponent().inject(this);
    }

    @Override
    public CalendarDay getMaxDay() {
        // The upper bound is today plus MAX_DAYS, so it moves forward one day for each calendar
        // day that passes, because getMinDay reads the current date.
        return CalendarDayUtils.plusDays(getMinDay(), MAX_DAYS);
    }

    @Override
    public int getMaxRangeDays() {
        // The longest range allowed is MAX_DAY_COUNT, which is kept separate from the MAX_DAYS
        // window used for the last selectable day.
        return MAX_DAY_COUNT;
    }

    @Override
    public CalendarDay getMinDay() {
        return CalendarDay.today();
    }

    @Override
    public int getMinRangeDays() {
        return 0;
    }

    @Override
    public void onConfirm() {
        // The event is sent before delegating, so it is recorded whatever the base confirm does
        // afterward.
        this.tracker.trackVenue(StringDecoder.decode("VvV"), StringDecoder.decode("VvP"));
        super.onConfirm();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The base attach runs first, then the view gets the range mode and the stored start and
        // end days, so dates passed to the constructor reach the view.
        getViewState().configureCalendar(true, getRangeMode());
        getViewState().onRangeSelected(getStartDay(), getEndDay());
    }

    @Override
    public void onRoundTripChanged(boolean roundTrip) {
        // Both branches share this key and differ only in the value chosen by the new flag; the
        // base update runs after tracking.
        String key = StringDecoder.decode("VvY");
        if (!roundTrip) {
            this.tracker.trackVenue(key, StringDecoder.decode("VvA"));
        } else {
            this.tracker.trackVenue(key, StringDecoder.decode("VvO"));
        }
        super.onRoundTripChanged(roundTrip);
    }

    @VisibleForTesting
    public void setTracker(AnalyticsTracker analyticsTracker) {
        this.tracker = analyticsTracker;
    }

    @VisibleForTesting
    public void setSettings(ConfigManager configManager) {
        this.settings = configManager;
    }
}
