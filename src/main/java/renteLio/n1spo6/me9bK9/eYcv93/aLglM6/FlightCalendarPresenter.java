/*
 * Configures the flight-date calendar by converting the optional departure and return LocalDates
 * to CalendarDay values and passing them, with the explicit-mode flag, to the base presenter.
 * Dates can be chosen from today up to MAX_DAYS later. On first view attach, the view state
 * receives range mode and the stored start and end days.
 */
package renteLio.n1spo6.me9bK9.eYcv93.aLglM6;

import com.dravavo.app.common.calendar.CalendarPresenter;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import moxy.InjectViewState;

import org.joda.time.LocalDate;

import unnamed.Nullable2;
import unnamed.CalendarDayUtils;

@InjectViewState
public class FlightCalendarPresenter extends CalendarPresenter
{
    public static final int BASE_OFFSET = 0;
    public static final int MAX_DAYS    = 330;
    public static final int MAX_DAYS_SPAN = MAX_DAYS;

    public FlightCalendarPresenter(@Nullable2 LocalDate departureDate,
                                   @Nullable2 LocalDate returnDate,
                                   boolean isExplicitMode)
    {
        super(CalendarDayUtils.fromLocalDate(departureDate),
              CalendarDayUtils.fromLocalDate(returnDate),
              isExplicitMode);
        getSelection().getClass();
    }

    @Override
    public int getStartOffset()
    {
        return BASE_OFFSET;
    }

    @Override
    public int getMaxSelectableDays()
    {
        return MAX_DAYS_SPAN;
    }

    @Override
    public CalendarDay getMinDate()
    {
        return CalendarDay.today();
    }

    @Override
    public CalendarDay getMaxDate()
    {
        // Derived from getMinDate, so the window moves with the current day: it always ends today
        // plus 330 days.
        return CalendarDayUtils.offset(getMinDate(), MAX_DAYS);
    }

    @Override
    public void onFirstViewAttach()
    {
        super.onFirstViewAttach();
        getViewState().setRangeMode(true, rangeMode);
        getViewState().setSelectedDays(startDay, endDay);
    }
}
