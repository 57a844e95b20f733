/*
 * Holds the flight search form's state in formData and turns user actions into updates of that
 * state plus calls on the view. The date, city, time and option handlers each write to formData
 * first and then refresh the matching view fields. updateFormState and onSearchClicked read the
 * filled-in data to enable search, or to navigate and track. On first view attach, init restores
 * the time fields. If config allows, loadCredits then shows cached airline credits at once,
 * requests fresh ones from resultsService and keeps the resulting subscription in disposables.
 */
package com.travel.app.flight.search

import com.dravavo.app.entity.Place
import com.dravavo.app.user.model.AirlineCreditViewModel
import com.dravavo.app.user.model.AirlineCreditsResponse
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels
import com.travel.app.presenter.BasePresenter
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.DA4
import unnamed.DateFormatter
import unnamed.FlightSearchFormView
import unnamed.FlightSearchService
import unnamed.L56
import unnamed.Logger
import unnamed.MapUtils
import unnamed.PresenterComponent
import unnamed.Screen
import unnamed.SearchOptionsStore
import unnamed.SessionStore
import unnamed.TimeType
import unnamed.ri
import util.strings.StringDecoder

@InjectViewState
internal class FlightSearchFormPresenter : BasePresenter<FlightSearchFormView>() {
    @Inject
    lateinit var tracker: AnalyticsManager

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var resultsService: FlightSearchService

    @Inject
    lateinit var session: SessionStore

    @Inject
    lateinit var optionsStore: SearchOptionsStore

    init {
        (component() as PresenterComponent).inject(this)
    }

