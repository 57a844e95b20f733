/*
 * Loads travel estimates for a transit request and pushes them to the view, either for every mode
 * at once or for one mode on demand. A fetch for all modes replaces the stored TransitEstimates
 * whole, while a single-mode fetch, sent with a copy of the parameters, merges only that mode into
 * it. Each reply is checked against requestGeneration, which only full fetches raise, so a full
 * refresh makes every reply still in flight be ignored. Tapping a mode opens its details when a
 * usable estimate is stored and refetches that mode otherwise. Date, time and location changes
 * edit the shared requestParams before the view is updated or estimates are reloaded.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.xVymZ4

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.google.android.gms.maps.model.LatLng

import org.joda.time.DateTime

import qcNEl5.InjectViewState

import retrofit2.HttpException
import retrofit2.Response

import unnamed.AppComponent
import unnamed.EventLogger
import unnamed.LocationType
import unnamed.SI3
import unnamed.TransitDetailsScreen
import unnamed.TransitOptionsView
import unnamed.TransitTracker
import unnamed.Wc4
import unnamed.fu1
import unnamed.re
import unnamed.toServiceErrorMessage
import unnamed.vr0
import unnamed.xb3

import util.text.StringDecoder

import app.mobile.feature.base.BasePresenter
import app.mobile.feature.ground.data.model.transit.EstimateProvider
import app.mobile.feature.ground.data.model.transit.RideshareEstimateProvider
import app.mobile.feature.ground.data.model.transit.TransitEstimates
import app.mobile.feature.ground.data.model.transit.TransitMode
import app.travel.core.data.api.service.TransitService

/**
 * requestParams is edited in place by the date, time, location and departure-time handlers, so
 * every holder of this same object sees those changes.
 */
