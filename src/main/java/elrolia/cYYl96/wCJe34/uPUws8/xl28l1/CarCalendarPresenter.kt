/*
 * Supplies the car date picker's limits: selectable days run from today to 365 days ahead, and
 * ranges span 0 to 365 days. On first attach it configures the view and pushes the pickup and
 * dropoff days from the constructor as the initial range.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import moxy.InjectViewState

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay

import javax.inject.Inject

import org.joda.time.LocalDate

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.CalendarDayUtils
import unnamed.EventTracker

/**
 * Presenter for the calendar flow.
 */
@InjectViewState
class CarCalendarPresenter(pickupDate: LocalDate?, dropoffDate: LocalDate?, rangeMode: Boolean) : CalendarPresenter(CalendarDayUtils.fromLocalDate(pickupDate), CalendarDayUtils.fromLocalDate(dropoffDate), rangeMode) {

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Injection runs during construction; eventTracker is lateinit, so trackScreen would throw if
     * this inject call did not run first.
     */
    init {
        (component() as AppComponent.CarComponent).inject(this)
    }

    override fun getMinDay(): CalendarDay = CalendarDay.today()

    /**
     * Example: with today as day 0, the last selectable day is day 365.
     */
    override fun getMaxDay(): CalendarDay = CalendarDayUtils.plusDays(getMinDay(), MAX_DAYS_AHEAD)

    override fun getMinRangeDays(): Int = MIN_RANGE_DAYS

    override fun getMaxRangeDays(): Int = MAX_DAYS_LIMIT

    public override fun trackScreen() {
        eventTracker.trackPageView(StringDecoder.decode("33VE"), StringDecoder.decode("33VO"))
        // The page view is logged before the base class does its own screen tracking.
        super.trackScreen()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The calendar is configured with rangeMode before the range is pushed, so the initial
        // selection reaches a view that is already set up.
        viewState.configureCalendar(false, rangeMode)
        viewState.onRangeSelected(startDay, endDay)
    }

    companion object {
        const val MIN_RANGE_DAYS = 0
        const val MAX_DAYS_AHEAD = 365

        const val MAX_DAYS_LIMIT = 365
    }
}
