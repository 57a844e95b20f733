/*
 * Drives a transit-options screen: it validates one mutable TransitRequestParams, asks
 * TransitService for transport estimates off the calling thread and pushes the results and
 * selection state into TransitView. A full fetch (mode null) replaces the whole
 * TransportEstimates. Tapping a mode whose estimate is missing or failed refetches only that mode
 * and merges it into the held estimates, while a usable estimate opens a map picker or rideshare
 * options instead. Date, time and location handlers edit requestParams in place, then redisplay or
 * refetch. requestGeneration, and the copy each callback captures, let a later full fetch discard
 * replies to earlier requests.
 */
package com.travel.app.trips.transit

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.google.android.gms.maps.model.LatLng
import moxy.InjectViewState
import javax.inject.Inject
import com.example.app.data.model.itinerary.transit.EstimateProvider
import com.example.app.data.model.itinerary.transit.TransitMode
import com.example.app.data.model.itinerary.transit.TransportEstimates
import com.example.app.data.model.itinerary.transit.UberProvider
import com.travel.app.base.BasePresenter
import org.joda.time.DateTime
import util.crypto.StringDecoder
import retrofit2.HttpException
import retrofit2.Response
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.ApplicationComponent
import unnamed.ConfigManager
import unnamed.Di
import unnamed.ErrorUtils
import unnamed.LocationType
import unnamed.MapLauncher
import unnamed.MethodMarker
import unnamed.N06
import unnamed.TransitView
import unnamed.X65

/**
 * The params object passed in is shared and edited in place by the date, time, location and search
 * handlers, so every later fetch sees those edits; only single-mode fetches work on a copy.
 */
@InjectViewState
class TransitOptionsPresenter(private val requestParams: TransitRequestParams) : BasePresenter<TransitView>() {

    /**
     * Filled by the injector call in init during construction, so all three are set before any
     * handler or onFirstViewAttach runs.
     */
    @Inject lateinit var transitService: TransitService
    @Inject lateinit var searchSettings: ConfigManager
    @Inject lateinit var tracker: AnalyticsTracker

    /**
     * Null until the first successful reply; while it is null the show methods pass null providers
     * to the view.
     */
    private var estimates: TransportEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0

    init {
        (getAppComponent() as ApplicationComponent.Injector).injectTransitOptionsMembers(this)
    }

    /**
     * Re-reads requestParams on each access and falls back to the clock when no departure is set,
     * so two reads in a row can give slightly different instants.
     */
    private val departureTimeOrNow: DateTime
        get() {
            val departure = requestParams.departureTime
            return departure ?: DateTime.now()
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only the first attach starts the initial full fetch; later re-attaches do not refetch.
        refreshTransit()
    }

    @MethodMarker
    fun refreshTransit() {
        viewState.setRequestParams(requestParams)
        // Invalid params stop here, before the loading indicator is shown or any request is sent.
        if (!isValid(requestParams)) {
            viewState.showInvalidParams()
            return
        }

        viewState.showLoading()
        updateBookingState()
        // Null selects a full fetch, which also clears every mode selection and bumps the
        // generation.
        requestEstimates(null)
        showDepartureTime()
    }

    private fun updateBookingState() {
        // Booking can only become visible while estimates are visible, and only when checkout is
        // disabled.
        if (searchSettings.isMapEnabled) {
            viewState.setEstimatesVisible(true)
            viewState.setBookingVisible(!searchSettings.isCheckoutEnabled)
        } else {
            viewState.setEstimatesVisible(false)
        }
    }

    private fun showDepartureTime() {
        viewState.setDepartureDate(departureTimeOrNow)
        viewState.setDepartureTime(departureTimeOrNow)
    }

