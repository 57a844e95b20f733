/*
 * Sets the calendar limits according to the trip list tab. The optional start and end LocalDates
 * are converted to CalendarDay and passed to CalendarPresenter together with true. When the first
 * view attaches, the presenter sets the calendar state and pushes the initial range to the view.
 * Each bound is recomputed from today every time it is requested.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import mvp.InjectViewState
import org.joda.time.LocalDate
import unnamed.TripListTab
import unnamed.toCalendarDay

@InjectViewState
class FilterCalendarPresenter(private val tripListTab: TripListTab,
        startDate: LocalDate?, endDate: LocalDate?)
    : CalendarPresenter(startDate.toCalendarDay(), endDate.toCalendarDay(),
                        true) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCalendarState(false, true)
        viewState.onRangeSelected(startDay, endDay)
    }

    override fun getInitialOffset(): Int = 0

    override fun getMaxDate(): CalendarDay? = when (tripListTab) {
        TripListTab.UPCOMING -> LocalDate.now().plusYears(1).toCalendarDay()
        // Past ends yesterday, so today cannot be picked on that tab.
        TripListTab.PAST -> LocalDate.now().minusDays(1).toCalendarDay()
        TripListTab.ALL -> LocalDate.now().plusYears(1).toCalendarDay()
    }

    override fun getMinDate(): CalendarDay? = when (tripListTab) {
        TripListTab.UPCOMING -> CalendarDay.today()
        TripListTab.PAST -> LocalDate.now().minusYears(3).toCalendarDay()
        TripListTab.ALL -> LocalDate.now().minusYears(3).toCalendarDay()
    }

    /**
     * Each span is the tab's window in years times 365. Upcoming covers one year (365). Past
     * covers three years back (1095). All covers three years back plus one ahead, so 4 × 365 =
     * 1460.
     */
    override fun getMaxRangeDays(): Int = when (tripListTab) {
        TripListTab.UPCOMING -> 365
        TripListTab.PAST -> 1095
        TripListTab.ALL -> 1460
    }

    companion object {
        const val MAX_RANGE_DAYS = 365
    }
}
