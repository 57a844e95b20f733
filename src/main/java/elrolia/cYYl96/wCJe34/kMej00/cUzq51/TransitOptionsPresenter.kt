/*
 * Drives the transit options screen: it checks that the request parameters are complete, fetches
 * estimates for every travel mode at once, and re-fetches a single mode when the user taps a mode
 * whose estimate is missing. A tapped mode whose estimate is already present is tracked and opened
 * as directions or rideshare instead. The presenter shares two pieces of state with its callbacks:
 * `estimates`, which full fetches replace and single-mode fetches merge into, and
 * `requestGeneration`, which lets callbacks recognise stale responses. Injection in `init` must
 * finish before `onFirstViewAttach` starts the first load.
 */
package elrolia.cYYl96.wCJe34.kMej00.cUzq51

import moxy.InjectViewState
import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.google.android.gms.maps.model.LatLng
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.TransitService
import com.travel.app.transport.data.model.transit.RideshareEstimateProvider
import com.travel.app.transport.data.model.transit.TransitEstimates
import com.travel.app.transport.data.model.transit.TransitMode
import com.travel.app.transport.data.model.transit.EstimateProvider
import com.travel.app.mvp.BasePresenter
import org.joda.time.DateTime
import util.text.StringDecoder
import retrofit2.HttpException
import retrofit2.Response
import unnamed.CarAnalytics
import unnamed.Directions
import unnamed.DisposableCallback
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.Injector
import unnamed.LocationType
import unnamed.Log
import unnamed.RequiresMainThread
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.ServiceErrors
import unnamed.TransitOptionsView

@InjectViewState
class TransitOptionsPresenter(val requestParams: TransitRequestParams) : BasePresenter<TransitOptionsView>() {

    @Inject
    lateinit var transitService: TransitService
    @Inject
    lateinit var analytics: CarAnalytics
    @Inject
    lateinit var preferences: FeatureFlags

    /**
     * Stays null until the first successful response. A full fetch replaces it outright, while a
     * single-mode fetch creates an empty container if needed and replaces only that mode's part.
     */
    private var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0

    init {
        (getComponent() as Injector.AppComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEstimates()
    }

    @RequiresMainThread
    private fun loadEstimates() {
        // The parameters are shown whether or not they are valid. Only complete parameters lead to
        // a request; incomplete ones switch the view to its incomplete state and send nothing.
        // Runs on first attach and again after every location change.
        viewState.showRequestParams(requestParams)

        if (isValid(requestParams)) {
            viewState.showOptions()
            updateSelectionState()
            fetchEstimates(null)
            showDepartureTime()
        } else {
            viewState.showIncompleteParams()
        }
    }

    private fun updateSelectionState() {
        // The opt-in control is shown only when opt-in is available, and it is checked exactly
        // when the user has not opted out.
        if (preferences.isOptInAvailable()) {
            viewState.setOptInVisible(true)
            viewState.setOptInChecked(!this.preferences.isOptedOut())
        } else {
            viewState.setOptInVisible(false)
        }
    }

    private fun isEstimateMissing(transitProvider: EstimateProvider?): Boolean {
        // A mode counts as present when its provider succeeded or explicitly returned no results.
        // For example, a provider with isOk false and hasNoResults false is missing and is
        // re-fetched, while one with no results opens directly.
        return transitProvider == null || !(transitProvider.isOk || transitProvider.hasNoResults())
    }

    /* --------------------------------------------------------------------
     *  User interaction methods
     *---------------------------------------------------------------------*/

    fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        analytics.trackEvent(StringDecoder.decode("3DMDb"), StringDecoder.decode("3DMDf"))
        adjustDepartureDate(requestParams, year, monthOfYear + 1, dayOfMonth) // joda months are 1-12
        // Choosing a date does not fetch anything; it opens the time picker, and the fetch happens
        // in onTimeSelected.
        val time = getDepartureDateTime()
        viewState.setDepartureDate(time)
        viewState.showTimePicker(time)
    }

    fun onDrivingSelected() {
        // The four mode handlers share one pattern: a missing estimate triggers a fetch for that
        // mode only, showing just that mode's spinner, and a present one is tracked and then
        // opened.
        if (isEstimateMissing(estimates?.drivingEstimateProvider)) {
            fetchEstimates(TransitMode.DRIVING)
        } else {
            analytics.trackEvent(StringDecoder.decode("3DMDM"), StringDecoder.decode("3DMDE"))
            viewState.openDirections(requestParams, Directions.Mode.DRIVING)
        }
    }

