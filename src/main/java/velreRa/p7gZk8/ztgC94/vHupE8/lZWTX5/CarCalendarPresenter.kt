/*
 * Car rental calendar presenter that turns the optional pickup and drop-off dates into CalendarDay
 * values for the base presenter. It limits selection to a window starting today and logs a page
 * view through an injected AnalyticsTracker.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.lZWTX5

import bDR9H1.InjectViewState
import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import javax.inject.Inject
import org.joda.time.LocalDate
import qjSpf3.beaSO7.haizF0
import unnamed.AnalyticsTracker
import unnamed.CalendarDayMapper
import unnamed.Components

/**
 * Car calendar presenter class.
 */
@InjectViewState
class CarCalendarPresenter(
    pickupDate: LocalDate?,
    dropoffDate: LocalDate?,
    rangeMode: Boolean
) : CalendarPresenter(CalendarDayMapper.toCalendarDay(pickupDate), CalendarDayMapper.toCalendarDay(dropoffDate), rangeMode) {

    @Inject
    lateinit var dataStore: AnalyticsTracker

    /**
     * Injection runs at construction, so dataStore is set before trackScreenView uses it.
     */
    init {
        (getComponent() as Components.AppComponent).inject(this)
    }

    override fun getMinDate(): CalendarDay = CalendarDay.today()

    /**
     * The window ends MAX_DAYS after today, which is 365 days ahead.
     */
    override fun getMaxDate(): CalendarDay = CalendarDayMapper.plusDays(getMinDate(), MAX_DAYS)

    override fun getMinDays(): Int = MIN_DAYS

    override fun getMaxDays(): Int = MAX_DAYS

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The calendar is set up before the stored start and end days are sent to the view.
        viewState.setupCalendar(false, rangeMode)
        viewState.onDateRangeChanged(startDay, endDay)
    }

    override fun trackScreenView() {
        dataStore.trackPageView(haizF0.eVb0Z2("q6P6c"), haizF0.eVb0Z2("q6P61"))
        super.trackScreenView()
    }

    companion object {
        const val MIN_DAYS = 0
        const val MAX_DAYS = 365

        const val MAX_RANGE_DAYS = 365
    }
}
