/*
 * Sets the calendar's selectable window and its maximum range length from the trip-list tab. Each
 * bound is recomputed from LocalDate.now() on every call. Past trips run from three years back to
 * yesterday, and all trips run from three years back to a year ahead. Upcoming trips end a year
 * ahead.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.CalendarDayMapper
import unnamed.TripListTab

@InjectViewState
class FilterCalendarPresenter(
        val tripListTab: TripListTab,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ) :
    CalendarPresenter(
            CalendarDayMapper.toCalendarDay(startDate),
            CalendarDayMapper.toCalendarDay(endDate),
            true,
        )
{
    companion object
    {
        const val DEFAULT_RANGE_DAYS = 365
    }

    override fun minimumDate(): CalendarDay?
    {
        return when (tripListTab)
        {
            TripListTab.UPCOMING ->
            {
                CalendarDay.l()
            }
            TripListTab.PAST ->
            {
                CalendarDayMapper.toCalendarDay(LocalDate.now().minusYears(3))
            }
            TripListTab.ALL ->
            {
                CalendarDayMapper.toCalendarDay(LocalDate.now().minusYears(3))
            }
        }
    }

    override fun maximumDate(): CalendarDay?
    {
        return when (tripListTab)
        {
            TripListTab.UPCOMING ->
            {
                CalendarDayMapper.toCalendarDay(LocalDate.now().plusYears(1))
            }
            TripListTab.PAST ->
            {
                // Yesterday, so today cannot be picked on the past tab.
                CalendarDayMapper.toCalendarDay(LocalDate.now().minusDays(1))
            }
            TripListTab.ALL ->
            {
                CalendarDayMapper.toCalendarDay(LocalDate.now().plusYears(1))
            }
        }
    }

    override fun maxSelectionDays(): Int
    {
        // Each cap roughly tracks its tab's window. PAST runs from now minus 3 years to yesterday,
        // which is 1095 days, or 1096 when a 29 February falls inside it, against a cap of 3 × 365
        // = 1095. ALL spans about four years against a cap of 1460.
        return when (tripListTab)
        {
            TripListTab.UPCOMING ->
            {
                DEFAULT_RANGE_DAYS
            }
            TripListTab.PAST ->
            {
                3 * 365 // Roughly 3 years
            }
            TripListTab.ALL ->
            {
                4 * 365 // Roughly 4 years
            }
        }
    }

    /**
     * Zero imposes no minimum range length on any tab.
     */
    override fun minSelectionDays(): Int
    = 0

    override fun onFirstViewAttach()
    {
        super.onFirstViewAttach()
        // The selection is cleared before showSelectedRange, so the view is then redrawn from the
        // presenter's selectedStart and selectedEnd.
        viewState.setupCalendar(reset = false, clearSelection = true)
        viewState.showSelectedRange(selectedStart, selectedEnd)
    }
}
