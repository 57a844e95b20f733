/*
 * Sets the selectable window and maximum range length of the trip-filter calendar from the
 * TripListTab. The nullable start and end dates are converted to CalendarDay for the light-themed
 * base presenter. On first attach it disables selection and replays the preset range to the view.
 */
package elrolia.cYYl96.wCJe34.v1rZJ5.mo4oL9

import moxy.InjectViewState
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import unnamed.TripListTab
import unnamed.toCalendarDay

@InjectViewState
class FilterCalendarPresenter(
    private val tripListTab: TripListTab,
    startDate: LocalDate?,
    endDate: LocalDate?
) :
    CalendarPresenter(startDate.toCalendarDay(), endDate.toCalendarDay(), isLightTheme = true) {

    companion object {
        private const val DEFAULT_RANGE_DAYS = 365
    }

    /**
     * Maximum range lengths: UPCOMING allows 365 days, PAST 1095 and ALL 1460.
     */
    override fun getMaxDays() = when (tripListTab) {
        TripListTab.UPCOMING -> DEFAULT_RANGE_DAYS
        TripListTab.PAST -> DEFAULT_RANGE_DAYS * 3
        TripListTab.ALL -> DEFAULT_RANGE_DAYS * 4
    }

    override fun getMaxDate(): CalendarDay? {
        return when (tripListTab) {
            TripListTab.UPCOMING -> LocalDate.now().plusYears(1).toCalendarDay()
            // PAST ends yesterday, so today cannot be chosen. UPCOMING and ALL reach one year
            // ahead.
            TripListTab.PAST -> LocalDate.now().minusDays(1).toCalendarDay()
            TripListTab.ALL ->LocalDate.now().plusYears(1).toCalendarDay()
        }
    }

    override fun getMinDays() = 0

    override fun getMinDate(): CalendarDay? {
        return when (tripListTab) {
            // UPCOMING starts today. PAST and ALL reach back three years, which gives ALL a window
            // of about four years.
            TripListTab.UPCOMING -> CalendarDay.today()
            TripListTab.PAST -> LocalDate.now().minusYears(3).toCalendarDay()
            TripListTab.ALL ->LocalDate.now().minusYears(3).toCalendarDay()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setSelectionEnabled(enable = false, animate = true)
        // startDay and endDay come from the base presenter, built from the constructor dates.
        // Either may be null.
        viewState.onRangeSelected(startDay, endDay)
    }
}
