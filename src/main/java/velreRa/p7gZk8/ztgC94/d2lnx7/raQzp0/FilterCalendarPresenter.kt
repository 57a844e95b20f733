/*
 * Supplies the bounds and initial selection for the filter calendar, based on which TripListTab it
 * was built for. The incoming LocalDate values are converted to CalendarDay and passed to
 * CalendarPresenter with single-date selection on. minDate, maxDate and monthsToShow are getters,
 * so each read is worked out again against the current date.
 */
package velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0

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
    endDate: LocalDate?,
) : CalendarPresenter(
        selectedStartDate = startDate.toCalendarDay(),
        selectedEndDate = endDate.toCalendarDay(),
        singleDateSelect = true,
    ) {
    override val minDate: CalendarDay?
        get() =
            when (tripListTab) {
                TripListTab.FUTURE ->
                    CalendarDay.today()

                TripListTab.PAST,
                TripListTab.ALL,
                ->
                    LocalDate
                        .now()
                        .minusYears(MINIMUM_YEARS_BACK)
                        .toCalendarDay()
            }

    override val monthsToShow: Int
        get() =
            when (tripListTab) {
                // The counts returned here are the day constants 365, 1095 and 1460, one per tab.
                TripListTab.FUTURE -> DAYS_IN_YEAR
                TripListTab.PAST -> THREE_YEARS_IN_DAYS
                TripListTab.ALL -> FOUR_YEARS_IN_DAYS
            }

    /**
     * Together with minDate this gives FUTURE a range from today to one year ahead, PAST from
     * three years back to yesterday, and ALL from three years back to one year ahead, so PAST
     * never offers today.
     */
    override val maxDate: CalendarDay?
        get() =
            when (tripListTab) {
                TripListTab.FUTURE,
                TripListTab.ALL,
                ->
                    LocalDate
                        .now()
                        .plusYears(1)
                        .toCalendarDay()

                TripListTab.PAST ->
                    LocalDate
                        .now()
                        .minusDays(1)
                        .toCalendarDay()
            }

    override fun getFirstPositionInCalendar(): Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The action is disabled with a forced selection reset before the stored start and end
        // days are sent to the view.
        viewState.setActionEnabled(enabled = false, forceResetSelection = true)
        viewState.updateCalendarDates(startDay, endDay)
    }

    companion object {
        const val DAYS_IN_YEAR = 365
        private const val THREE_YEARS_IN_DAYS = 1095
        private const val FOUR_YEARS_IN_DAYS = 1460
        private const val MINIMUM_YEARS_BACK = 3
    }
}
