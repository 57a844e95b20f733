/*
 * Presenter for car date selection. It converts the optional LocalDates into CalendarDays for the
 * base presenter and limits the selectable window to today through 365 days ahead, with range
 * lengths between 0 and 365 days. Dependencies are injected in init. On first attach it pushes the
 * selection mode and current range to the view, and on done it sends a router message before the
 * base completion runs.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.q4eTY4

import com.dravavo.app.common.calendar.CalendarPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import guard.strings.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import unnamed.AppComponent
import unnamed.TripNavigator
import unnamed.plusDays
import unnamed.toCalendarDay

@InjectViewState
class CarCalendarPresenter(
    pickupDate: LocalDate?,
    dropoffDate: LocalDate?,
    rangeMode: Boolean
) : CalendarPresenter(
    pickupDate.toCalendarDay(),
    dropoffDate.toCalendarDay(),
    rangeMode
) {
    companion object {
        const val minDayOffset = 0
        const val maxDateOffset = 365
        const val maxDaysLimit = 365
    }

    @Inject
    lateinit var router: TripNavigator

    override val minDate: CalendarDay
        get() = CalendarDay.today()

    /**
     * minDate reads today on each access, so this limit moves forward with the calendar day.
     */
    override val maxDate: CalendarDay
        get() = minDate.plusDays(maxDateOffset)

    override val minDays: Int
        get() = minDayOffset

    override val maxDays: Int
        get() = maxDaysLimit

    /**
     * router is lateinit, so it has to be injected here; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setSelectionMode(false, rangeMode)
        viewState.setDateRange(startDay, endDay)
    }

    override fun onDone() {
        // The router message is sent before super.onDone runs.
        router.send(StringDecoder.decode("11j0I"), StringDecoder.decode("11j02"))
        super.onDone()
    }
}
