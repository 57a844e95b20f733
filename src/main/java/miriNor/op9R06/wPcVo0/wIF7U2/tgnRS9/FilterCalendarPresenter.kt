/*
 * Sets the trip filter calendar's limits according to TripListTab: the earliest and latest
 * selectable day and the longest allowed range. The optional start and end dates are converted
 * with toCalendarDay before they reach CalendarPresenter. When the first view attaches, it sets
 * the selection mode and replays the initial range.
 */
package miriNor.op9R06.wPcVo0.wIF7U2.tgnRS9

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.TripListTab
import unnamed.toCalendarDay

@InjectViewState
class FilterCalendarPresenter(
        val tripListTab: TripListTab,
        startDate: LocalDate?,
        endDate: LocalDate?
) : CalendarPresenter(startDate.toCalendarDay(), endDate.toCalendarDay(), true) {

    companion object {
        /**
         * The base unit for getMaxRangeDays, which multiplies it per tab.
         */
        const val defaultRangeDays = 365
    }

    // Maximum date the user can select for the calendar date picker
    override fun getMaxDate(): CalendarDay? {
        // UPCOMING and ALL reach one year ahead. PAST stops at yesterday, so today cannot be
        // chosen there.
        return when (tripListTab) {
            TripListTab.UPCOMING -> LocalDate.now().plusYears(1).toCalendarDay()
            TripListTab.PAST -> LocalDate.now().minusDays(1).toCalendarDay()
            TripListTab.ALL -> LocalDate.now().plusYears(1).toCalendarDay()
        }
    }

    // Date range limit.
    override fun getMaxRangeDays(): Int = when (tripListTab) {
        // Worked values: UPCOMING allows 365 days, PAST allows 3 × 365 = 1095 days and ALL allows
        // 4 × 365 = 1460 days.
        TripListTab.UPCOMING -> defaultRangeDays
        TripListTab.PAST -> 3 * defaultRangeDays
        TripListTab.ALL -> 4 * defaultRangeDays
    }

    // Minimum date the user can select for the calendar date picker
    override fun getMinDate(): CalendarDay? = when (tripListTab) {
        // UPCOMING starts today, while PAST and ALL reach back three years from today.
        TripListTab.UPCOMING -> CalendarDay.today()
        TripListTab.PAST -> LocalDate.now().minusYears(3).toCalendarDay()
        TripListTab.ALL -> LocalDate.now().minusYears(3).toCalendarDay()
    }

    // The minimum number of days selection limit.
    override fun getMinRangeDays(): Int = 0

    override fun onFirstViewAttach() {
        // After the selection mode is set, the stored startDay and endDay are pushed to the view,
        // so dates passed in the intent show as preselected. Either day may be null.
        super.onFirstViewAttach()
        viewState.setSelectionMode(false, true)
        viewState.onRangeSelected(startDay, endDay)
    }
}