    fun onLocationTypeSelected(locationType: LocationType) {
        val isOrigin = locationType == LocationType.ORIGIN
        val itemName = if (isOrigin) StringDecoder.decode("3DMDZ") else StringDecoder.decode("3DMDR")
        analytics.trackEvent(StringDecoder.decode("3DMD4"), itemName)
        viewState.showLocationPicker(locationType)
    }

    fun onLocationSelected(locationType: LocationType, location: LatLng, locationLabel: String) {
        setLocation(requestParams, locationType, location, locationLabel)
        // Re-running the whole load re-validates the changed parameters and, if they are complete,
        // re-fetches every mode.
        loadEstimates()
    }

    fun onTransitSelected() {
        if (isEstimateMissing(estimates?.publicTransportEstimateProvider)) {
            fetchEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            analytics.trackEvent(StringDecoder.decode("3DMDp"), StringDecoder.decode("3DMD5"))
            viewState.openDirections(requestParams, Directions.Mode.TRANSIT)
        }
    }

    fun onTimeSelected(hourOfDay: Int, minute: Int) {
        analytics.trackEvent(StringDecoder.decode("3DMDl"), StringDecoder.decode("3DMD1"))
        adjustDepartureTime(requestParams, hourOfDay, minute)
        viewState.setDepartureTime(getDepartureDateTime())
        fetchEstimates(null)
    }

    fun onRideshareSelected() {
        if (isEstimateMissing(estimates?.rideshareEstimateProvider)) {
            fetchEstimates(TransitMode.RIDESHARE)
        } else {
            analytics.trackEvent(StringDecoder.decode("3DMDB"), StringDecoder.decode("3DMDP"))
            // Rideshare receives the whole estimates object, not only its own provider.
            viewState.openRideshare(estimates, requestParams)
        }
    }

    fun onWalkingSelected() {
        if (isEstimateMissing(estimates?.walkingEstimateProvider)) {
            fetchEstimates(TransitMode.WALKING)
        } else {
            analytics.trackEvent(StringDecoder.decode("3DMDF"), StringDecoder.decode("3DMDw"))
            viewState.openDirections(requestParams, Directions.Mode.WALKING)
        }
    }

    fun onSearchClicked() {
        if (!isValid(requestParams)) {
            // Incomplete parameters only dismiss the loading indicator; no request is sent.
            viewState.hideLoading()
            return
        }

        analytics.trackEvent(StringDecoder.decode("3DMDy"), StringDecoder.decode("3DMDH"))

        // Departure time falls back to now when unset or already past
        if (requestParams.departureTime == null || requestParams.departureTime?.isBeforeNow == true) {
            requestParams.departureTime = DateTime.now()
        }

        viewState.setDepartureTime(requestParams.departureTime ?: DateTime.now())
        fetchEstimates(null)
    }

    /* --------------------------------------------------------------------
     *  Network calls methods
     *---------------------------------------------------------------------*/

    private fun fetchEstimates(transitMode: TransitMode?) {
        // A full fetch (null mode) sends the shared requestParams itself. A single-mode fetch sets
        // the mode on a copy, so requestParams keeps its own transitMode.
        var requestParamsClone: TransitRequestParams = requestParams
        if (transitMode != null) {
            requestParamsClone = requestParams.copy()
            (requestParamsClone).transitMode = transitMode
        }

        when (transitMode) {
            TransitMode.DRIVING -> viewState.setDrivingLoading(true)
            TransitMode.PUBLIC_TRANSPORT -> viewState.setTransitLoading(true)
            TransitMode.RIDESHARE -> viewState.setRideshareLoading(true)
            TransitMode.WALKING -> viewState.setWalkingLoading(true)
            else -> {
                // Every full fetch makes all outstanding callbacks stale, including single-mode
                // ones. For example, if a driving fetch is sent at generation 2 and the user then
                // picks a new time, the generation becomes 3 and the driving response is dropped;
                // its spinner is cleared just below.
                requestGeneration++
                viewState.showLoading()
                viewState.setDrivingLoading(false)
                viewState.setTransitLoading(false)
                viewState.setRideshareLoading(false)
                viewState.setWalkingLoading(false)
            }
        }

        // The request runs on the IO scheduler and delivers its result on the main thread, where
        // viewState and estimates are touched.
        val estimatesRequest = transitService.getTransitEstimates(requestParamsClone, preferences)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerFactory.mainThread())