    private fun requestEstimates(newMode: TransitMode?) {
        // A specific mode gets a copy with that mode set, so the shared requestParams keeps its
        // own mode; a null mode sends the shared object itself.
        val newRequestParams =
            if (newMode != null) requestParams.copy().also { it.transitMode = newMode }
            else requestParams

        when (newMode) {
            TransitMode.DRIVING -> viewState.setDrivingSelected(true)
            TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicSelected(true)
            TransitMode.RIDESHARE -> viewState.setRideshareSelected(true)
            TransitMode.WALKING -> viewState.setWalkingSelected(true)
            else -> {
                // Only full fetches bump the counter, so a full fetch invalidates every in-flight
                // callback, while single-mode refetches never invalidate each other.
                requestGeneration++
                viewState.clearSelection()
                viewState.setDrivingSelected(false)
                viewState.setPublicSelected(false)
                viewState.setRideshareSelected(false)
                viewState.setWalkingSelected(false)
            }
        }

        // Created after the bump above, so it captures the new generation.
        val callback = TransitEstimateCallback(newMode)
        transitService.getTransitEstimates(newRequestParams, searchSettings)
            .subscribeOn(X65.d())
            .observeOn(Di.c())
            .subscribe(callback)

        disposables.add(callback)
    }

    private inner class TransitEstimateCallback(val transitMode: TransitMode?) : ApiCallback<Response<TransportEstimates>>() {
        /**
         * Captured once at construction. Example: a full fetch raises the counter to 1 and its
         * callback keeps 1; a driving tap then creates a callback that also keeps 1; a time change
         * raises the counter to 2, so both earlier replies return early.
         */
        private val generation = requestGeneration

        override fun onSuccess(transitEstimates: Response<TransportEstimates>) {
            if (generation != requestGeneration) return
            val body = transitEstimates.body()
            // A non-2xx reply or an empty body takes the error path; the body check also lets body
            // be used as non-null below.
            if (transitEstimates.isSuccessful && body != null) {
                if (transitMode != null) {
                    // A single mode was requested: only its estimates are replaced
                    if (estimates == null) estimates = TransportEstimates()

                    // estimates was made non-null just above, so the safe calls always run; only
                    // the requested mode's provider is replaced and re-rendered, and the loading
                    // indicator is left as it is.
                    when (transitMode) {
                        TransitMode.DRIVING -> {
                            estimates?.replaceDrivingEstimates(body)
                            showDrivingEstimate()
                        }

                        TransitMode.PUBLIC_TRANSPORT -> {
                            estimates?.replacePublicTransportEstimates(body)
                            showPublicTransportEstimate()
                        }

                        TransitMode.RIDESHARE -> {
                            estimates?.replaceRideShareEstimates(body)
                            showRideshareEstimate()
                        }

                        TransitMode.WALKING -> {
                            estimates?.replaceWalkingEstimates(body)
                            showWalkingEstimate()
                        }
                    }
                } else {
                    // A full reply replaces all modes at once and is the only success path that
                    // hides loading.
                    estimates = body
                    showAllEstimates()
                    viewState.hideLoading()
                }
            } else {
                N06.a.x(StringDecoder.decode("PVGe"))
                // Wrapping the failed Response in HttpException lets ErrorUtils derive a service
                // message for the view.
                showError(ErrorUtils.getServiceErrorMessage(HttpException(transitEstimates)))
            }
        }

        override fun onError(e: Throwable) {
            // Stale failures are dropped the same way as stale successes.
            if (generation != requestGeneration) return
            N06.a.f(e, StringDecoder.decode("PVGS"))
            showError()
        }

        private fun showError(serviceErrorMessage: String? = null) {
            // Renders whatever estimates are held, possibly null, before hiding loading and
            // showing the error; onError passes no message, so the view gets null.
            showAllEstimates()
            viewState.hideLoading()
            viewState.showError(serviceErrorMessage)
        }
    }

    private fun showAllEstimates() {
        showRideshareEstimate()
        showPublicTransportEstimate()
        showDrivingEstimate()
        showWalkingEstimate()
    }

    private fun isEstimateUnusable(transitEstimateProvider: EstimateProvider?): Boolean {
        // Null counts as unusable, as does a provider that is not ok for a reason other than
        // having no results; a not-ok provider whose hasNoResults() is true counts as usable.
        return transitEstimateProvider == null || (!transitEstimateProvider.isOk && !transitEstimateProvider.hasNoResults())
    }

    private fun showRideshareEstimate() {
        // The safe cast passes on only an UberProvider; any other provider type reaches the view
        // as null.
        val uberProvider = estimates?.rideshareEstimateProvider as? UberProvider
        viewState.renderRideshareEstimate(uberProvider)
    }

    private fun showPublicTransportEstimate() {
        val estimate = estimates?.publicTransportEstimateProvider
        viewState.renderPublicTransportEstimate(estimate)
    }