    /**
     * This is the only form model, and every handler below sets properties on it. showPreview,
     * navigateToResults and showDates are handed this same object.
     */
    var formData: FlightFormData = FlightFormData()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        init()
    }

    /**
     * All three values are set before a single refresh, so updateDateFields reads a matching pair
     * of dates and trip type.
     */
    fun setDates(departureDate: LocalDate?, returnDate: LocalDate?, isRoundTrip: Boolean) {
        formData.departureDate = departureDate
        formData.returnDate = returnDate
        formData.isRoundTrip = isRoundTrip
        updateDateFields()
    }

    fun updateDateFields() {
        val selectedStartDate = formData.departureDate
        val selectedReturnDate = formData.returnDate
        val isRoundTrip = formData.isRoundTrip

        // With a departure date, a round trip shows both dates. A one-way trip shows only the
        // start date and sets returnDate to null, so formData no longer carries a return date.
        if (selectedStartDate != null) {
            if (isRoundTrip) {
                viewState.showRoundTripDates(formatDate(selectedStartDate), formatDate(selectedReturnDate))
                // Once an inbound time is set, its reset control is hidden. The outbound check
                // below does the same for the outbound side.
                if (!formData.inboundTimeParams.isUnset) {
                    viewState.hideInboundTimeReset()
                }
            } else {
                viewState.showSingleDate(formatDate(selectedStartDate))
                viewState.hideReturnDate()
                formData.returnDate = null
            }
            if (!formData.outboundTimeParams.isUnset) {
                viewState.hideOutboundTimeReset()
            }
        } else {
            // Without a departure date, both dates are cleared in the model and the view shows the
            // empty state for the current trip type.
            formData.clearDates()
            viewState.resetDates(isRoundTrip)
            viewState.showEmptyDates()
            viewState.hideReturnDate()
        }
    }

    /**
     * Redraws each time field from formData: unset params show the reset state and set ones show
     * the formatted hour. Both params are then stamped with config.getNow().
     */
    fun restoreState() {
        if (formData.outboundTimeParams.isUnset) {
            viewState.showOutboundTimeReset()
        } else {
            viewState.showOutboundTime(DateFormatter.formatTime(formData.outboundTimeParams.time))
        }
        if (formData.inboundTimeParams.isUnset) {
            viewState.showInboundTimeReset()
        } else {
            viewState.showInboundTime(DateFormatter.formatTime(formData.inboundTimeParams.time))
        }
        formData.outboundTimeParams.updatedAt = config.getNow()
        formData.inboundTimeParams.updatedAt = config.getNow()
    }

    fun showOriginPicker(isOrigin: Boolean) {
        viewState.showPlacePicker(isOrigin)
    }

    fun onPlacePickerDismissed() {
        viewState.dismissPlacePicker()
    }

    /**
     * Both cities are read before either is written, so the second call receives the original
     * origin. Either city may be null, which shows the placeholder name.
     */
    fun swapCities() {
        val currentOrigin = formData.originCity
        val currentDestination = formData.destinationCity
        onOriginSelected(currentDestination)
        onDestinationSelected(currentOrigin)
    }

    fun onOriginSelected(place: Place?) {
        formData.originCity = place
        viewState.setOriginName(getPlaceName(place))
    }

    fun onDestinationSelected(place: Place?) {
        formData.destinationCity = place
        viewState.setDestinationName(getPlaceName(place))
    }

    fun onRoundTripChanged(isRoundTrip: Boolean) {
        // Returns early when the flag is unchanged, so the dates are not redrawn for nothing.
        if (formData.isRoundTrip == isRoundTrip) return
        formData.isRoundTrip = isRoundTrip
        updateDateFields()
    }

    /**
     * The hour becomes a whole-hour LocalTime, so 14 gives 14:00:00. Joda's LocalTime constructor
     * throws for hours outside 0 to 23.
     */
    fun onOutboundHourSelected(hour: Int) {
        formData.outboundTimeParams.isUnset = false
        formData.outboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.showOutboundTime(DateFormatter.formatTime(formData.outboundTimeParams.time))
    }

    fun onInboundHourSelected(hour: Int) {
        formData.inboundTimeParams.isUnset = false
        formData.inboundTimeParams.time = LocalTime(hour, 0, 0)
        viewState.showInboundTime(DateFormatter.formatTime(formData.inboundTimeParams.time))
    }

    /**
     * A reset marks the params as unset and sets the time back to midnight. restoreState does not
     * display that time while isUnset is true.
     */
    fun onOutboundTimeReset() {
        viewState.showOutboundTimeReset()
        formData.outboundTimeParams.isUnset = true
        formData.outboundTimeParams.time = LocalTime.MIDNIGHT
    }

    fun onInboundTimeReset() {
        viewState.showInboundTimeReset()
        formData.inboundTimeParams.isUnset = true
        formData.inboundTimeParams.time = LocalTime.MIDNIGHT
    }

    fun showInboundTimeParams() {
        viewState.showInboundTimeParams(formData.inboundTimeParams)
    }

    fun showOutboundTimeParams() {
        viewState.showOutboundTimeParams(formData.outboundTimeParams)
    }

    /**
     * Only the chosen direction's timeType changes, and the view is not updated here.
     */
    fun setTimeType(timeType: TimeType, isOutbound: Boolean) {
        if (isOutbound) {
            formData.outboundTimeParams.timeType = timeType
        } else {
            formData.inboundTimeParams.timeType = timeType
        }
    }

    fun onOptionsClicked() {
        viewState.showOptions()
    }

    /**
     * options may be null. Errors are cleared first, then options is stored and passed to the view
     * as it is.
     */
    fun onOptionsSelected(options: FlightSearchOptions?) {
        formData.flightSearchOptions = options
        viewState.clearErrors()
        viewState.showSelectedOptions(options)
    }

    fun showFormPreview() {
        viewState.showPreview(formData)
    }

    /**
     * When origin and destination are the same, the method stops here and shows the
     * missing-airports message. Otherwise the view navigates first, and the search is then tracked
     * with the same formData.
     */
    fun onSearchClicked() {
        if (formData.hasSameAirports()) {
            viewState.showMissingAirports()
            return
        } else {
            viewState.navigateToResults(formData)
            trackSearch(formData)
        }
    }

    fun showSelectedDates() {
        viewState.showDates(formData.departureDate, formData.returnDate, formData.isRoundTrip)
    }

    /**
     * Errors are cleared in both cases, and search stays enabled only while formData.isComplete is
     * true.
     */
    fun updateFormState() {
        viewState.clearErrors()
        if (formData.isComplete) {
            viewState.enableSearch()
        } else {
            viewState.disableSearch()
        }
    }

    /**
     * A null place gives a fixed placeholder string instead of a name.
     */
    fun getPlaceName(place: Place?): String = if (place != null) place.name else StringDecoder.decode("UAUk")

    /**
     * A date is formatted at the current time of day with a fixed pattern. Null gives a fixed
     * placeholder, which is what a round trip shows when it has no return date.
     */
    fun formatDate(date: LocalDate?): String {
        return if (date != null) {
            DateFormatter.format(date.toDateTimeAtCurrentTime(), StringDecoder.decode("UAUx"))
        } else {
            StringDecoder.decode("UAUn")
        }
    }

    /**
     * The tracking params combine the form, the tracker's current state and the signed-in user's
     * id, and are sent with an AIR_RESULTS screen event.
     */
    fun trackSearch(formModel: FlightFormData) {
        val trackingParams = MapUtils.buildTrackingParams(formModel, tracker.getTrackingState(), session.getUser().getUserId())
        tracker.trackEvent(Screen.AIR_RESULTS, StringDecoder.decode("UAUI"), StringDecoder.decode("UAUN"), trackingParams)
    }

    @L56
    fun init() {
        // Time fields are restored on every first attach, but credits load only when
        // config.shouldLoadCredits() returns true.
        restoreState()
        if (config.shouldLoadCredits()) {
            loadCredits()
        }
    }

    fun loadCredits() {
        // The cached path and the fetch callback share this flag. When the cached list fires its
        // tracking action, it clears the flag, so applyCredits does not track a second time when
        // fresh credits arrive.
        val firstLoad = AtomicBoolean(true)
        val userId = session.getUser().getUserId()
        val cached = resultsService.getCachedCredits(userId)
        // Cached credits show a count immediately. With an empty cache, the view is not updated
        // until the fetched result reaches applyCredits.
        if (cached.isNotEmpty()) {
            viewState.showCreditsCount(cached.size)
            if (firstLoad.get()) {
                tracker.trackAction(StringDecoder.decode("UAUm"), StringDecoder.decode("UAU6"))
                firstLoad.set(false)
            }
        }
        // The lambdas passed into this chain convert the response with toCreditViewModels and hand
        // the result to applyCredits, with logError as the second handler. The returned object is
        // added to disposables.
        val response =
            resultsService.fetchCredits(userId)
                .s0 { response -> toCreditViewModels(response) }
                .c1(DA4.d())
                .H0(ri.c())
                .a1({ credits -> applyCredits(userId, firstLoad, credits) }, ::logError)
        disposables.b(response)
    }

    private fun applyCredits(
        userId: Int,
        firstLoad: AtomicBoolean,
        credits: List<AirlineCreditViewModel>
    ) {
        // A non-empty list updates the count only when resultsService.addCredits returns true, and
        // is tracked only while the first-load flag is still set. An empty list shows the
        // no-credits state instead.
        if (credits.isNotEmpty()) {
            if (resultsService.addCredits(userId, credits)) {
                viewState.showCreditsCount(credits.size)
                if (firstLoad.get()) {
                    tracker.trackAction(StringDecoder.decode("UAUj"), StringDecoder.decode("UAUE"))
                }
            }
        } else {
            viewState.showNoCredits()
        }
    }

    /**
     * The error is logged with a fixed message, and the view is not notified.
     */
    private fun logError(error: Throwable) {
        Logger.error(error, StringDecoder.decode("UAUq"))
    }

    /**
     * Only the response's first component is used, and it is passed to
     * getFilteredSortedAirlineCreditViewModels to build the list.
     */
    private fun toCreditViewModels(response: AirlineCreditsResponse): List<AirlineCreditViewModel> {
        return getFilteredSortedAirlineCreditViewModels(response.component1())
    }
}