        val callback = EstimateCallback(transitMode)
        estimatesRequest.subscribe(callback)
        // Registering the callback in disposables lets the presenter dispose of pending requests
        // along with its other subscriptions.
        disposables.add(callback)
    }

    /* --------------------------------------------------------------------
     *  Showing estimates
     *---------------------------------------------------------------------*/
    private fun showDrivingEstimate() {
        viewState.setDrivingEstimate(estimates?.drivingEstimateProvider)
    }

    private fun showTransitEstimate() {
        viewState.setTransitEstimate(estimates?.publicTransportEstimateProvider)
    }

    private fun showRideshareEstimate() {
        val provider = estimates?.rideshareEstimateProvider
        // A provider that is not a RideshareEstimateProvider reaches the view as null.
        viewState.setRideshareEstimate(provider as? RideshareEstimateProvider)
    }

    private fun showWalkingEstimate() {
        viewState.setWalkingEstimate(estimates?.walkingEstimateProvider)
    }

    private fun showAllEstimates() {
        // Pushes each mode's provider to the view, passing nulls when no estimates have arrived
        // yet, for example after an error on the first load.
        showRideshareEstimate()
        showTransitEstimate()
        showDrivingEstimate()
        showWalkingEstimate()
    }

    /* --------------------------------------------------------------------
    *  Date/time
    *---------------------------------------------------------------------*/

    private fun showDepartureTime() {
        viewState.setDepartureDate(getDepartureDateTime())
        viewState.setDepartureTime(getDepartureDateTime())
    }

    fun showDepartureDate() {
        viewState.showDatePicker(getDepartureDateTime())
    }

    fun showDepartureSummary() {
        viewState.showTimePicker(getDepartureDateTime())
    }

    private fun getDepartureDateTime(): DateTime {
        // The "now" fallback is only returned, never stored into requestParams.
        return requestParams.departureTime ?: DateTime.now()
    }

    inner class EstimateCallback(val transitMode: TransitMode?) : DisposableCallback<Response<TransitEstimates>>() {
        /**
         * Captured at construction, which happens after fetchEstimates bumps the counter, so a
         * full fetch's own callback matches the current generation.
         */
        private val generation = requestGeneration

        override fun onSuccess(response: Response<TransitEstimates>) {
            // Responses from an older generation are ignored entirely, with no view updates and no
            // error.
            if (generation != requestGeneration) return
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // A single-mode result updates only that mode and its spinner. The global loading
                // indicator is left alone, because single-mode fetches never show it.
                if (this.transitMode != null) {
                    if (estimates == null) {
                        // An empty container lets a single-mode result be stored even when no full
                        // fetch has ever succeeded.
                        estimates = TransitEstimates()
                    }
                    when (this.transitMode) {
                        TransitMode.DRIVING -> {
                            estimates?.replaceDrivingEstimates(body)
                            showDrivingEstimate()
                        }
                        TransitMode.PUBLIC_TRANSPORT -> {
                            estimates?.replacePublicTransportEstimates(body)
                            showTransitEstimate()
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
                    clearModeLoading()
                } else {
                    estimates = body
                    finishLoading()
                }
            } else {
                // Any response that is not successful, or has no body, is logged and reported with
                // a message derived from the HTTP error.
                Log.warn(StringDecoder.decode("3DML"))
                showErrorMessage(ServiceErrors.getMessage(HttpException(response)))
            }
        }

        override fun onError(error: Throwable) {
            if (generation != requestGeneration) return
            // Transport failures carry no service message, so the view's error is shown with null.
            Log.error(error, StringDecoder.decode("3DMx"))
            showErrorMessage()
        }

        private fun showErrorMessage(serviceErrorMessage: String? = null) {
            // Loading is finished first, so spinners clear and any estimates already held are
            // shown again before the error appears.
            finishLoading()
            viewState.showError(serviceErrorMessage)
        }

        private fun finishLoading() {
            showAllEstimates()
            clearModeLoading()
            viewState.hideLoading()
        }

        private fun clearModeLoading() {
            // Does nothing for a full fetch, whose per-mode spinners were already cleared when the
            // request started.
            when (transitMode) {
                TransitMode.DRIVING -> viewState.setDrivingLoading(false)
                TransitMode.PUBLIC_TRANSPORT -> viewState.setTransitLoading(false)
                TransitMode.RIDESHARE -> viewState.setRideshareLoading(false)
                TransitMode.WALKING -> viewState.setWalkingLoading(false)
                else -> {}
            }
        }
    }
}
