/*
 * Calendar presenter for car pickup and dropoff. It converts the incoming LocalDates to
 * CalendarDays for the base presenter and limits selection to today through 365 days ahead, with
 * range lengths from 0 to 365 days. When destroyed, it logs an event through an injected Tracker.
 */
package ncg646.veBw33.uAsOt8.gzkZW9.zbyre1

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.joda.time.LocalDate
import protection.strings.StringDecoder
import rNOwf3.InjectViewState
import unnamed.AppGraph
import unnamed.CalendarDays
import unnamed.Injected
import unnamed.Tracker

@InjectViewState
class CarCalendarPresenter(pickupDate: LocalDate?, dropoffDate: LocalDate?, rangeMode: Boolean) :
    CalendarPresenter(CalendarDays.toCalendarDay(pickupDate), CalendarDays.toCalendarDay(dropoffDate), rangeMode) {

    @Injected
    lateinit var tracker: Tracker

    /**
     * Injection runs during construction. The cast throws if component() is not a CarGraph, and
     * tracker stays uninitialised until injection completes.
     */
    init {
        (this.component() as AppGraph.CarGraph).inject(this)
    }

    override fun getMinRangeDays() = 0

    override fun getMaxRangeDays() = 365

    override fun getMinDate(): CalendarDay = CalendarDay.today()

    /**
     * Computed from getMinDate, so the selectable window moves forward with the current day.
     */
    override fun getMaxDate(): CalendarDay = CalendarDays.plusDays(this.getMinDate(), 365)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        this.viewState.configureCalendar(false, rangeMode)
        // Pushes the initial pickup and dropoff selection to the view so it renders before any
        // user input.
        this.viewState.onDateRangeChanged(selectedStart, selectedEnd)
    }

    override fun onDestroyed() {
        this.tracker.trackEvent(StringDecoder.decode("ZL8Zz"), StringDecoder.decode("ZL8Z2"))
        super.onDestroyed()
    }

    companion object {
        const val MIN_RANGE_DAYS = 0; // default min days
        const val MAX_RANGE_DAYS = 365// default max days
        const val MAX_DAYS = 365;
    }
}
