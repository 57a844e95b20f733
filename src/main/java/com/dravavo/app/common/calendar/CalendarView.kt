/*
 * The commands a CalendarPresenter sends to its calendar screen, which BaseCalendarActivity
 * carries out on its pickers and label.
 */
package com.dravavo.app.common.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

/** A calendar, as CalendarPresenter drives it. */
interface CalendarView : MvpView {
    /** Whether the journey type may be switched, and whether a range (two days) is selected. */
    @AddToEndSingle
    fun configureCalendar(showJourneyType: Boolean, rangeMode: Boolean)

    /**
     * AddToEndSingle keeps only the latest call of each command in the view state and replays it
     * to a view that attaches later, so a recreated screen shows the last selection.
     */
    @AddToEndSingle
    fun onRangeSelected(startDay: CalendarDay?, endDay: CalendarDay?)
}
