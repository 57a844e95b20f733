/*
 * Keeps one FlightFormModel for the flight search form, changes it on view events and pushes the
 * result to viewState. The date, place and time setters each update the model first and then the
 * matching view rows, and updateDateViews keeps the date and time rows in line with the round-trip
 * flag. On first view attach, initialize refreshes the time rows. When the feature flag allows, it
 * also loads airline credits: it shows the cached count at once, then fetches, maps and shows
 * fresh credits. validateAirports only submits and tracks the form when the origin and destination
 * airports differ.
 */
package pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.AirlineCreditViewModel
import java.util.concurrent.atomic.AtomicBoolean
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import security.strings.StringDecoder
import travel.booking.ui.presenter.BasePresenter
import unnamed.AirlineCreditsRepository
import unnamed.AppInjector
import unnamed.BookingInfo
import unnamed.ConfigProvider
import unnamed.DateFormatting
import unnamed.FeatureFlags
import unnamed.FlightSearchFormView
import unnamed.FlightSearchTracking
import unnamed.Qc4
import unnamed.TimeType
import unnamed.TripCategory
import unnamed.TripNavigator
import unnamed.Tt1
import unnamed.ob3
import unnamed.se

// Presenter class to set and update the latest form input
@InjectViewState
class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {

    /**
     * These are filled by the inject call in init, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Tt1 lateinit var tracker: TripNavigator
    @Tt1 lateinit var settings: FeatureFlags
    @Tt1 lateinit var creditsRepository: AirlineCreditsRepository
    @Tt1 lateinit var userSession: BookingInfo
    @Tt1 lateinit var configProvider: ConfigProvider

    /**
     * Every method below reads and writes this single model, and the view receives its values or
     * the model itself.
     */
    var formModel: FlightFormModel

    init {
        (component() as AppInjector.PresenterComponent).inject(this)
        formModel = FlightFormModel()
    }

    /**
     * All three values are stored before re-rendering, so a return date passed with roundTrip
     * false is dropped by updateDateViews.
     */
    fun setDates(departureDate: LocalDate?, returnDate: LocalDate?, roundTrip: Boolean) {
        formModel.departureDate = departureDate
        formModel.returnDate = returnDate
        formModel.isRoundTrip = roundTrip
        updateDateViews()
    }

    /**
     * Re-renders only on a real change, so passing the current value does nothing.
     */
    fun updateRoundTrip(roundTrip: Boolean) {
        if (formModel.isRoundTrip != roundTrip) {
            formModel.isRoundTrip = roundTrip
            updateDateViews()
        }
    }

    /**
     * With a departure date and one-way, it shows one date, hides the inbound row and drops the
     * return date. With a departure date and round trip, it shows both dates. Without a departure
     * date, it clears the dates, shows the empty state and hides both time rows.
     */
    fun updateDateViews() {
        val departDate = formModel.departureDate
        val returnDate = formModel.returnDate
        val isRoundTrip = formModel.isRoundTrip
        if (departDate != null) {
            if (!isRoundTrip) {
                viewState.showOneWayDate(formatDate(departDate))
                viewState.hideInboundTimeRow()
                // Because the return date is dropped here, switching back to round trip shows the
                // formatDate fallback for the return date until a new one is picked.
                formModel.returnDate = null
            } else {
                // returnDate may be null here, in which case formatDate gives its fallback text.
                viewState.showRoundTripDates(formatDate(departDate), formatDate(returnDate))
                // make sure inbound time params view is valid
                if (!formModel.inboundTimeParams.isOptional) {
                    viewState.showInboundTimeRow()
                }
            }
            // make sure outbound time params view is valid
            if (!formModel.outboundTimeParams.isOptional) {
                viewState.showOutboundTimeRow()
            }
        } else {
            // reset
            formModel.clearDates()
            viewState.showEmptyDates(isRoundTrip)
            viewState.hideOutboundTimeRow()
            viewState.hideInboundTimeRow()
        }
    }

    /**
     * The picker opens on the model's current dates and trip type.
     */
    fun pushDatesToView() {
        viewState.openDatePicker(formModel.departureDate, formModel.returnDate, formModel.isRoundTrip)
    }

    fun selectOrigin(origin: Place?) {
        formModel.originCity = origin
        viewState.showOrigin(placeName(origin))
    }

    /**
     * Example: hour 14 gives 14:00:00. An hour outside 0–23 makes the Joda LocalTime constructor
     * throw.
     */
    fun setOutboundHour(hour: Int) {
        formModel.outboundTimeParams.isOptional = false
        formModel.outboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.showOutboundTime(DateFormatting.formatTime(formModel.outboundTimeParams.time))
    }

    /**
     * The time is reset to midnight, but isOptional stays true, so refreshTimeViews still shows
     * "any time".
     */
    fun clearOutboundTime() {
        viewState.showOutboundAnyTime()
        formModel.outboundTimeParams.isOptional = true
        formModel.outboundTimeParams.time = LocalTime.MIDNIGHT
    }

    /**
     * Mirrors setOutboundHour for the inbound leg.
     */
    fun setInboundHour(hour: Int) {
        formModel.inboundTimeParams.isOptional = false
        formModel.inboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.showInboundTime(DateFormatting.formatTime(formModel.inboundTimeParams.time))
    }

    fun clearInboundTime() {
        viewState.showInboundAnyTime()
        formModel.inboundTimeParams.isOptional = true
        formModel.inboundTimeParams.time = LocalTime.MIDNIGHT
    }

    fun showOutboundTimeParams() {
        viewState.openOutboundTimePicker(formModel.outboundTimeParams)
    }

    fun showInboundTimeParams() {
        viewState.openInboundTimePicker(formModel.inboundTimeParams)
    }

