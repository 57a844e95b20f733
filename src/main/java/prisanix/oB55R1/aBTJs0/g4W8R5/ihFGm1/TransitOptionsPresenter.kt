/*
 * Drives a transit options screen by checking the shared request parameters, asking the transit
 * service for estimates on an IO thread and pushing the results into the Moxy view state on the
 * main thread. A full fetch (null mode) replaces all held estimates and bumps a generation counter
 * so that late replies to earlier requests are dropped. A single-mode fetch merges one mode's
 * results into the estimates already held. User events edit transitRequestParams in place, then
 * either refetch or open a setup screen, depending on whether the chosen mode already has usable
 * results.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.ihFGm1

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.google.android.gms.maps.model.LatLng

import moxy.InjectViewState

import org.joda.time.DateTime

import util.text.StringDecoder

import retrofit2.HttpException
import retrofit2.Response

import unnamed.AndroidSchedulers
import unnamed.AppComponent
import unnamed.Inject
import unnamed.LocationType
import unnamed.Logger
import unnamed.Schedulers
import unnamed.SettingsStore
import unnamed.SetupRoute
import unnamed.SingleResultObserver
import unnamed.StringFormatter
import unnamed.Tracker
import unnamed.TransitOptionsView

import app.travel.mobile.trips.model.api.transit.EstimateProvider
import app.travel.mobile.trips.model.api.transit.RideshareEstimateProvider
import app.travel.mobile.trips.model.api.transit.TransitEstimates
import app.travel.mobile.trips.model.api.transit.TransitMode
import app.travel.mobile.base.BasePresenter

@InjectViewState
class TransitOptionsPresenter(val transitRequestParams: TransitRequestParams) : BasePresenter<TransitOptionsView>() {

    @Inject
    lateinit var preferences: SettingsStore
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var transitService: TransitService

    /**
     * Null until the first successful reply. A single-mode reply creates an empty TransitEstimates
     * to merge into, and a full reply replaces it outright.
     */
    private var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0
    /**
     * When no departure is set, this falls back to the clock on each read, so two reads can return
     * slightly different times.
     */
    private val departureTime: DateTime
        get() = if (transitRequestParams.departureTime != null) transitRequestParams.departureTime!! else DateTime.now()

    /**
     * This must run before any injected field is used, and the cast expects the inherited
     * component to be a PresenterComponent.
     */
    init {
        (component as AppComponent.PresenterComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTransitOptions()
    }

    /**
     * Captures requestGeneration when it is built, which in fetchTransitEstimates is after the
     * increment. A full fetch's own callback therefore matches, and every callback created before
     * it is ignored.
     */
    private inner class EstimatesCallback internal constructor(val transitMode: TransitMode?) : SingleResultObserver<Response<TransitEstimates>>() {
        private val generation = requestGeneration

        override fun onSuccess(response: Response<TransitEstimates>) {
            if (generation != requestGeneration) return
            val newEstimates = response.body()
            if (response.isSuccessful && newEstimates != null) {
                // A non-null mode means a single-mode fetch, so the reply overwrites only that
                // mode's part of the estimates and re-renders only that row.
                if (transitMode != null) {

                    if (estimates == null) {
                        estimates = TransitEstimates()
                    }

                    when (transitMode) {
                        TransitMode.RIDESHARE -> {
                            estimates?.replaceRideShareEstimates(newEstimates)
                            renderRideshareEstimate()
                        }
                        TransitMode.WALKING -> {
                            estimates?.replaceWalkingEstimates(newEstimates)
                            renderWalkingEstimate()
                        }
                        TransitMode.PUBLIC_TRANSPORT -> {
                            estimates?.replacePublicTransportEstimates(newEstimates)
                            renderPublicTransportEstimate()
                        }
                        TransitMode.DRIVING -> {
                            estimates?.replaceDrivingEstimates(newEstimates)
                            renderDrivingEstimate()
                        }
                    }
                    clearModeLoading()
                } else {
                    // Full fetch: the new body replaces everything, including any mode merged in
                    // earlier.
                    estimates = newEstimates
                    onEstimatesLoaded()
                }
            } else {
                // A non-success status or an empty body still ends loading the way a result does,
                // then shows the formatted HTTP error.
                Logger.w(
                        StringDecoder.decode("mMpm"))
                showErrorMessage(StringFormatter.formatError(HttpException(response)))
            }
        }

        override fun onError(e: Throwable) {
            if (generation != requestGeneration) return
            Logger.e(e, StringDecoder.decode("mMpW"))
            // Transport or parsing failures show the error without a service message.
            showErrorMessage()
        }

        /***
         * Make any last changes to the view and hide the loading spinner
         */
        private fun onEstimatesLoaded() {
            // Reached on both success and error, so even a failed fetch renders whatever estimates
            // are held and hides the spinner.
            renderAllEstimates()
            clearModeLoading()
            viewState.hideLoading()
        }

        private fun clearModeLoading() {
            // Turns off only the row spinner for this callback's mode. A full fetch has nothing to
            // clear here because every row spinner was reset before it was sent.
            when (transitMode) {
                TransitMode.RIDESHARE -> viewState.setRideshareLoading(false)
                TransitMode.WALKING -> viewState.setWalkingLoading(false)
                TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportLoading(false)
                TransitMode.DRIVING -> viewState.setDrivingLoading(false)
                null -> {}
            }
        }

        /***
         * Show an error message on the UI
         * @param serviceErrorMessage The error message to show, or null
         */
        private fun showErrorMessage(serviceErrorMessage: String? = null) {
            onEstimatesLoaded()
            viewState.showErrorMessage(serviceErrorMessage)
        }
    }

    /***
     * Check to see whether we have an estimate provider with results, or if we need to fetch them
     * @param estimateProvider The estimate provider to check
     */
    private fun needsEstimateFetch(estimateProvider: EstimateProvider?): Boolean {
        // True when nothing is held for the mode, or when the provider is not ok yet has results.
        // Example: isOk false and hasNoResults true gives false, so the handler opens setup
        // instead of refetching; isOk true also gives false.
        return estimateProvider == null || !estimateProvider.isOk && !estimateProvider.hasNoResults()
    }

    private fun loadTransitOptions() {
        viewState.setRequestParams(transitRequestParams)

        // Invalid parameters skip fetching and show the invalid state, although the view still
        // receives the params first.
        if (isValid(transitRequestParams)) {
            viewState.showLoading()
            updateDrivingOptionState()
            fetchTransitEstimates(null)
            updateDepartureDisplay()
        } else {
            viewState.showInvalidRequest()
        }
    }

    private fun updateDrivingOptionState() {
        // Driving is hidden when it is disabled. When it is enabled, it is shown but not enabled
        // if it is restricted.
        if (preferences.isDrivingEnabled()) {
            viewState.setDrivingOptionVisible(true)
            viewState.setDrivingOptionEnabled(!preferences.isDrivingRestricted())
        } else {
            viewState.setDrivingOptionVisible(false)
        }
    }

    private fun updateDepartureDisplay() {
        viewState.setDepartureDate(departureTime)
        viewState.setDepartureTime(departureTime)
    }

    private fun renderWalkingEstimate() {
        // Each render passes null to the view when no estimates exist yet, so the view has to
        // accept a missing provider.
        val estimate = if (estimates != null) estimates!!.walkingEstimateProvider else null
        viewState.setWalkingEstimate(estimate)
    }

    private fun renderAllEstimates() {
        renderRideshareEstimate()
        renderPublicTransportEstimate()
        renderDrivingEstimate()
        renderWalkingEstimate()
    }

    private fun renderDrivingEstimate() {
        val estimate = if (estimates != null) estimates!!.drivingEstimateProvider else null
        viewState.setDrivingEstimate(estimate)
    }

    private fun renderPublicTransportEstimate() {
        val estimate = if (estimates != null) estimates!!.publicTransportEstimateProvider else null
        viewState.setPublicTransportEstimate(estimate)
    }

    private fun renderRideshareEstimate() {
        // A rideshare provider of any other type is also passed as null, through the safe cast.
        val estimate = if (estimates != null) estimates!!.rideshareEstimateProvider as? RideshareEstimateProvider else null
        viewState.setRideshareEstimate(estimate)
    }

    // A null mode reloads every mode; otherwise only the given mode is fetched
    private fun fetchTransitEstimates(transitMode: TransitMode?) {
        // A single-mode fetch works on a copy, so setting transitMode does not leak into the
        // shared params. A full fetch sends the shared object as it is.
        var requestParams = transitRequestParams
        if (transitMode != null) {
            requestParams = transitRequestParams.copy()
            requestParams.transitMode = transitMode
        }

        if (transitMode != null) {
            when (transitMode) {
                TransitMode.RIDESHARE -> viewState.setRideshareLoading(true)
                TransitMode.WALKING -> viewState.setWalkingLoading(true)
                TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportLoading(true)
                TransitMode.DRIVING -> viewState.setDrivingLoading(true)
            }
        } else {
            // Invalidates callbacks from every earlier request, including pending single-mode
            // ones, before resetting all row spinners.
            requestGeneration++
            viewState.clearLoadingStates()
            viewState.setDrivingLoading(false)
            viewState.setPublicTransportLoading(false)
            viewState.setRideshareLoading(false)
            viewState.setWalkingLoading(false)
        }

        // Created after the increment, so this callback captures the new generation.
        val callback = EstimatesCallback(transitMode)
        transitService.getTransitEstimates(requestParams, preferences)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)

        // Registered in the inherited disposables collection alongside the presenter's other
        // subscriptions.
        disposables.add(callback)
    }

    fun showDepartureDate() {
        viewState.showDatePicker(departureTime)
    }

    fun refreshDepartureLabel() {
        viewState.setDepartureLabel(departureTime)
    }


    // region Event Handlers
    fun onTimeSelected(hourOfDay: Int, minute: Int) {
        tracker.trackEvent(StringDecoder.decode("mMpMQ"), StringDecoder.decode("mMpMJ"))

        // Edits the shared params in place, then a full fetch reloads every mode for the new time.
        adjustDepartureTime(transitRequestParams, hourOfDay, minute)

        viewState.setDepartureTime(departureTime)
        fetchTransitEstimates(null)
    }

    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        tracker.trackEvent(StringDecoder.decode("mMpMc"), StringDecoder.decode("mMpM1"))

        // The month argument is shifted by one before it is applied, so 0 becomes 1. This handler
        // updates the date display and label but starts no fetch.
        adjustDepartureDate(transitRequestParams, year, month + 1, dayOfMonth)

        val departure = departureTime
        viewState.setDepartureDate(departure)
        viewState.setDepartureLabel(departure)
    }

    fun onDepartureNowSelected() {
        if (!isValid(transitRequestParams)) {
            viewState.hideLoading()
            return
        }

        tracker.trackEvent(StringDecoder.decode("mMpMU"), StringDecoder.decode("mMpMg"))

        // A missing departure or one already in the past is reset to now, while a future departure
        // is kept.
        if (transitRequestParams.departureTime == null || transitRequestParams.departureTime != null && transitRequestParams.departureTime!!.isBeforeNow) {
            transitRequestParams.departureTime = DateTime.now()
        }

        viewState.setDepartureTime(if (transitRequestParams.departureTime != null) transitRequestParams.departureTime!! else DateTime.now())
        fetchTransitEstimates(null)
    }

    fun onLocationTypeSelected(type: LocationType) {
        tracker.trackEvent(StringDecoder.decode("mMpMv"), if (type === LocationType.ORIGIN) StringDecoder.decode("mMpMD") else StringDecoder.decode("mMpMu"))
        viewState.setLocationType(type)
    }

    fun onLocationSelected(type: LocationType, location: LatLng, locationLabel: String) {
        // Changing either end rewrites the shared params and reruns the whole load, including
        // validation and the full fetch.
        setLocation(transitRequestParams, type, location, locationLabel)
        loadTransitOptions()
    }

    fun onWalkingSelected() {
        // Tapping a mode first fetches it when its results are not usable. Only when usable
        // results exist does it track the event and open that mode's setup.
        if (needsEstimateFetch(if (estimates != null) estimates!!.walkingEstimateProvider else null)) {
            fetchTransitEstimates(TransitMode.WALKING)
        } else {
            tracker.trackEvent(StringDecoder.decode("mMpMV"), StringDecoder.decode("mMpMt"))
            viewState.showProviderSetup(transitRequestParams, SetupRoute.Mode.WALKING)
        }
    }

    fun onPublicTransportSelected() {
        if (needsEstimateFetch(if (estimates != null) estimates!!.publicTransportEstimateProvider else null)) {
            fetchTransitEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            tracker.trackEvent(StringDecoder.decode("mMpMR"), StringDecoder.decode("mMpMZ"))
            viewState.showProviderSetup(transitRequestParams, SetupRoute.Mode.PUBLIC_TRANSPORT)
        }
    }

    fun onRideshareSelected() {
        if (needsEstimateFetch(if (estimates != null) estimates!!.rideshareEstimateProvider else null)) {
            fetchTransitEstimates(TransitMode.RIDESHARE)
        } else {
            tracker.trackEvent(StringDecoder.decode("mMpME"), StringDecoder.decode("mMpMp"))

            // Rideshare setup receives the whole estimates object as well as the params.
            viewState.showRideshareSetup(estimates, transitRequestParams)
        }
    }

    fun onDrivingSelected() {
        if (needsEstimateFetch(if (estimates != null) estimates!!.drivingEstimateProvider else null)) {
            fetchTransitEstimates(TransitMode.DRIVING)
        } else {
            tracker.trackEvent(StringDecoder.decode("mMpM7"), StringDecoder.decode("mMpM9"))
            viewState.showProviderSetup(transitRequestParams, SetupRoute.Mode.DRIVING)
        }
    }
}
