/*
 * Moxy view contract of the flight search form. Display commands default to
 * AddToEndSingleStrategy: the latest call of each method is kept and replayed to a recreated view,
 * restoring its texts, dates, clear icons and button state. The calendar, location search,
 * options, time pickers, input notices and dialog dismissal use SkipStrategy, so they are dropped
 * when no view is attached and never replayed.
 */
package flightform

import com.dravavo.app.flight.search.FlightSearchFormInput
import com.dravavo.app.flight.search.FlightSearchOptions
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.joda.time.LocalDate

/** The flight search form as its presenter sees it: what it shows, and the screens it opens. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FlightSearchFormView : MvpView {
    fun setOriginText(text: String)
    fun setDestinationText(text: String)
    fun showEmptyDates(isRoundTrip: Boolean)
    fun setDates(departureDate: String, returnDate: String)
    fun setOneWayDate(departureDate: String)
    fun setOutboundTime(text: String)
    /**
     * Show and hide are separate commands kept in call order, so a replay ends in the state of
     * whichever came later.
     */
    fun showOutboundTimeClearIcon()
    fun hideOutboundTimeClearIcon()
    fun clearOutboundTime()
    fun showInboundTime(inboundTime: String)
    fun showInboundTimeClearIcon()
    fun hideInboundTimeClearIcon()
    fun clearInboundTime()
    fun showSearchOptions(options: FlightSearchOptions)
    fun showAirlineCredits(count: Int)
    fun hideAirlineCredits()
    fun enableSearchButton()
    fun disableSearchButton()
    fun showNoNetworkError()
    fun showSameAirportsError()
    fun hideMessage()

    @StateStrategyType(SkipStrategy::class)
    fun openCalendar(departureDate: LocalDate?, returnDate: LocalDate?, isRoundTrip: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun openLocationSearch(isOrigin: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun openSearchOptions(input: FlightSearchFormInput)

    @StateStrategyType(SkipStrategy::class)
    fun showOutboundTimePicker(timeParams: TimeParams)

    @StateStrategyType(SkipStrategy::class)
    fun showInboundTimePicker(timeParams: TimeParams)

    @StateStrategyType(SkipStrategy::class)
    fun notifyInputChanged(input: FlightSearchFormInput)

    @StateStrategyType(SkipStrategy::class)
    fun dismissDialog()
}
