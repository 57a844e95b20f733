/*
 * Keeps one mutable flight search form, writes every user choice into it, and then tells the view
 * what to display or enable. Handlers write fields of form and push formatted text. updateDates
 * and validateForm decide from that state which controls and the search action are enabled. On the
 * first view attach, the time controls are shown from the form's defaults. When the configuration
 * allows it, airline credits are shown from the cached store and then refreshed for the account. A
 * search passes the form to the view and is tracked afterwards, unless origin and destination are
 * the same.
 */
package velreRa.p7gZk8.ztgC94.vc4KG6.lZWTX5

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.AirlineCreditsResponse
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import com.travel.app.presenter.BasePresenter
import java.util.concurrent.atomic.AtomicBoolean
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import qjSpf3.beaSO7.haizF0
import unnamed.AirlineCreditsRepository
import unnamed.AirlineRepository
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.DateFormatter
import unnamed.Di
import unnamed.FlightSearchFormView
import unnamed.FlightTimeType
import unnamed.JE6
import unnamed.TZ5
import unnamed.TrackingCategory
import unnamed.UserSession
import unnamed.rE2
import unnamed.w65

/**
 * Presenter for configuring flight search
 */
@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {

    /**
     * Every injected field is set by the init block below, before form is created or any handler
     * runs.
     */
    @rE2
    lateinit var tracker: AnalyticsTracker

    @rE2
    lateinit var configuration: AppConfig

    @rE2
    lateinit var resultsStore: AirlineCreditsRepository

    @rE2
    lateinit var userSession: UserSession

    @rE2
    lateinit var airlineRepository: AirlineRepository

    init {
        (getComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * This is the single source of truth for the search. Handlers change it in place, and
     * openFlightSearchOptions hands this same instance to the view.
     */
    var form: FlightSearchFormInput = FlightSearchFormInput()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        initForm()
    }

    /* Form Initialization */

    @JE6
    fun initForm() {
        initTimes()
        // When the feature is off, credits are skipped entirely and the credits display is left
        // untouched.
        if (configuration.isAirlineCreditsEnabled()) {
            loadAirlineCredits()
        }
    }

    /* Form Configuration */

    fun initTimes() {
        // Any-time mode shows a placeholder instead of the stored time.
        if (form.outboundTimeParams.anyTime)
            viewState.showOutboundAnyTime()
        else
            viewState.showOutboundTime(DateFormatter.formatTime(form.outboundTimeParams.time))

        if (form.inboundTimeParams.anyTime)
            viewState.showInboundAnyTime()
        else
            viewState.showInboundTime(DateFormatter.formatTime(form.inboundTimeParams.time))

        // The time-type flag is copied from the current configuration onto both legs on every
        // call, after the times are displayed.
        form.outboundTimeParams.timeTypeEnabled = configuration.isTimeTypeEnabled()
        form.inboundTimeParams.timeTypeEnabled = configuration.isTimeTypeEnabled()
    }

    // Origin

    fun onOriginSelected(origin: Place?) {
        form.originCity = origin

        viewState.showOrigin(formatPlace(origin))
    }

    fun onSwapAirportsClicked() {
        // Both values are read before either setter runs, because onOriginSelected overwrites
        // form.originCity, which the second call needs.
        val origin = form.originCity
        val destination = form.destinationCity

        onOriginSelected(destination)
        onDestinationSelected(origin)
    }

    // Destination

    fun onDestinationSelected(destination: Place?) {
        form.destinationCity = destination

        viewState.showDestination(formatPlace(destination))
    }

    // Dates

    fun onDatesSelected(departureDate: LocalDate?, returnDate: LocalDate?, roundTrip: Boolean) {
        form.departureDate = departureDate
        form.returnDate = returnDate
        form.isRoundTrip = roundTrip

        // A round trip with no return date still reaches updateDates, which then shows the
        // placeholder from formatDate(null) as the return date.
        updateDates()
    }

    fun onRoundTripChanged(roundTrip: Boolean) {
        // Repeating the current choice does nothing, so the view is not refreshed.
        if (form.isRoundTrip != roundTrip) {
            form.isRoundTrip = roundTrip
            updateDates()
        }
    }

    fun updateDates() {
        val dateFrom = form.departureDate
        val dateTo = form.returnDate
        val isRoundTrip = form.isRoundTrip

        // With a departure date, one-way turns off inbound time and round trip shows both dates
        // with inbound time on; outbound time is on in both cases. Without a departure date, both
        // dates are cleared and both time controls turn off, whatever the return date was.
        if (dateFrom != null) {
            if (!isRoundTrip) {
                viewState.showDepartureDate(formatDate(dateFrom))
                viewState.disableInboundTime()
                // Because the return date is dropped here, switching back to round trip shows the
                // return slot empty until new dates are picked.
                form.returnDate = null
            } else {
                viewState.showTripDates(formatDate(dateFrom), formatDate(dateTo))

                // Inbound and outbound time controls are enabled whenever the dates are set, so a
                // time can be picked while "any time" is still in place.
                viewState.enableInboundTime()
            }

            viewState.enableOutboundTime()
        } else {
            form.clearDates()
            viewState.showEmptyDates(isRoundTrip)
            viewState.disableOutboundTime()
            viewState.disableInboundTime()
        }
    }

    // Times

    fun onInboundTimeClicked() {
        viewState.showInboundTimePicker(form.inboundTimeParams)
    }

    fun onOutboundTimeSelected(hour: Int) {
        form.outboundTimeParams.anyTime = false
        // The hour becomes a whole-hour time, so 14 gives 14:00:00. An hour outside 0–23 makes the
        // Joda constructor throw.
        form.outboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.showOutboundTime(DateFormatter.formatTime(form.outboundTimeParams.time))
    }

    fun onOutboundAnyTimeSelected() {
        viewState.showOutboundAnyTime()

        form.outboundTimeParams.anyTime = true
        // The stored time is reset to midnight, and initTimes does not show it while anyTime stays
        // true.
        form.outboundTimeParams.time = LocalTime.MIDNIGHT
    }

    fun onInboundTimeSelected(hour: Int) {
        form.inboundTimeParams.anyTime = false
        form.inboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.showInboundTime(DateFormatter.formatTime(form.inboundTimeParams.time))
    }

    fun onInboundAnyTimeSelected() {
        viewState.showInboundAnyTime()

        form.inboundTimeParams.anyTime = true
        form.inboundTimeParams.time = LocalTime.MIDNIGHT
    }

    /**
     * The outbound flag chooses which leg's time type is replaced; the view is not updated here.
     */
    fun onTimeTypeSelected(timeType: FlightTimeType, outbound: Boolean) {
        if (outbound) {
            form.outboundTimeParams.timeType = timeType
        } else {
            form.inboundTimeParams.timeType = timeType
        }
    }

    fun onOutboundTimeClicked() {
        viewState.showOutboundTimePicker(form.outboundTimeParams)
    }

    // Search options

    fun onFlightSearchOptionsClicked() {
        viewState.openFlightSearchOptions(form)
    }

    fun onFlightSearchOptionsChanged(flightSearchOptions: FlightSearchOptions?) {
        // Null is stored as it comes, and errors are cleared before the new options are shown.
        form.flightSearchOptions = flightSearchOptions

        viewState.clearErrors()
        viewState.showFlightSearchOptions(flightSearchOptions)
    }

    // Miscellaneous

    fun onAirportClicked(origin: Boolean) {
        viewState.openAirportSearch(origin)
    }

    fun onMoreOptionsClicked() {
        viewState.openMoreOptions()
    }

    fun onDatesClicked() {
        viewState.showDatePicker(form.departureDate, form.returnDate, form.isRoundTrip)
    }

    fun onAirlineCreditsClicked() {
        viewState.openAirlineCredits()
    }

    fun validateForm() {
        // Errors are cleared on every check, whether or not the form is complete.
        viewState.clearErrors()
        if (form.isComplete()) {
            viewState.enableSearch()
        } else {
            viewState.disableSearch()
        }
    }

    fun onSearchClicked() {
        // Matching airports are checked only here, not in validateForm. A complete form with the
        // same airport on both sides can therefore enable search, and this click then shows the
        // error and neither submits nor tracks.
        if (form.hasSameAirports()) {
            viewState.showSameAirportsError()
        } else {
            viewState.submitSearch(form)
            trackSearch(form)
        }
    }

    fun trackSearch(formModel: FlightSearchFormInput) {
        // The parameters combine the form, the tracker's current page name and the session user's
        // id.
        val parameters = AnalyticsParams.forFlightSearch(formModel, tracker.getPageName(), userSession.getUser().userId)

        tracker.trackPage(TrackingCategory.FLIGHT_SEARCH,
                haizF0.eVb0Z2("Ud6C"),
                haizF0.eVb0Z2("Ud6k"),
                parameters)
    }

    fun formatDate(date: LocalDate?): String {
        // The date is joined with the current time of day and formatted with a fixed pattern; null
        // gives a fixed placeholder instead.
        return if (date != null) {
            DateFormatter.formatDate(
                    date.toDateTimeAtCurrentTime(),
                    haizF0.eVb0Z2("Ud6R")
            )
        } else {
            haizF0.eVb0Z2("Ud6J")
        }
    }

    fun formatPlace(place: Place?): String {
        // A null place shows a fixed placeholder rather than an empty name.
        return if (place != null) place.name else haizF0.eVb0Z2("Ud6Z")
    }

    /* Airline credits */
    fun loadAirlineCredits() {
        // Tracks the cached credits only once per load
        val isFirstLoad = AtomicBoolean(true)

        // Show the cached credits while fresh ones load
        if (resultsStore.airlineCredits.isNotEmpty()) {
            // Cached credits are shown at once, before the account request below completes.
            viewState.showAirlineCreditsCount(resultsStore.airlineCredits.size)

            if (isFirstLoad.get()) {
                tracker.trackAction(
                        haizF0.eVb0Z2("Ud6L"),
                        haizF0.eVb0Z2("Ud6M")
                )
                // Clearing the flag here means the fresh-credits event below fires only when the
                // cache was empty at the start of this call. For example, three cached credits
                // suppress that event, and zero cached credits let it fire.
                isFirstLoad.set(false)
            }
        }

        // The request is keyed by the session's account id. The first callback handles a credit
        // list, and the second receives a throwable, which is passed to TZ5.a.f with a fixed
        // string.
        val subscription = resultsStore.loadAirlineCredits(userSession.getAccountId())
                .s0 { response: AirlineCreditsResponse ->
                    getFilteredSortedAirlineCreditViewModels(response.component1())
                }
                .c1(w65.d())
                .H0(Di.c())
                .a1({ credits ->
                    if (credits.isNotEmpty()) {
                        // The count is refreshed only when updateAirlineCredits returns true for
                        // the new list; otherwise the cached count stays on screen.
                        if (resultsStore.updateAirlineCredits(credits)) {
                            viewState.showAirlineCreditsCount(credits.size)

                            if (isFirstLoad.get()) {
                                tracker.trackAction(
                                        haizF0.eVb0Z2("Udq5"),
                                        haizF0.eVb0Z2("Udqs")
                                )
                            }
                        }
                    } else {
                        // An empty fresh list hides the credits section, even if cached credits
                        // were shown a moment earlier.
                        viewState.hideAirlineCredits()
                    }
                }, { e ->
                    TZ5.a.f(e, haizF0.eVb0Z2("Udqj"))
                })

        // The subscription is kept in disposables rather than dropped when this method returns.
        disposables.b(subscription)
    }

}
