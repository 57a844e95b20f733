/*
 * Presenter for the car-rental date-range calendar. It turns the optional pick-up and drop-off
 * dates into calendar days for the base presenter and limits choices to today through 365 days
 * ahead. On first view attach it sets up the calendar and shows the starting selection. The router
 * is injected in init, so it is ready before onDoneClicked logs its event and hands off to the
 * base behavior.
 */
package com.travel.app.car.search

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay

import runtime.strings.StringDecoder

import moxy.InjectViewState

import org.joda.time.LocalDate

import unnamed.AppComponent
import unnamed.CalendarDayMapper
import unnamed.Inject
import unnamed.SearchFormRouter

@InjectViewState
class CarCalendarPresenter(pickupDate: LocalDate?, dropoffDate: LocalDate?, rangeMode: Boolean):
    CalendarPresenter(CalendarDayMapper.toCalendarDay(pickupDate), CalendarDayMapper.toCalendarDay(dropoffDate), rangeMode) {

    companion object {
        const val MIN_DAYS_OFFSET = 0
        const val MAX_DAYS_OFFSET = 365 // 1 year
        const val MAX_RANGE_DAYS = 365
    }

    @Inject
    lateinit var router: SearchFormRouter

    /**
     * Runs during construction, so router is set before any view callback or onDoneClicked can
     * read it.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    override fun minDaysOffset() = MIN_DAYS_OFFSET

    override fun maxRangeDays() = MAX_RANGE_DAYS

    override fun minDate(): CalendarDay = CalendarDay.today()

    /**
     * Measured from minDate, so the window moves with the current day: a calendar opened on day D
     * ends at D plus 365.
     */
    override fun maxDate(): CalendarDay = CalendarDayMapper.plusDays(minDate(), MAX_DAYS_OFFSET)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupCalendar(false, rangeSelection)
        // Either day can be null when the launching code passed no date.
        viewState.showSelectedDates(startDay, endDay)
    }

    override fun onDoneClicked() {
        router.logEvent(StringDecoder.decode("WxwxA"), StringDecoder.decode("Wxwx8"))
        super.onDoneClicked()
    }

}