@InjectViewState
internal class TransitOptionsPresenter(val requestParams: TransitRequestParams) :
    BasePresenter<TransitOptionsView>() {
    @fu1 lateinit var tracker: TransitTracker
    @fu1 lateinit var eventLogger: EventLogger
    @fu1 lateinit var transitService: TransitService
    /**
     * Null until the first successful fetch; until then every update method passes a null provider
     * to the view.
     */
    private var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0

    /**
     * Must run before any method reads the lateinit fields, which would otherwise throw
     * UninitializedPropertyAccessException.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    /**
     * Recomputed on each read, so with no departure time set, two reads a moment apart, as in
     * refreshTimes, can give slightly different values.
     */
    private val departureTime: DateTime
        get() = requestParams.departureTime ?: DateTime.now()

    fun refreshTimes() {
        viewState.showDepartureDate(departureTime)
        viewState.showDepartureTime(departureTime)
    }

    /**
     * The button is enabled only when tracking is available and not disabled; when unavailable it
     * is hidden and its enabled state is left as it was.
     */
    fun updateButtonState() {
        if (tracker.isTrackingAvailable()) {
            viewState.setTrackingButtonVisible(true)
            viewState.setTrackingButtonEnabled(!tracker.isTrackingDisabled())
        } else {
            viewState.setTrackingButtonVisible(false)
        }
    }

    @Wc4
    fun loadEstimates() {
        // Params are shown before validation, so invalid input is still displayed next to the
        // invalid-request state.
        viewState.showRequestParams(requestParams)
        if (requestParams.isValid) {
            viewState.showOptions()
            updateButtonState()
            fetchTransitEstimates(null)
            refreshTimes()
        } else {
            viewState.showInvalidRequest()
        }
    }

    /**
     * True when no provider is stored yet or it neither succeeded nor came back empty. For
     * example, isOk=false with hasNoResults()=false refetches, while an empty result opens details
     * instead of retrying.
     */
    fun shouldFetchEstimate(transitProvider: EstimateProvider?): Boolean {
        return transitProvider == null || !(transitProvider.isOk || transitProvider.hasNoResults())
    }

    private fun updateDrivingEstimate() {
        viewState.showDrivingEstimate(estimates?.drivingEstimateProvider)
    }

    private fun updatePublicTransportEstimate() {
        viewState.showPublicTransportEstimate(estimates?.publicTransportEstimateProvider)
    }

    private fun updateRideshareEstimate() {
        // A provider that is not a RideshareEstimateProvider reaches the view as null through the
        // safe cast.
        viewState.showRideshareEstimate((estimates?.rideshareEstimateProvider as? RideshareEstimateProvider))
    }

    private fun updateWalkingEstimate() {
        viewState.showWalkingEstimate(estimates?.walkingEstimateProvider)
    }

    private fun updateAllEstimates() {
        updateRideshareEstimate()
        updatePublicTransportEstimate()
        updateDrivingEstimate()
        updateWalkingEstimate()
    }

    /**
     * Pass null for a full fetch of all modes; a mode refetches only that one and leaves the other
     * stored estimates as they are.
     */
    fun fetchTransitEstimates(transitMode: TransitMode?) {
        // A single mode is requested with a copy of the params
        (if (transitMode != null) requestParams.copy() else requestParams).let {
            // Setting transitMode on the copy keeps the shared requestParams, and so later full
            // fetches, unchanged.
            if (transitMode != null) {
                it.transitMode = transitMode
            }

            when (transitMode) {
                TransitMode.PUBLIC_TRANSPORT -> {
                    viewState.setPublicTransportLoading(true)
                }
                TransitMode.DRIVING -> {
                    viewState.setDrivingLoading(true)
                }
                TransitMode.WALKING -> {
                    viewState.setWalkingLoading(true)
                }
                TransitMode.RIDESHARE -> {
                    viewState.setRideshareLoading(true)
                }
                else -> {
                    // A full fetch uses one refreshing indicator, so any per-mode spinners still
                    // set by single-mode requests are cleared here.
                    requestGeneration++
                    viewState.showRefreshing()
                    viewState.setDrivingLoading(false)
                    viewState.setPublicTransportLoading(false)
                    viewState.setRideshareLoading(false)
                    viewState.setWalkingLoading(false)
                }
            }

            // Single-mode fetches don't raise the counter. Example: a full fetch moves it from 3
            // to 4, and a driving fetch captures 4; another full fetch sets 5, so the driving
            // reply is dropped. A later single-mode fetch never drops a pending full one.
            val generation = requestGeneration
            val callback = object : vr0<Response<TransitEstimates>>() {
                override fun onSuccess(response: Response<TransitEstimates>) {
                    if (generation != requestGeneration) return
                    val estimates = response.body()

                    // A non-2xx status and a missing body both take the error path.
                    if (response.isSuccessful && estimates != null) {
                        if (transitMode != null) {
                            // Lets a single-mode result be merged even when no full fetch has
                            // succeeded yet.
                            if (this@TransitOptionsPresenter.estimates == null) {
                                this@TransitOptionsPresenter.estimates = TransitEstimates()
                            }
                            when(transitMode) {
                                TransitMode.PUBLIC_TRANSPORT -> {
                                    this@TransitOptionsPresenter.estimates?.replacePublicTransportEstimates(estimates)
                                    updatePublicTransportEstimate()
                                }
                                TransitMode.RIDESHARE -> {
                                    this@TransitOptionsPresenter.estimates?.replaceRideShareEstimates(estimates)
                                    updateRideshareEstimate()
                                }
                                TransitMode.WALKING -> {
                                    this@TransitOptionsPresenter.estimates?.replaceWalkingEstimates(estimates)
                                    updateWalkingEstimate()
                                }
                                TransitMode.DRIVING -> {
                                    this@TransitOptionsPresenter.estimates?.replaceDrivingEstimates(estimates)
                                    updateDrivingEstimate()
                                }
                                else -> {
                                }
                            }
                            clearModeLoading()
                        } else {
                            // A full fetch replaces the stored estimates wholesale, then redraws
                            // all four modes.
                            this@TransitOptionsPresenter.estimates = estimates
                            resetAndHide()
                        }
                    } else {
                        SI3.x(StringDecoder.decode("vBru"))
                        // The failed response is turned into a service message that is shown to
                        // the user.
                        showErrorMessage(HttpException(response).toServiceErrorMessage())
                    }
                }

                override fun onError(error: Throwable) {
                    if (generation != requestGeneration) return
                    SI3.f(error, StringDecoder.decode("vBrf"))
                    // Transport failures show the error with no service message, using the null
                    // default.
                    showErrorMessage()
                }

                fun showErrorMessage(serviceErrorMessage: String? = null) {
                    resetAndHide()
                    viewState.showError(serviceErrorMessage)
                }

                // Redraws every mode from the stored estimates, so after an error the view keeps
                // the last good values, or nulls if no fetch has succeeded.
                fun resetAndHide() {
                    updateAllEstimates()
                    clearModeLoading()
                    viewState.hideRefreshing()
                }

                fun clearModeLoading() {
                    // A full fetch has nothing to clear here, because its per-mode flags were
                    // reset before the request.
                    when (transitMode) {
                        TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportLoading(false)
                        TransitMode.DRIVING -> viewState.setDrivingLoading(false)
                        TransitMode.WALKING -> viewState.setWalkingLoading(false)
                        TransitMode.RIDESHARE -> viewState.setRideshareLoading(false)
                        else -> {
                        }
                    }
                }
            }

            transitService.getTransitEstimates(it, tracker)
                .c1(xb3.d())
                .H0(re.c())
                .b(callback)
            disposables.b(callback)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEstimates()
    }

    fun showDepartureTime() {
        viewState.showDatePicker(departureTime)
    }

    fun onDateSet(year: Int, month: Int, day: Int) {
        eventLogger.logEvent(StringDecoder.decode("vBrM"), StringDecoder.decode("vBrU"))
        // Converts the picker's zero-based month (0 for January) to the one-based value passed to
        // adjustDepartureDate.
        adjustDepartureDate(requestParams, year, month + 1, day)
        // Picking a date does not refetch; it goes on to the time picker, and onTimeSet runs the
        // fetch.
        departureTime.let {
            viewState.showDepartureDate(it)
            viewState.showTimePicker(it)
        }
    }

    /**
     * A first tap without a usable estimate only retries the driving fetch; a later tap, once an
     * ok or empty result is stored, logs and opens the driving tab.
     */
    fun onDrivingSelected() {
        if (shouldFetchEstimate(estimates?.drivingEstimateProvider)) {
            fetchTransitEstimates(TransitMode.DRIVING)
        } else {
            eventLogger.logEvent(StringDecoder.decode("vBrk"), StringDecoder.decode("vBre"))
            viewState.openTransitDetails(requestParams, TransitDetailsScreen.Tab.DRIVING)
        }
    }

    fun onLocationTypeSelected(locationType: LocationType) {
        // The event's second argument differs for origin and destination picks.
        eventLogger.logEvent(StringDecoder.decode("vBrR"), if (LocationType.ORIGIN == locationType) {
            StringDecoder.decode("vBrW")
        } else {
            StringDecoder.decode("vBrD")
        })
        viewState.openLocationPicker(locationType)
    }

    /**
     * The new location goes into the shared params, and loadEstimates checks them again before any
     * full fetch.
     */
    fun onLocationPicked(locationType: LocationType, location: LatLng, locationLabel: String) {
        requestParams.setLocation(locationType, location, locationLabel)
        loadEstimates()
    }

    /**
     * Same fetch-or-open rule as onDrivingSelected, opening the public transport tab.
     */
    fun onPublicTransportSelected() {
        if (shouldFetchEstimate(estimates?.publicTransportEstimateProvider)) {
            fetchTransitEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            eventLogger.logEvent(StringDecoder.decode("vBra"), StringDecoder.decode("vBrN"))
            viewState.openTransitDetails(requestParams, TransitDetailsScreen.Tab.PUBLIC_TRANSPORT)
        }
    }

    /**
     * Opens the time picker preset to departureTime; no estimates are fetched or changed.
     */
    fun updateArrivalDisplay() {
        viewState.showTimePicker(departureTime)
    }

    /**
     * A new time always starts a full fetch, which also makes any single-mode replies still
     * pending be ignored.
     */
    fun onTimeSet(hour: Int, minute: Int) {
        eventLogger.logEvent(StringDecoder.decode("vBrO"), StringDecoder.decode("vBrQ"))
        adjustDepartureTime(requestParams, hour, minute)
        viewState.showDepartureTime(departureTime)
        fetchTransitEstimates(null)
    }

    /**
     * Unlike the other modes, a ready rideshare estimate opens rideshare options and passes the
     * whole estimates object.
     */
    fun onRideshareSelected() {
        if (shouldFetchEstimate(estimates?.rideshareEstimateProvider)) {
            fetchTransitEstimates(TransitMode.RIDESHARE)
        } else {
            eventLogger.logEvent(StringDecoder.decode("vBrF"), StringDecoder.decode("vBr0"))
            viewState.openRideshareOptions(estimates, requestParams)
        }
    }

    /**
     * Same fetch-or-open rule as onDrivingSelected, opening the walking tab.
     */
    fun onWalkingSelected() {
        if (shouldFetchEstimate(estimates?.walkingEstimateProvider)) {
            fetchTransitEstimates(TransitMode.WALKING)
        } else {
            eventLogger.logEvent(StringDecoder.decode("vBrT"), StringDecoder.decode("vBrn"))
            viewState.openTransitDetails(requestParams, TransitDetailsScreen.Tab.WALKING)
        }
    }

    /**
     * With invalid params no fetch runs, so the refreshing indicator is hidden here and nothing is
     * logged.
     */
    fun ensureDepartureTime() {
        if (!requestParams.isValid) {
            viewState.hideRefreshing()
            return
        }
        eventLogger.logEvent(StringDecoder.decode("vBrm"), StringDecoder.decode("vBrr"))

        // A departure in the past or no departure at all becomes now, and a future one is kept.
        // For example, at 09:00 a departure of 08:00 is reset to 09:00, while 10:00 stays.
        if (requestParams.departureTime != null && requestParams.departureTime?.isBeforeNow ?: false) {
            requestParams.departureTime = DateTime.now()
        } else if (requestParams.departureTime == null) {
            requestParams.departureTime = DateTime.now()
        }
        viewState.showDepartureTime(requestParams.departureTime ?: DateTime.now())
        fetchTransitEstimates(null)
    }
}
