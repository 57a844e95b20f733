/*
 * Sets the selectable window and the allowed range length of the filter calendar according to the
 * trip-list tab. The constructor converts the optional start and end dates for CalendarPresenter.
 * Each getter switches on tab over UPCOMING, PAST and CANCELLED. On first attach, the preselected
 * range is pushed to the view.
 */
package com.travel.app.triprefresh.list

import com.dravavo.app.common.calendar.CalendarPresenter
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.CalendarDate
import unnamed.CalendarDateConverter
import unnamed.TripListTab

@InjectViewState
class FilterCalendarPresenter(
    @JvmField val tab: TripListTab,
    startDate: LocalDate?,
    endDate: LocalDate?
) : CalendarPresenter(
    CalendarDateConverter.fromLocalDate(startDate),
    CalendarDateConverter.fromLocalDate(endDate),
    true
) {
    companion object {
        const val DEFAULT_RANGE_DAYS = 365
    }

    // The selectable window depends on which trip list tab is being filtered
    override fun getMinDate(): CalendarDate? {
        // UPCOMING allows today through one year ahead. PAST allows three years back through
        // yesterday. CANCELLED allows three years back through one year ahead.
        return when (tab) {
            TripListTab.UPCOMING -> CalendarDate.today()
            TripListTab.PAST -> CalendarDateConverter.fromLocalDate(LocalDate.now().minusYears(3))
            TripListTab.CANCELLED -> CalendarDateConverter.fromLocalDate(LocalDate.now().minusYears(3))
        }
    }

    override fun getMaxDate(): CalendarDate? {
        return when (tab) {
            TripListTab.UPCOMING -> CalendarDateConverter.fromLocalDate(LocalDate.now().plusYears(1))
            TripListTab.PAST -> CalendarDateConverter.fromLocalDate(LocalDate.now().minusDays(1))
            TripListTab.CANCELLED -> CalendarDateConverter.fromLocalDate(LocalDate.now().plusYears(1))
        }
    }

    override fun getMinRangeDays(): Int {
        // Returns zero for every tab, while the maximum varies by tab.
        return 0
    }

    override fun getMaxRangeDays(): Int {
        // Worked out from DEFAULT_RANGE_DAYS: UPCOMING allows 365 days, PAST 3 × 365 = 1095, and
        // CANCELLED 4 × 365 = 1460.
        return when (tab) {
            TripListTab.UPCOMING -> DEFAULT_RANGE_DAYS
            TripListTab.PAST -> 3 * DEFAULT_RANGE_DAYS
            TripListTab.CANCELLED -> 4 * DEFAULT_RANGE_DAYS
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.configureSelection(false, true)
        // Sends the base class's current startDay and endDay, so that dates passed through the
        // intent show as already selected.
        viewState.onDateRangeSelected(startDay, endDay)
    }
}
