/*
 * Calendar presenter for car dates. It converts the nullable LocalDate pair into CalendarDay
 * values for the base CalendarPresenter and limits selection to today through 365 days ahead. An
 * analytics tracker is injected at construction. On first attach it sets up the view and pushes
 * the initial selection.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.snqWX4

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import protection.strings.StringDecoder
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.CalendarDayUtils

@InjectViewState
class CarCalendarPresenter(pickupDate: LocalDate?, dropoffDate: LocalDate?, rangeMode: Boolean) :
    CalendarPresenter(CalendarDayUtils.toCalendarDay(pickupDate), CalendarDayUtils.toCalendarDay(dropoffDate), rangeMode) {

    @Inject
    lateinit var tracker: Analytics

    /**
     * The init block runs after the superclass constructor, so tracker is set before
     * trackScreenExit can use it.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    override val today: CalendarDay
        get() = CalendarDay.today()

    override val minDays: Int
        get() = 0

    override val maxDays: Int
        get() = CarCalendarPresenter.maxDays

    /**
     * For example, if today is 1 March, the last selectable day is 365 days later.
     */
    override val maxDate: CalendarDay
        get() = CalendarDayUtils.plusDays(today, CarCalendarPresenter.maxDays)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupCalendar(false, rangeMode)
        // Restores any dates passed in, even null ones, so the view's range text matches the
        // presenter's state.
        viewState.onDatesSelected(startDay, endDay)
    }

    override fun trackScreenExit() {
        // The event is sent before the base class handles the exit.
        tracker.trackEvent(StringDecoder.decode("rE7B"), StringDecoder.decode("rE7v"))
        super.trackScreenExit()
    }

    companion object {
        const val minDays = 0
        /**
         * Feeds both the maxDays property and the maxDate calculation.
         */
        const val maxDays = 365
        const val maxRangeDays = 365
    }
}
