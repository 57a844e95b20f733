/*
 * Holds the state of a flight search form in one mutable FlightSearchParams and mirrors every
 * change to the Moxy view. Setters write formModel first and then render the matching fields.
 * onSearchClicked checks the airports, starts the search and tracks it. On first attach the
 * presenter syncs the time labels and, if the config enables it, loads airline credits through an
 * Rx chain. That chain fetches on the IO scheduler, renders on the UI scheduler and registers its
 * subscription in compositeDisposable.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.AirlineCreditsResponse
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import com.travel.app.presenter.BasePresenter
import java.util.concurrent.atomic.AtomicBoolean
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.AirlineCreditRepository
import unnamed.CoroutineDispatchers
import unnamed.ErrorMessages
import unnamed.ExposedForTesting
import unnamed.FlightSearchFormView
import unnamed.Formatter
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.TimeType
import unnamed.TrackingEvent
import unnamed.UiScheduler
import util.text.StringDecoder

@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {

    @Inject
    lateinit var tracker: Analytics

    @Inject
    lateinit var config: ApiConfig

    @Inject
    lateinit var searchResults: AirlineCreditRepository

    @Inject
    lateinit var userRepository: AuthStore

    @Inject
    lateinit var airlineCreditRepository: CoroutineDispatchers

    /**
     * Created once in init and then mutated in place by the setters below. renderForm, startSearch
     * and trackSearch all receive this instance.
     */
    var formModel: FlightSearchParams

    /**
     * Injection must come first, because onFirstViewAttach reads config right away.
     */
    init {
        (getComponent() as AppComponent.Injector).injectFlightSearchFormPresenter(this)
        formModel = FlightSearchParams()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialState()
    }

    /**
     * Locally syncs the time form fields from the current formModel.
     */
    fun syncTimeFields() {
        // For each leg, anyTime picks the placeholder label. Otherwise the stored LocalTime is
        // formatted and shown.
        if (formModel.outboundTimeParams.anyTime) {
            viewState.showOutboundAnyTime()
        } else {
            val timeText = Formatter.formatTime(formModel.outboundTimeParams.time)
            viewState.showOutboundTime(timeText)
        }

        if (formModel.inboundTimeParams.anyTime) {
            viewState.showInboundAnyTime()
        } else {
            val timeText = Formatter.formatTime(formModel.inboundTimeParams.time)
            viewState.showInboundTime(timeText)
        }

        // The time-window flags are written after the labels are shown, so they do not change this
        // render. They are refreshed from config on every call.
        formModel.outboundTimeParams.timeWindowEnabled = config.isTimeWindowEnabled()
        formModel.inboundTimeParams.timeWindowEnabled = config.isTimeWindowEnabled()
    }


    /**
     * Builds analytics properties and sends off the search tracking event.
     */
    fun trackSearch(formModel: FlightSearchParams) {
        // The parameter shadows the formModel field. The visitor id and the current user's id are
        // added alongside the form data.
        val properties = ErrorMessages.buildSearchProperties(formModel, tracker.getVisitorId(), userRepository.getUser().userId)
        tracker.trackWithProperties(TrackingEvent.FLIGHT_SEARCH, StringDecoder.decode("Ewri"), StringDecoder.decode("EwrN"), properties)
    }

    @ExposedForTesting
    fun loadInitialState() {
        // Time labels are synced before any credits load, and credits are fetched only when the
        // config enables them.
        syncTimeFields()
        if (config.isAirlineCreditsEnabled()) {
            loadAirlineCredits()
        }
    }

    /**
     * Sets locally a new value for the origin city.
     * @param origin
     */
    fun setOriginCity(origin: Place?) {
        formModel.originCity = origin
        // A null origin is stored as-is, and getPlaceName supplies a fallback label for it.
        val originName = getPlaceName(origin)
        viewState.showOrigin(originName)
    }

    /**
     * Sets locally a new value for the destination city.
     * @param destination
     */
    fun onDestinationSelected(destination: Place?) {
        formModel.destinationCity = destination
        val destinationName = getPlaceName(destination)
        viewState.showDestination(destinationName)
    }

    /**
     * Stores the given flight search options in the form and renders them to the view.
     * @param flightSearchOptions
     */
    fun setFlightSearchOptions(flightSearchOptions: FlightSearchOptions?) {
        formModel.flightSearchOptions = flightSearchOptions
        // The form is refreshed before the new options are rendered on top of it.
        viewState.refreshForm()
        viewState.showFlightSearchOptions(flightSearchOptions)
    }

    /**
     * Renders the flight model to the current UI.
     */
    fun showFormState() {
        viewState.renderForm(formModel)
    }

    fun onSearchClicked() {
        // Origin and destination being the same blocks both the search and its tracking. Otherwise
        // tracking runs after startSearch with the same model.
        if (formModel.hasSameAirports()) {
            viewState.showSameAirportsError()
        } else {
            viewState.startSearch(formModel)
            trackSearch(formModel)
        }
    }

    /**
     * Shows the search options.
     */
    fun onOptionsClicked() {
        viewState.showSearchOptions()
    }

    /**
     * Updates the form dates and trip type and renders the date views.
     */
    fun setDates(departure: LocalDate?, `return`: LocalDate?, roundTrip: Boolean) {
        // Null dates are stored as given, and updateDateViews decides how to render them.
        formModel.departureDate = departure
        formModel.returnDate = `return`
        formModel.isRoundTrip = roundTrip
        updateDateViews()
    }

    fun refreshDates() {
        viewState.showDateSelection(formModel.departureDate, formModel.returnDate, formModel.isRoundTrip)
    }

    fun onDatesClicked() {
        viewState.openDatePicker()
    }

    /**
     * Updates the modal trip type. True = round trip, False = one way.
     * @param shouldRoundTrip
     */
    fun setRoundTrip(shouldRoundTrip: Boolean) {
        // Re-rendering happens only when the trip type actually changes.
        if (formModel.isRoundTrip != shouldRoundTrip) {
            formModel.isRoundTrip = shouldRoundTrip
            updateDateViews()
        }
    }

    fun showCityPicker(origin: Boolean) {
        viewState.showCityPicker(origin)
    }

    /**
     * Renders the set form dates to the UI.
     */
    fun updateDateViews() {
        val departureDate = formModel.departureDate
        val returnDate = formModel.returnDate
        val roundTrip = formModel.isRoundTrip
        // A missing departure date clears both dates and hides both time fields, whatever the
        // return date was.
        if (departureDate == null) {
            formModel.clearDates()
            viewState.showEmptyDates(roundTrip)
            viewState.hideDepartureTimeField()
            viewState.hideReturnTimeField()
        } else {
            val outboundField = formatDate(departureDate)
            // One-way drops any stored return date. So setDates(d1, d2, false) keeps only d1.
            if (!roundTrip) {
                viewState.showOneWayDate(outboundField)
                viewState.hideReturnTimeField()
                formModel.returnDate = null
            } else {
                // returnDate may still be null here, in which case formatDate returns its fallback
                // text.
                val inboundField = formatDate(returnDate)
                viewState.showRoundTripDates(outboundField, inboundField)
                // Each time field appears only when its leg has a specific time rather than any
                // time.
                if (!formModel.inboundTimeParams.anyTime) {
                    viewState.showReturnTimeField()
                }
            }
            if (!formModel.outboundTimeParams.anyTime) {
                viewState.showDepartureTimeField()
            }
        }
    }

    /**
     * Renders a formatted date object to a string. Used for rendering form data.
     */
    fun formatDate(date: LocalDate?): String {
        // The date is combined with the current time of day because the formatter takes a
        // date-time. Null falls through to a fallback string.
        if (date != null) {
            return Formatter.formatDateTime(
                date.toDateTimeAtCurrentTime(),
                StringDecoder.decode("Ewrs")
            )
        }
        return StringDecoder.decode("EwrS")
    }

    /**
     * Sets the outbound time to the given hour and renders it as a label.
     */
    fun setOutboundTime(hour: Int) {
        formModel.outboundTimeParams.anyTime = false
        // The hour becomes a whole-hour LocalTime, so 14 gives 14:00:00. An hour outside 0..23
        // makes Joda-Time throw.
        formModel.outboundTimeParams.time = LocalTime(hour, 0, 0)
        val timeText = Formatter.formatTime(formModel.outboundTimeParams.time)
        viewState.showOutboundTime(timeText)
    }

    fun resetOutboundTime() {
        // Resetting shows the placeholder and stores midnight, so the old hour is not kept.
        viewState.showOutboundAnyTime()
        formModel.outboundTimeParams.anyTime = true
        formModel.outboundTimeParams.time = LocalTime.MIDNIGHT
    }

    fun showOutboundTimeParams() {
        viewState.showOutboundTimeOptions(formModel.outboundTimeParams)
    }

    /**
     * Sets the inbound time to the given hour and renders it as a label.
     */
    fun setInboundTime(hour: Int) {
        formModel.inboundTimeParams.anyTime = false
        formModel.inboundTimeParams.time = LocalTime(hour, 0, 0)
        val timeText = Formatter.formatTime(formModel.inboundTimeParams.time)
        viewState.showInboundTime(timeText)
    }

    fun resetInboundTime() {
        viewState.showInboundAnyTime()
        formModel.inboundTimeParams.anyTime = true
        formModel.inboundTimeParams.time = LocalTime.MIDNIGHT
    }

    fun showInboundTimeParams() {
        viewState.showInboundTimeOptions(formModel.inboundTimeParams)
    }

    /**
     * Only the model changes here; nothing is rendered.
     */
    fun setTimeType(timeType: TimeType, outbound: Boolean) {
        if (outbound) {
            formModel.outboundTimeParams.timeType = (timeType)
        } else {
            formModel.inboundTimeParams.timeType = (timeType)
        }
    }

    fun swapCities() {
        // The origin is saved first because setOriginCity overwrites it before the destination is
        // set. Each half of the swap renders its own label.
        val temp = formModel.originCity
        setOriginCity(formModel.destinationCity)
        onDestinationSelected(temp)
    }

    fun updateSearchState() {
        viewState.refreshForm()
        // isComplete alone decides whether the search button is enabled.
        if (formModel.isComplete) {
            viewState.enableSearch()
        } else {
            viewState.disableSearch()
        }
    }

    fun loadAirlineCredits() {
        // The flag is shared between the cached branch and the subscription callback. It ensures
        // at most one of the two link events is sent per call.
        val tracked = AtomicBoolean(true)

        // Show the already loaded airline credits
        if (!searchResults.credits.isEmpty()) {
            viewState.showAirlineCreditsCount(searchResults.credits.size)
            if (tracked.get()) {
                tracker.trackLink(StringDecoder.decode("Ewro"), StringDecoder.decode("Ewrl"))
                tracked.set(false)
            }
        }

        // The response's first component is filtered and sorted into view models. The fetch runs
        // on the IO scheduler and the view calls run on the UI scheduler.
        val airlineCreditsObservable = searchResults.fetchCredits(
            userRepository.getUserKey()
        )
            .map { response: AirlineCreditsResponse ->
                getFilteredSortedAirlineCreditViewModels(response.component1())
            }
            .subscribeOn(IoScheduler.get())
            .observeOn(UiScheduler.get())

        val disposable = airlineCreditsObservable.subscribe(
            { credits ->
                if (!credits.isEmpty()) {
                    // Insert directly into flights results repository
                    val changed = searchResults.updateCredits(credits)
                    if (changed) {
                        viewState.showAirlineCreditsCount(credits.size)
                        if (tracked.get()) {
                            tracker.trackLink(StringDecoder.decode("Ewra"), StringDecoder.decode("Ewrc"))
                        }
                    }
                } else {
                    viewState.hideAirlineCredits()
                }
            }
        ) { e: Throwable -> Logger.instance.error(e, StringDecoder.decode("EwrM")) }

        compositeDisposable.add(disposable)
    }

    fun getPlaceName(place: Place?): String {
        // Null places render as a fallback label, not as an empty string.
        return if (place != null) place.name else StringDecoder.decode("Ewrj")
    }
}
