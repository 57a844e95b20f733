/*
 * Holds a calendar's selected days and mode, and supplies the limits that BaseCalendarActivity
 * applies to its pickers. By default any day from today on can be picked, with no last day and no
 * bound on the range's length. Subclasses override the getters and the empty hooks.
 */
package com.dravavo.app.common.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.travel.app.presenter.BasePresenter

/**
 * A calendar's days: the selected start and end (either may be none), whether a range is
 * selected, and the days that may be chosen (from getMinDay to getMaxDay, a range of
 * getMinRangeDays to getMaxRangeDays days). Its page view is sent when the calendar is first shown.
 */
open class CalendarPresenter(
    val startDay: CalendarDay?,
    val endDay: CalendarDay?,
    val rangeMode: Boolean,
) : BasePresenter<CalendarView>() {

    open fun getMinDay(): CalendarDay = CalendarDay.today()

    open fun getMaxDay(): CalendarDay? = null

    open fun getMinRangeDays(): Int = 0

    open fun getMaxRangeDays(): Int = Int.MAX_VALUE

    open fun trackScreen() {}

    /** The user confirms the selected days. */
    open fun onConfirm() {}

    /** The user switches between one day and a range. */
    open fun onRoundTripChanged(roundTrip: Boolean) {}

    /**
     * trackScreen follows super, so the base class's first-attach work is done before the page
     * view is sent.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackScreen()
    }
}
