/*
 * Sets the selectable calendar bounds for the trip filter from the chosen tab and, once the view
 * attaches, pushes the selected range to it.
 */
package pelroLin.j2pY49.qOUUj5.mVrgx7.cVeSP5

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.TripListTab
import unnamed.toCalendarDay

@InjectViewState
class FilterCalendarPresenter(
        private val tripListTab: TripListTab,
        startDate: LocalDate?,
        endDate: LocalDate?) : CalendarPresenter(startDate.toCalendarDay(), endDate.toCalendarDay(), true) {

    /**
     * Bounds are recomputed from the current date on each read: upcoming starts today, while past
     * and all reach back three years.
     */
    override val minDate: CalendarDay?
        get() = when (tripListTab) {
            TripListTab.UPCOMING ->
                CalendarDay.today()
            TripListTab.PAST ->
                LocalDate.now().minusYears(3).toCalendarDay()
            TripListTab.ALL ->
                LocalDate.now().minusYears(3).toCalendarDay()
        }

    /**
     * Past ends yesterday, so it spans three years up to but not including today; upcoming and all
     * end one year ahead.
     */
    override val maxDate: CalendarDay?
        get() = when (tripListTab) {
            TripListTab.UPCOMING ->
                LocalDate.now().plusYears(1).toCalendarDay()
            TripListTab.PAST ->
                LocalDate.now().minusDays(1).toCalendarDay()
            TripListTab.ALL ->
                LocalDate.now().plusYears(1).toCalendarDay()
        }

    override val defaultDayOffset: Int
        get() = 0

    /**
     * Gives 365 days for upcoming, 1095 for past and 1460 for all, the year spans of the bounds
     * above counted without leap days.
     */
    override val rangeDays: Int
        get() = when (tripListTab) {
            TripListTab.UPCOMING ->
                ONE_YEAR_DAYS
            TripListTab.PAST ->
                ONE_YEAR_DAYS * 3
            TripListTab.ALL ->
                ONE_YEAR_DAYS * 4
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // After the base setup, the currently selected range is sent to the view so the activity
        // restyles its label at once.
        viewState.configureSelection(false, true)
        viewState.onDateRangeChanged(selectedStartDay, selectedEndDay)
    }

    companion object {
        const val ONE_YEAR_DAYS: Int = 365
    }
}