    fun showCalendar() {
        viewState.openCalendar()
    }

    fun selectDestination(destination: Place?) {
        formModel.destinationCity = destination
        viewState.showDestination(placeName(destination))
    }

    /**
     * A null place gives a decoded fallback string instead of a name.
     */
    fun placeName(place: Place?): String {
        return if (place != null) place.getName() else StringDecoder.decode("hH1C")
    }

    /**
     * When both airports are the same, only the error is shown: nothing is submitted and nothing
     * is tracked.
     */
    fun validateAirports() {
        if (formModel.hasSameAirports()) {
            viewState.showSameAirportsError()
            return
        }
        viewState.submitForm(formModel)
        trackFormSubmit(formModel)
    }

    fun notifyOriginSelection(origin: Boolean) {
        viewState.openPlaceSearch(origin)
    }

    fun showFormHint() {
        viewState.showHint()
    }

    /**
     * Old form errors are cleared before the new options are shown.
     */
    fun selectSearchOptions(flightSearchOptions: FlightSearchOptions?) {
        formModel.flightSearchOptions = flightSearchOptions
        viewState.clearFormErrors()
        viewState.showSearchOptions(flightSearchOptions)
    }

    fun showFormSummary() {
        viewState.showSummary(formModel)
    }

    /**
     * Search is enabled only while the model reports isComplete.
     */
    fun showValidationState() {
        viewState.clearFormErrors()
        if (formModel.isComplete) {
            viewState.enableSearch()
        } else {
            viewState.disableSearch()
        }
    }

    /**
     * The date is converted to a DateTime at the current time of day before being formatted with a
     * decoded pattern, and null yields a decoded fallback.
     */
    fun formatDate(date: LocalDate?): String {
        return date?.let { DateFormatting.formatDate(it.toDateTimeAtCurrentTime(), StringDecoder.decode("hH1n")) } ?: StringDecoder.decode("hH1W")
    }

    /**
     * Only the type changes here, and no view is refreshed.
     */
    fun setTimeType(timeType: TimeType, outbound: Boolean) {
        if (outbound) formModel.outboundTimeParams.type = timeType
        else formModel.inboundTimeParams.type = timeType
    }

    /**
     * The origin is saved first because selectOrigin overwrites it. Example: origin A and
     * destination B become origin B and destination A, and null sides swap too.
     */
    fun swapCities() {
        val originCity = formModel.originCity
        selectOrigin(formModel.destinationCity)
        selectDestination(originCity)
    }

    @Qc4
    fun initialize() {
        refreshTimeViews()

        if(settings.isAirlineCreditsEnabled()) loadAirlineCredits()
    }

    /**
     * Runs only on the first attach, so the time rows are refreshed and credits loaded once per
     * presenter.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initialize()
    }

    /**
     * Besides showing each leg's time or "any time", it copies the current time format from
     * settings onto both time params.
     */
    fun refreshTimeViews() {
        if (formModel.outboundTimeParams.isOptional) {
            viewState.showOutboundAnyTime()
        } else {
            viewState.showOutboundTime(DateFormatting.formatTime(formModel.outboundTimeParams.time))
        }
        if (formModel.inboundTimeParams.isOptional) {
            viewState.showInboundAnyTime()
        } else {
            viewState.showInboundTime(DateFormatting.formatTime(formModel.inboundTimeParams.time))
        }

        formModel.outboundTimeParams.timeFormat = settings.timeFormat()
        formModel.inboundTimeParams.timeFormat = settings.timeFormat()
    }

    /**
     * firstScreenLoad is created true on each call. If cached credits exist, the first event fires
     * and clears the flag, so the second event in the fetch callback fires only when the cache was
     * empty at call time.
     */
    fun loadAirlineCredits() {
        var firstScreenLoad = AtomicBoolean(true)

        // The cached count is shown at once, before the network result arrives.
        if (!creditsRepository.credits.isEmpty()) {
            viewState.showAirlineCreditsCount(creditsRepository.credits.size)
            if (firstScreenLoad.get()) {
                tracker.trackEvent(StringDecoder.decode("hH1e"), StringDecoder.decode("hH1Q"))
                firstScreenLoad.set(false)
            }
        }

        // Credits are fetched by traveler id and mapped with AirlineCreditsMapper, and the
        // subscription handle is passed to disposables.
        disposables.b(creditsRepository.fetchCredits(userSession.travelerId())
                .s0(AirlineCreditsMapper::invoke)
                .c1(ob3.d())
                .H0(se.c())
                .a1({ airlineCredits: List<AirlineCreditViewModel> ->
                    if (airlineCredits.isNotEmpty()) {
                        // The count and event are updated only when updateCredits returns true;
                        // otherwise the view stays as it was.
                        if (creditsRepository.updateCredits(airlineCredits)) {
                            viewState.showAirlineCreditsCount(airlineCredits.size)
                            if (firstScreenLoad.get()) {
                                tracker.trackEvent(StringDecoder.decode("hH1Z"), StringDecoder.decode("hH1q"))
                            }
                        }
                    } else {
                        // An empty result hides credits even when a cached count was shown just
                        // before.
                        viewState.hideAirlineCredits()
                    }
                }, ErrorLogger::invoke))
    }

    /**
     * The tracking properties come from the submitted model, the tracker's page name and the
     * current user id.
     */
    fun trackFormSubmit(formModel: FlightFormModel) {
        val props = FlightSearchTracking.buildFormSubmitProperties(formModel, tracker.pageName(), userSession.currentUser().userId)
        tracker.trackFormEvent(TripCategory.FLIGHT,
                StringDecoder.decode("hH1m"),
                StringDecoder.decode("hH1y"),
                props)
    }
}
