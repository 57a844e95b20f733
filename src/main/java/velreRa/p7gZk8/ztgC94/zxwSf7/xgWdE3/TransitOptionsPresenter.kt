/*
 * Drives a screen that shows trip estimates for four travel modes (driving, public transport,
 * rideshare and walking), using one shared requestParams object that the date, time and location
 * handlers change in place. A full fetch (mode null) hides every mode row, replaces the whole
 * estimate set when it succeeds, and then pushes each mode's provider to the view and hides
 * loading. A per-mode fetch runs when the user taps a mode whose provider is missing or has
 * failed. It merges only that mode into the existing set. Each full fetch increments
 * requestGeneration, and callbacks made under an earlier value drop their result, so a late older
 * response cannot overwrite newer data.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.xgWdE3

import com.travel.mobile.base.BasePresenter
import com.travel.mobile.trips.model.api.transit.EstimateProvider
import com.travel.mobile.trips.model.api.transit.RideshareEstimateProvider
import com.travel.mobile.trips.model.api.transit.TransitEstimates
import com.travel.mobile.trips.model.api.transit.TransitMode

import bDR9H1.InjectViewState

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.google.android.gms.maps.model.LatLng

import org.joda.time.DateTime

import util.text.StringDecoder

import retrofit2.HttpException
import retrofit2.Response

import unnamed.AnalyticsTracker
import unnamed.ApiObserver
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.Di
import unnamed.JE6
import unnamed.LocationType
import unnamed.TZ5
import unnamed.TransitNavigation
import unnamed.TransitOptionsView
import unnamed.getServiceErrorMessage
import unnamed.op5
import unnamed.rE2
import unnamed.w65

@InjectViewState
class TransitOptionsPresenter(val requestParams: TransitRequestParams) : BasePresenter<TransitOptionsView>() {
    @rE2
    lateinit var preferences: AppConfig
    @rE2
    lateinit var tracker: AnalyticsTracker
    @rE2
    lateinit var transitService: TransitService
    /**
     * Stays null until the first successful response. A full fetch swaps in the whole body, while
     * a per-mode fetch first creates an empty set if needed and then replaces one mode.
     */
    private var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0
    /**
     * Falls back to the current time when no departure is set, so the view always gets a non-null
     * value. Because now() is called on each read, two reads can return slightly different times.
     */
    private val departureTime: DateTime
        private get() = requestParams.departureTime ?: DateTime.now()

    /**
     * Fills the lateinit fields. It must run before any handler reads preferences, tracker or
     * transitService, or that read throws.
     */
    init {
        (appComponent() as AppComponent.AppComponentBuilder).inject(this)
    }

    private fun showDepartureDateTime() {
        viewState.setDepartureDate(departureTime)
        viewState.setDepartureTime(departureTime)
    }

    /**
     * The secondary button is shown only when transit is enabled and preferences are not
     * primary-only. When transit is disabled, the button's visibility is left as it was.
     */
    private fun updateTransitAvailability() {
        if (preferences.isTransitEnabled) {
            viewState.setTransitVisible(true)
            viewState.setSecondaryButtonVisible(!preferences.isPrimaryOnly)
        } else {
            viewState.setTransitVisible(false)
        }
    }

    @JE6
    fun loadTransitOptions() {
        // The params go to the view before validation, so the view holds them even when the
        // invalid-params state is shown. In that case no loading is shown and no fetch starts.
        viewState.setRequestParams(requestParams)
        if (isValid(requestParams)) {
            viewState.showLoading()
            updateTransitAvailability()
            fetchTransitEstimates(null)
            showDepartureDateTime()
        } else {
            viewState.showInvalidParams()
        }
    }

    /**
     * Null means this mode has not loaded yet, so a refresh is needed. A provider that is not ok
     * is retried unless its only problem is having no results, which counts as final. For example,
     * an ok provider returns false and the caller opens details instead.
     */
    private fun needsRefresh(provider: EstimateProvider?): Boolean {
        return if (null != provider) {
            !provider.isOk && !provider.hasNoResults()
        } else {
            true
        }
    }

    private fun pushDrivingEstimate() {
        val provider: EstimateProvider? = estimates?.getDrivingEstimateProvider()
        viewState.setDrivingEstimate(provider)
    }

    private fun pushPublicTransportEstimate() {
        val provider: EstimateProvider? = estimates?.getPublicTransportEstimateProvider()
        viewState.setPublicTransportEstimate(provider)
    }

    private fun pushRideshareEstimate() {
        val provider: EstimateProvider? = estimates?.getRideshareEstimateProvider()
        // Any provider that is not a RideshareEstimateProvider is passed as null.
        viewState.setRideshareEstimate(if (provider is RideshareEstimateProvider) provider else null)
    }

    private fun pushWalkingEstimate() {
        val provider: EstimateProvider? = estimates?.getWalkingEstimateProvider()
        viewState.setWalkingEstimate(provider)
    }

    private fun pushAllEstimates() {
        pushRideshareEstimate()
        pushPublicTransportEstimate()
        pushDrivingEstimate()
        pushWalkingEstimate()
    }

    fun fetchTransitEstimates(mode: TransitMode?) {
        // A per-mode request works on a copy, so setting its mode does not leak into the shared
        // params used by later full fetches and by navigation.
        var requestParams: TransitRequestParams = requestParams
        if (mode != null) {
            requestParams = requestParams.copy()
            requestParams.setTransitMode(mode)
        }
        when (mode) {
            // A per-mode fetch only makes its own row visible and does not touch
            // requestGeneration, so in-flight callbacks keep their result.
            TransitMode.DRIVING -> viewState.setDrivingVisible(true)
            TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportVisible(true)
            TransitMode.RIDESHARE -> viewState.setRideshareVisible(true)
            TransitMode.WALKING -> viewState.setWalkingVisible(true)
            else -> {
                // This increment happens before EstimatesCallback is built, so the new callback
                // captures the new generation. Every older callback, including per-mode ones, is
                // then ignored.
                requestGeneration++
                viewState.hideDuration()
                viewState.setDrivingVisible(false)
                viewState.setPublicTransportVisible(false)
                viewState.setRideshareVisible(false)
                viewState.setWalkingVisible(false)
            }
        }
        val observable: op5<Response<TransitEstimates>> = transitService.getTransitEstimates(requestParams, preferences)
                .c1(w65.d())
                .H0(Di.c())
        val observer: EstimatesCallback = EstimatesCallback(mode)
        // The observer is also added to disposables so it can be disposed together with the
        // presenter's other subscriptions.
        observable.b(observer)
        disposables.b(observer)
    }

    fun onDepartureDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        tracker.trackEvent(StringDecoder.decode("qU2g"), StringDecoder.decode("qU2V"))
        // The month is shifted by one before the adjustment, so a received 0 becomes 1. Unlike a
        // time change, a date change starts no fetch.
        adjustDepartureDate(requestParams, year, monthOfYear + 1, dayOfMonth)
        val departureTime: DateTime = departureTime
        viewState.setDepartureDate(departureTime)
        // The arrival field is set to the departure time.
        viewState.setArrivalTime(departureTime)
    }

    fun onDrivingSelected() {
        val provider: EstimateProvider? = estimates?.getDrivingEstimateProvider()
        // Only the tapped mode is refetched when its estimate is unusable. Otherwise the tap is
        // tracked and details open with the shared params.
        if (needsRefresh(provider)) {
            fetchTransitEstimates(TransitMode.DRIVING)
        } else {
            tracker.trackEvent(StringDecoder.decode("qU2G"), StringDecoder.decode("qU2e"))
            viewState.openTransitDetails(requestParams, TransitNavigation.Screen.DRIVING)
        }
    }

    fun onLocationTypeSelected(locationType: LocationType) {
        val action: String = if (LocationType.ORIGIN == locationType) StringDecoder.decode("qU2s") else StringDecoder.decode("qU2j")
        tracker.trackEvent(StringDecoder.decode("qU2X"), action)
        viewState.setLocationType(locationType)
    }

    /**
     * Mutates the shared params and then reruns the full load, which validates them again and
     * starts a full fetch.
     */
    fun onLocationSelected(locationType: LocationType, location: LatLng, locationLabel: String) {
        setLocation(requestParams, locationType, location, locationLabel)
        loadTransitOptions()
    }

    fun onPublicTransportSelected() {
        val provider: EstimateProvider? = estimates?.getPublicTransportEstimateProvider()
        if (needsRefresh(provider)) {
            fetchTransitEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            tracker.trackEvent(StringDecoder.decode("qU2U6"), StringDecoder.decode("qU2Uy"))
            viewState.openTransitDetails(requestParams, TransitNavigation.Screen.PUBLIC_TRANSPORT)
        }
    }

    fun onDepartureDateClicked() {
        viewState.showDatePicker(departureTime)
    }

    fun showArrivalTime() {
        val departureTime: DateTime = departureTime
        viewState.setArrivalTime(departureTime)
    }

    fun onDepartureTimeSelected(hourOfDay: Int, minute: Int) {
        tracker.trackEvent(StringDecoder.decode("qU2UP"), StringDecoder.decode("qU2Ui"))
        adjustDepartureTime(requestParams, hourOfDay, minute)
        viewState.setDepartureTime(departureTime)
        fetchTransitEstimates(null)
    }

    fun onRideshareSelected() {
        val provider: EstimateProvider? = estimates?.getRideshareEstimateProvider()
        if (needsRefresh(provider)) {
            fetchTransitEstimates(TransitMode.RIDESHARE)
        } else {
            tracker.trackEvent(StringDecoder.decode("qU2Uk"), StringDecoder.decode("qU2UL"))
            // Rideshare passes the whole estimate set instead of opening a details screen.
            viewState.showRideshareOptions(estimates, requestParams)
        }
    }

    fun onWalkingSelected() {
        val provider: EstimateProvider? = estimates?.getWalkingEstimateProvider()
        if (needsRefresh(provider)) {
            fetchTransitEstimates(TransitMode.WALKING)
        } else {
            tracker.trackEvent(StringDecoder.decode("qU2UM"), StringDecoder.decode("qU2UR"))
            viewState.openTransitDetails(requestParams, TransitNavigation.Screen.WALKING)
        }
    }

    /**
     * When the params are invalid, this only hides loading, with no tracking and no fetch.
     */
    fun ensureDepartureTime() {
        if (!isValid(requestParams)) {
            viewState.hideLoading()
            return
        }
        tracker.trackEvent(StringDecoder.decode("qU2UH"), StringDecoder.decode("qU2UJ"))
        // Clamps the departure to now if it is missing or already past, and leaves a future time
        // unchanged. For example, a 10:00 departure checked at 10:05 becomes 10:05.
        if (null != requestParams.departureTime) {
            if (requestParams.departureTime?.isBeforeNow() == true) {
                requestParams.departureTime = DateTime.now()
            }
        } else {
            requestParams.departureTime = DateTime.now()
        }
        viewState.setDepartureTime(departureTime)
        fetchTransitEstimates(null)
    }

    /**
     * The initial load runs once, when the first view attaches.
     */
    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTransitOptions()
    }

    private inner class EstimatesCallback(val mode: TransitMode?) : ApiObserver<Response<TransitEstimates>>() {
        /**
         * Captured when the callback is created inside fetchTransitEstimates, which is after any
         * increment that call makes.
         */
        private val generation = requestGeneration

        public override fun onSuccess(response: Response<TransitEstimates>) {
            // A stale response is dropped entirely. It does not even hide loading, because the
            // newer request will do that.
            if (generation != requestGeneration) return
            val body: TransitEstimates? = response.body()
            // The response is accepted only if the HTTP status is successful and a body is
            // present. Anything else goes to the error path.
            if (response.isSuccessful() && null != body) {
                // The per-mode path pushes only its own estimate and never calls finishLoading.
                if (null != mode) {
                    if (null == estimates) {
                        estimates = TransitEstimates()
                    }
                    when (mode) {
                        TransitMode.DRIVING -> {
                            estimates?.replaceDrivingEstimates(body)
                            pushDrivingEstimate()
                        }
                        TransitMode.PUBLIC_TRANSPORT -> {
                            estimates?.replacePublicTransportEstimates(body)
                            pushPublicTransportEstimate()
                        }
                        TransitMode.RIDESHARE -> {
                            estimates?.replaceRideShareEstimates(body)
                            pushRideshareEstimate()
                        }
                        TransitMode.WALKING -> {
                            estimates?.replaceWalkingEstimates(body)
                            pushWalkingEstimate()
                        }
                    }
                } else {
                    // A full result replaces every mode at once, then all four estimates are
                    // pushed.
                    estimates = body
                    finishLoading()
                }
            } else {
                TZ5.x(StringDecoder.decode("qU2l"))
                showError(getServiceErrorMessage(HttpException(response)))
            }
        }

        public override fun onError(error: Throwable) {
            if (generation != requestGeneration) return
            TZ5.f(error, StringDecoder.decode("qU2o"))
            showError()
        }

        /**
         * Even on error, the estimates currently held (possibly null) are pushed and loading is
         * hidden before the message is shown.
         */
        fun showError(serviceErrorMessage: String? = null) {
            finishLoading()
            viewState.showError(serviceErrorMessage)
        }

        fun finishLoading() {
            pushAllEstimates()
            viewState.hideLoading()
        }
    }
}
