/*
 * Drives a trip-options screen that fetches transit estimates for one TransitRequestParams and
 * shows them per mode: driving, public transport, rideshare and walking. Attaching the first view,
 * picking a location, choosing a time or searching all run a full fetch through transitService.
 * Selecting a mode whose estimate is missing or failed fetches only that mode; otherwise it opens
 * the route or rideshare screen. Each response reaches an EstimateCallback on the main thread,
 * which writes into the shared estimates field and updates the view. The date, time, location and
 * search handlers change requestParams in place, and every later fetch reads it.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.eXVGD8

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.google.android.gms.maps.model.LatLng

import com.travel.app.base.BasePresenter
import com.travel.app.trips.model.estimates.transit.EstimateProvider
import com.travel.app.trips.model.estimates.transit.RideshareEstimateProvider
import com.travel.app.trips.model.estimates.transit.TransitEstimates
import com.travel.app.trips.model.estimates.transit.TransitMode

import util.text.StringDecoder

import moxy.InjectViewState

import org.joda.time.DateTime

import retrofit2.HttpException
import retrofit2.Response

import unnamed.ApiObserver
import unnamed.AppComponent
import unnamed.BackgroundSchedulers
import unnamed.ErrorParser
import unnamed.InitialLoad
import unnamed.Injected
import unnamed.LocationType
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.TransitOptionsView
import unnamed.TransitRoute
import unnamed.UiSchedulers

@InjectViewState
class TransitOptionsPresenter(private val requestParams: TransitRequestParams) : BasePresenter<TransitOptionsView>() {
    @Injected
    internal lateinit var searchState: PreferenceStore
    @Injected
    internal lateinit var analytics: SearchFormRouter
    @Injected
    internal lateinit var transitService: TransitService

    private
    /**
     * Stays null until the first successful response, so the mode handlers and show methods must
     * cope with it being null.
     */
    var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private
    var requestGeneration = 0

    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    private
    fun showDepartureTimes() {
        viewState.showDepartureDate(departureTimeOrNow)
        viewState.showDepartureTime(departureTimeOrNow)
    }

    private
    /**
     * The controls appear only when the store holds search params. When they appear, they are
     * enabled unless the store marks those params as disabled.
     */
    fun updateSearchControls() {
        if (searchState.hasSearchParams()) {
            viewState.setSearchControlsVisible(true)
            viewState.setSearchEnabled(!searchState.isSearchParamsDisabled)
        } else {
            viewState.setSearchControlsVisible(false)
        }
    }

    /**
     * Also rerun after a location is picked. Invalid params show the incomplete state without
     * fetching, so estimates keeps whatever it held before.
     */
    @InitialLoad
    fun loadInitialState() {
        viewState.showRequestParams(requestParams)
        if (requestParams.isValid) {
            viewState.showLoading()
            updateSearchControls()
            fetchEstimates(null)
            showDepartureTimes()
        } else {
            viewState.showIncomplete()
        }
    }

    private
    fun shouldFetch(transitProvider: EstimateProvider?): Boolean {
        // Fetches when there is no provider yet, or when it is neither ok nor empty. For example,
        // a provider with isOk false and hasNoResults true is not refetched, and selecting that
        // mode opens its route instead.
        return transitProvider == null || !transitProvider.isOk() && !transitProvider.hasNoResults()
    }

    private
    fun showDrivingEstimate() {
        viewState.setDrivingEstimate(estimates?.getDrivingEstimateProvider())
    }

    private
    fun showPublicTransportEstimate() {
        viewState.setPublicTransportEstimate(estimates?.getPublicTransportEstimateProvider())
    }

    private
    fun showRideshareEstimate() {
        // The safe cast passes null when the provider is not a RideshareEstimateProvider.
        viewState.setRideshareEstimate(estimates?.getRideshareEstimateProvider() as? RideshareEstimateProvider)
    }

    private
    fun showWalkingEstimate() {
        viewState.setWalkingEstimate(estimates?.getWalkingEstimateProvider())
    }

    private
    fun showAllEstimates() {
        showRideshareEstimate()
        showPublicTransportEstimate()
        showDrivingEstimate()
        showWalkingEstimate()
    }

    private
    fun fetchEstimates(transitMode: TransitMode?) {
        // A single-mode fetch sets transitMode on a copy, so the shared requestParams keeps its
        // own mode for later full fetches.
        val params = if (transitMode != null) {
            // alter a request param for a more specific estimate
            requestParams.copy().apply { this.transitMode = transitMode }
        } else {
            requestParams
        }
        when (transitMode) {
            TransitMode.DRIVING -> viewState.setDrivingVisible(true)
            TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportVisible(true)
            TransitMode.RIDESHARE -> viewState.setRideshareVisible(true)
            TransitMode.WALKING -> viewState.setWalkingVisible(true)
            null -> {
                // Only full fetches bump the generation, so a single-mode response is dropped if a
                // full fetch started after it was sent.
                requestGeneration++
                viewState.clearEstimates()
                viewState.setDrivingVisible(false)
                viewState.setPublicTransportVisible(false)
                viewState.setRideshareVisible(false)
                viewState.setWalkingVisible(false)
            }
        }

        // The callback is built after the bump above, so it captures the generation of this
        // request.
        val callback = EstimateCallback(transitMode)
        transitService.getTransitEstimates(params, searchState)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(callback)
        // Added to disposables with the presenter's other subscriptions, so it is not left running
        // on its own.
        disposables.add(callback)
    }

    private
    /**
     * Read afresh on every access, so with no departure time set, each read gives the current
     * time.
     */
    val departureTimeOrNow: DateTime
        get() {
            return requestParams.departureTime ?: DateTime.now()
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialState()
    }

    fun showDepartureTimeLabel() {
        viewState.showDepartureTimeLabel(departureTimeOrNow)
    }

    fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        analytics.trackEvent(StringDecoder.decode("WosxI"), StringDecoder.decode("Wosx4"))
        // Adds one to monthOfYear before storing it, so a picker value of 0 is stored as month 1.
        // Changing only the date does not refetch estimates.
        requestParams.adjustDepartureDate(year, monthOfYear + 1, dayOfMonth)
        // Read once so that both views show the same instant.
        val time = departureTimeOrNow
        viewState.showDepartureDate(time)
        viewState.showDepartureDateLabel(time)
    }

    fun onDrivingSelected() {
        val drivingProvider = estimates?.getDrivingEstimateProvider()
        if (shouldFetch(drivingProvider)) {
            fetchEstimates(TransitMode.DRIVING)
        } else {
            analytics.trackEvent(StringDecoder.decode("Wosxf"), StringDecoder.decode("Wosxl"))
            viewState.openRoute(requestParams, TransitRoute.Type.DRIVING)
        }
    }

    fun onLocationTypeSelected(locationType: LocationType) {
        val useDestination = LocationType.ORIGIN == locationType
        val analyticsEvent = if (useDestination) StringDecoder.decode("Wosxk") else StringDecoder.decode("Wosxc")
        analytics.trackEvent(StringDecoder.decode("WosxJ"), analyticsEvent)
        viewState.showLocationTypeSelection(locationType)
    }

    fun onLocationPicked(locationType: LocationType, location: LatLng, locationLabel: String) {
        requestParams.setLocation(locationType, location, locationLabel)
        // Reloading revalidates the changed params and refetches only if they are now valid.
        loadInitialState()
    }

    fun onPublicTransportSelected() {
        val publicTransportProvider = estimates?.getPublicTransportEstimateProvider()
        if (shouldFetch(publicTransportProvider)) {
            fetchEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            analytics.trackEvent(StringDecoder.decode("Wosx8"), StringDecoder.decode("WosxF"))
            viewState.openRoute(requestParams, TransitRoute.Type.PUBLIC_TRANSPORT)
        }
    }

    fun onDepartureTimeRefreshed() {
        viewState.showDepartureDateLabel(departureTimeOrNow)
    }

    fun onTimeSelected(hourOfDay: Int, minute: Int) {
        analytics.trackEvent(StringDecoder.decode("WosxP"), StringDecoder.decode("WosxD"))
        requestParams.adjustDepartureTime(hourOfDay, minute)
        viewState.showDepartureTime(departureTimeOrNow)
        fetchEstimates(null)
    }

    fun onRideshareSelected() {
        val rideshareProvider = estimates?.getRideshareEstimateProvider()
        if (shouldFetch(rideshareProvider)) {
            fetchEstimates(TransitMode.RIDESHARE)
        } else {
            analytics.trackEvent(StringDecoder.decode("Wosx0"), StringDecoder.decode("WosxB"))

            viewState.openRideshare(estimates, requestParams)
        }
    }

    fun onWalkingSelected() {
        val walkingProvider = estimates?.getWalkingEstimateProvider()
        if (shouldFetch(walkingProvider)) {
            fetchEstimates(TransitMode.WALKING)
        } else {
            analytics.trackEvent(StringDecoder.decode("Wosx7"), StringDecoder.decode("Wosxj"))
            viewState.openRoute(requestParams, TransitRoute.Type.WALKING)
        }
    }

    fun onSearchRequested() {
        // Invalid params only clear the loading indicator; no fetch and no analytics event happen.
        if (!requestParams.isValid) {
            viewState.hideLoading()
            return
        }
        analytics.trackEvent(StringDecoder.decode("WosxS"), StringDecoder.decode("Wosxd"))

        // A missing or past departure time is replaced with now before fetching, so a search never
        // asks about a time that has already gone.
        if (requestParams.departureTime == null || requestParams.departureTime?.isBeforeNow == true) {
            requestParams.departureTime = DateTime.now()
        }

        viewState.showDepartureTime(requestParams.departureTime ?: DateTime.now())

        fetchEstimates(null)
    }

    /**
     * Handles one fetch. transitMode is null for a full fetch and set for a single-mode fetch, and
     * that decides whether the body replaces all estimates or only one mode's.
     */
    private inner class EstimateCallback constructor(val transitMode: TransitMode?) : ApiObserver<Response<TransitEstimates>>() {
        private val generation = requestGeneration

        override fun onSuccess(response: Response<TransitEstimates>) {
            // Stale responses from before the latest full fetch are ignored entirely, including
            // their errors.
            if (generation != requestGeneration) return
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // A single-mode success updates only that mode's row and does not call
                // hideLoading.
                if (transitMode != null) {
                    // a single estimate has been requested
                    if (estimates == null) {
                        // initialize estimates
                        estimates = TransitEstimates()
                    }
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
                    // all estimates have been requested
                    estimates = body
                    finishLoading()
                }
            } else {
                Logger.warn(StringDecoder.decode("Wosxh"))
                // Covers both a non-2xx status and a successful response with an empty body, and
                // passes the parsed message to the error view.
                showError(ErrorParser.messageFor(HttpException(response)))
            }
        }

        fun showError(serviceErrorMessage: String? = null) {
            // Errors still redraw all estimates from whatever estimates holds and hide loading
            // before the error is shown.
            finishLoading()
            viewState.showServiceError(serviceErrorMessage)
        }

        fun finishLoading() {
            showAllEstimates()
            viewState.hideLoading()
        }

        override fun onError(error: Throwable) {
            // A transport failure shows the service error without a message.
            if (generation != requestGeneration) return
            Logger.error(error, StringDecoder.decode("WosxX"))
            showError()
        }
    }
}