    private fun showDrivingEstimate() {
        val estimate = estimates?.drivingEstimateProvider
        viewState.renderDrivingEstimate(estimate)
    }

    private fun showWalkingEstimate() {
        val estimate = estimates?.walkingEstimateProvider
        viewState.renderWalkingEstimate(estimate)
    }

    fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        tracker.tracker(StringDecoder.decode("PVGV2"), StringDecoder.decode("PVGVf"))
        // monthOfYear is shifted by one first, so 0 arrives as month 1; a date change redisplays
        // but does not refetch.
        adjustDepartureDate(requestParams, year, monthOfYear + 1, dayOfMonth)
        val departure = departureTimeOrNow
        viewState.setDepartureDate(departure)
        viewState.setArrivalTime(departure)
    }

    fun onDrivingSelected() {
        // An unusable driving estimate triggers a driving-only refetch instead of opening the
        // picker; the other three mode handlers follow the same pattern.
        if (isEstimateUnusable(estimates?.drivingEstimateProvider)) {
            requestEstimates(TransitMode.DRIVING)
        } else {
            tracker.tracker(StringDecoder.decode("PVGV9"), StringDecoder.decode("PVGVx"))
            viewState.openMapPicker(requestParams, MapLauncher.Mode.DRIVING)
        }
    }

    fun onLocationTypeSelected(locationType: LocationType) {
        val action = if (LocationType.ORIGIN == locationType) StringDecoder.decode("PVGVI") else StringDecoder.decode("PVGV3")
        tracker.tracker(StringDecoder.decode("PVGV1"), action)
        viewState.setLocationType(locationType)
    }

    fun onLocationPicked(locationType: LocationType, location: LatLng, locationLabel: String) {
        // Edits the shared params, then reruns the full refresh, including validation.
        setLocation(requestParams, locationType, location, locationLabel)
        refreshTransit()
    }

    fun onPublicTransportSelected() {
        if (isEstimateUnusable(estimates?.publicTransportEstimateProvider)) {
            requestEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            tracker.tracker(StringDecoder.decode("PVGVb"), StringDecoder.decode("PVGVX"))
            viewState.openMapPicker(requestParams, MapLauncher.Mode.TRANSIT)
        }
    }

    fun showArrivalTime() {
        viewState.setArrivalTime(departureTimeOrNow)
    }

    fun onTimeSelected(hours: Int, minutes: Int) {
        tracker.tracker(StringDecoder.decode("PVGVg"), StringDecoder.decode("PVGVl"))
        adjustDepartureTime(requestParams, hours, minutes)
        viewState.setDepartureTime(departureTimeOrNow)
        // Unlike a date change, a time change refetches every mode.
        requestEstimates(null)
    }

    fun onRideshareSelected() {
        if (isEstimateUnusable(estimates?.rideshareEstimateProvider)) {
            requestEstimates(TransitMode.RIDESHARE)
        } else {
            tracker.tracker(StringDecoder.decode("PVGVy"), StringDecoder.decode("PVGVN"))
            viewState.showRideshareOptions(estimates, requestParams)
        }
    }

    fun onWalkingSelected() {
        if (isEstimateUnusable(estimates?.walkingEstimateProvider)) {
            requestEstimates(TransitMode.WALKING)
        } else {
            tracker.tracker(StringDecoder.decode("PVGVp"), StringDecoder.decode("PVGV0"))
            viewState.openMapPicker(requestParams, MapLauncher.Mode.WALKING)
        }
    }

    fun onSearchRequested() {
        // Invalid params only hide loading here, without the invalid-params view that
        // refreshTransit shows.
        if (!isValid(requestParams)) {
            viewState.hideLoading()
            return
        }

        tracker.tracker(StringDecoder.decode("PVGV6"), StringDecoder.decode("PVGVr"))
        // A missing or past departure is moved to now: one set an hour ago becomes the current
        // instant, while one set for tomorrow stays.
        if (requestParams.departureTime == null || departureTimeOrNow.isBeforeNow) {
            requestParams.departureTime = DateTime.now()
        }

        viewState.setDepartureTime(departureTimeOrNow)
        requestEstimates(null)
    }

    fun showDepartureDate() {
        viewState.showDatePicker(departureTimeOrNow)
    }
}
