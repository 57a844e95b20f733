package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import moxy.InjectViewState
import org.joda.time.LocalDate
import guard.strings.StringDecoder
import javax.inject.Inject
import unnamed.PresenterComponent
import unnamed.Tracker
import unnamed.addDays
import unnamed.toCalendarDay

@InjectViewState
class CarCalendarPresenter(pickupDate: LocalDate?, dropoffDate: LocalDate?, rangeMode: Boolean) : CalendarPresenter(pickupDate.toCalendarDay(), dropoffDate.toCalendarDay(), rangeMode) {
    @Inject
    lateinit var viewModel: Tracker
    /**
    In Car booking, pickup date can be set to today's date. This allows the users to search and book
    vehicles for the same day.
     */
    override fun minDaysOffset(): Int = MIN_DAYS_OFFSET

    override fun minimumDate(): CalendarDay = CalendarDay.today()

    /**
     * Note the cross-over: the range limit uses MAX_FUTURE_DAYS and maximumDate uses
     * MAX_RANGE_DAYS; both are 365, so the behaviour is the same.
     */
    override fun maxRangeDays(): Int = MAX_FUTURE_DAYS

    /**
     Users can book cars for future dates up to one year from the current date.
     */
    override fun maximumDate(): CalendarDay = addDays(minimumDate(), MAX_RANGE_DAYS)

    override fun onConfirmSelection() {
        // Tracked before super, so the event is sent even if confirming moves on from the screen.
        viewModel.trackEvent(StringDecoder.decode("mKfH"), StringDecoder.decode("mKfA"))
        super.onConfirmSelection()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first argument is false, so the calendar starts without a half-chosen range; any
        // preset dates are shown next.
        viewState.setSelectionMode(false, rangeMode)
        viewState.showDateRange(startDay, endDay)
    }

    /**
     * Injection runs at construction, so viewModel is set before any view callback uses it.
     */
    init {
        (presenterComponent() as PresenterComponent.Builder).inject(this)
    }
    companion object {
        const val MIN_DAYS_OFFSET = 0
        const val MAX_FUTURE_DAYS = 365
        const val MAX_RANGE_DAYS = 365
    }
}
