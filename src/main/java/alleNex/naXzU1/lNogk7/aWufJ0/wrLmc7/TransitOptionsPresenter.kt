/*
 * Presenter for the transit options screen: it keeps one shared TransitRequestParams, pushes its
 * times and locations to TransitOptionsView, and loads travel estimates through TransitService. A
 * full load (no mode) replaces every estimate and hides loading, while a per-mode load runs on a
 * copy of the params with that mode set and replaces only that mode's estimate. Each load's
 * EstimatesCallback records the generation current when it was made, and a response is dropped if
 * a later full load has bumped it. Tapping a mode either opens that mode's screen or, when its
 * estimate is missing or failed, fetches that mode again.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.wrLmc7

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.google.android.gms.maps.model.LatLng

import d8X4U2.tfVb70.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7.TransitService
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.wrLmc7.EstimateProvider
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.wrLmc7.RideshareEstimateProvider
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.wrLmc7.TransitEstimatesResponse
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.wrLmc7.TransitMode
import alleNex.naXzU1.lNogk7.hQg9O1.BasePresenter

import m8mNb1.InjectViewState

import org.joda.time.DateTime

import retrofit2.HttpException
import retrofit2.Response

import unnamed.AnalyticsTracker
import unnamed.DiComponent
import unnamed.ErrorMessages
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Keep
import unnamed.LocationType
import unnamed.Logger
import unnamed.ModeScreen
import unnamed.ResponseObserver
import unnamed.SchedulerProvider
import unnamed.StabilityMarker
import unnamed.TransitOptionsView

@InjectViewState
@StabilityMarker(parameters = 0)
class TransitOptionsPresenter(
    private val requestParams: TransitRequestParams
) :
    BasePresenter<TransitOptionsView>() {

    @Inject
    lateinit var preferences: FeatureFlags

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var transitService: TransitService

    /**
     * Fills the three lateinit fields, so they can only be read after this init block has run.
     */
    init {
        (component() as DiComponent.Injector).inject(this)
    }

    private var estimates: TransitEstimatesResponse? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0

    /**
     * Falls back to the current time without storing it, so two calls can return different
     * instants while departureTime is still null.
     */
    private fun getDepartureTime() = requestParams.departureTime ?: DateTime.now()

    /**
     * Runs the first load once, when the view first attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialState()
    }

    /**
     * Also called again from onLocationSelected. With valid params it shows loading, sets panel
     * visibility, starts a full fetch that bumps the generation and invalidates older responses,
     * and fills the date and time fields.
     */
    @Keep
    fun loadInitialState() {
        viewState.setRequestParams(requestParams)
        if (requestParams.isValid()) {
            viewState.showLoading()
            updateTransitAvailability()
            fetchTransitEstimates(null)
            updateDateTimeViews()
        } else {
            viewState.showInvalidParams()
        }
    }

    // A missing or past departure time is reset to now before the estimates are reloaded.
    fun checkDepartureTime() {
        // Invalid params only hide the spinner: nothing is fetched and the time is left as it is.
        if (!requestParams.isValid()) {
            viewState.hideLoading()
            return
        }
        analytics.trackEvent(StringDecoder.decode("BPhP3"), StringDecoder.decode("BPhPu"))
        if (requestParams.departureTime != null) {
            if (requestParams.departureTime?.isBeforeNow == true) {
                requestParams.departureTime = DateTime.now()
            }
        } else {
            requestParams.departureTime = DateTime.now()
        }
        // Writes the possibly reset time to the view before the full refetch, which runs on the
        // updated params.
        viewState.setDepartureTime(getDepartureTime())
        fetchTransitEstimates(null)
    }

    private fun updateDateTimeViews() {
        viewState.setDepartureDate(getDepartureTime())
        viewState.setDepartureTime(getDepartureTime())
    }


    private fun updateTransitAvailability() {
        // Rideshare visibility is only set while transit is enabled; otherwise it keeps whatever
        // state it had.
        if (preferences.isTransitEnabled) {
            viewState.setTransitOptionsVisible(true)
            viewState.setRideshareVisible(!preferences.isRideshareHidden)
        } else {
            viewState.setTransitOptionsVisible(false)
        }
    }

    private fun fetchTransitEstimates(transitMode: TransitMode?) {
        // A mode fetch works on a copy, so the shared requestParams keeps its own transitMode for
        // later full loads and mode screens.
        val params = if (transitMode != null) {
            requestParams.copy().apply { this.transitMode = transitMode }
        } else {
            requestParams
        }
        when (transitMode) {
            TransitMode.DRIVING -> viewState.setDrivingSelected(true)
            TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportSelected(true)
            TransitMode.RIDESHARE -> viewState.setRideshareSelected(true)
            TransitMode.WALKING -> viewState.setWalkingSelected(true)
            else -> {
                // Only a full load bumps the generation, and it does so before EstimatesCallback
                // is built, so this load's own callback captures the new value and earlier
                // callbacks become stale.
                requestGeneration++
                viewState.clearSelection()
                viewState.setDrivingSelected(false)
                viewState.setPublicTransportSelected(false)
                viewState.setRideshareSelected(false)
                viewState.setWalkingSelected(false)
            }
        }

        // The callback is kept in disposables so the subscription can be disposed with the
        // presenter. Results arrive on the main thread and the request runs on the io scheduler.
        val callback = EstimatesCallback(transitMode)
        transitService
            .getTransitEstimates(params, preferences)
            .observeOn(IoScheduler.mainThread())
            .subscribeOn(SchedulerProvider.io())
            .subscribeWith(callback)
        disposables.add(callback)
    }

    private fun pushAllEstimates() {
        pushRideshareEstimates()
        pushPublicTransportEstimates()
        pushDrivingEstimates()
        pushWalkingEstimates()
    }

    /**
     * The "as?" cast passes null to the view when the provider is not a RideshareEstimateProvider.
     */
    private fun pushRideshareEstimates() {
        viewState.setRideshareEstimates(
            estimates?.rideshareEstimateProvider as? RideshareEstimateProvider
        )
    }

    private fun pushPublicTransportEstimates() {
        viewState.setPublicTransportEstimates(estimates?.publicTransportEstimateProvider)
    }

    private fun pushDrivingEstimates() {
        viewState.setDrivingEstimates(estimates?.drivingEstimateProvider)
    }

    private fun pushWalkingEstimates() {
        viewState.setWalkingEstimates(estimates?.walkingEstimateProvider)
    }

    fun onLocationTypeSelected(locationType: LocationType) {
        analytics.trackEvent(
            StringDecoder.decode("BPhPR"),
            if (LocationType.ORIGIN == locationType) StringDecoder.decode("BPhPp") else StringDecoder.decode("BPhPj")
        )
        viewState.setLocationType(locationType)
    }

    /**
     * "&&" binds tighter than "||". A provider is unusable when it is null, or when it is neither
     * ok nor empty. For example, isOk false with hasNoResults true counts as usable and opens the
     * mode screen.
     */
    private fun isEstimateUnusable(transitProvider: EstimateProvider?) =
        transitProvider == null || !transitProvider.isOk && !transitProvider.hasNoResults()

    fun onWalkingSelected() {
        if (isEstimateUnusable(estimates?.walkingEstimateProvider)) {
            fetchTransitEstimates(TransitMode.WALKING)
        } else {
            analytics.trackEvent(StringDecoder.decode("BPhPc"), StringDecoder.decode("BPhP2"))
            viewState.openModeScreen(requestParams, ModeScreen.Mode.WALKING)
        }
    }

    fun onPublicTransportSelected() {
        if (isEstimateUnusable(estimates?.publicTransportEstimateProvider)) {
            fetchTransitEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            analytics.trackEvent(StringDecoder.decode("BPhPy"), StringDecoder.decode("BPhPe"))
            viewState.openModeScreen(requestParams, ModeScreen.Mode.PUBLIC_TRANSPORT)
        }
    }

    fun onDrivingSelected() {
        if (isEstimateUnusable(estimates?.drivingEstimateProvider)) {
            fetchTransitEstimates(TransitMode.DRIVING)
        } else {
            analytics.trackEvent(StringDecoder.decode("BPhPo"), StringDecoder.decode("BPhPN"))
            viewState.openModeScreen(requestParams, ModeScreen.Mode.DRIVING)
        }
    }

    /**
     * Changing a location reruns the whole initial load with the new params.
     */
    fun onLocationSelected(locationType: LocationType, location: LatLng, locationLabel: String) {
        setLocation(
            requestParams,
            locationType,
            location,
            locationLabel
        )
        loadInitialState()
    }

    fun showArrivalTime() {
        viewState.showArrivalTime(getDepartureTime())
    }

    fun showDepartureTime() {
        viewState.showDepartureTime(getDepartureTime())
    }

    /**
     * The month is shifted up by one before it is stored, so a picker value of 0 is passed as 1.
     * Unlike onTimeSet, this does not refetch estimates.
     */
    fun onDateSet(year: Int, month: Int, day: Int) {
        analytics.trackEvent(StringDecoder.decode("BPhPg"), StringDecoder.decode("BPhPH"))
        requestParams.adjustDepartureDate(year, month + 1, day)
        val time = getDepartureTime()
        viewState.setDepartureDate(time)
        viewState.showArrivalTime(time)
    }

    fun onTimeSet(hour: Int, minute: Int) {
        analytics.trackEvent(StringDecoder.decode("BPhPQ"), StringDecoder.decode("BPhPO"))
        // Changing the time triggers a full refetch, which bumps the generation and drops any
        // pending mode fetch.
        requestParams.adjustDepartureTime(hour, minute)
        viewState.setDepartureTime(getDepartureTime())
        fetchTransitEstimates(null)
    }

    fun onRideshareSelected() {
        if (isEstimateUnusable(estimates?.rideshareEstimateProvider)) {
            fetchTransitEstimates(TransitMode.RIDESHARE)
        } else {
            analytics.trackEvent(StringDecoder.decode("BPhPk"), StringDecoder.decode("BPhPn"))
            viewState.showRideshareOptions(estimates, requestParams)
        }
    }

    /**
     * Built once per fetch. The mode it carries decides whether a response replaces one mode's
     * estimate or the whole response.
     */
    private inner class EstimatesCallback(val transitMode: TransitMode?) :
        ResponseObserver<Response<TransitEstimatesResponse>>() {
        /**
         * Read from the outer presenter when this callback is created, and compared again on
         * success and on error.
         */
        private val generation = requestGeneration

        override fun onSuccess(response: Response<TransitEstimatesResponse>) {
            // Stale responses are dropped with no view update, so an older request never
            // overwrites newer estimates.
            if (generation != requestGeneration) return
            val tr = response.body()
            if (response.isSuccessful && tr != null) {
                if (transitMode != null) {
                    // A mode response can arrive before any full load has succeeded, so an empty
                    // container is created for the single mode to go into.
                    if (estimates == null) {
                        estimates = TransitEstimatesResponse()
                    }
                    // Only the matching panel is refreshed, and loading is not hidden on this
                    // path.
                    when (transitMode) {
                        TransitMode.RIDESHARE -> estimates?.replaceRideShareEstimates(tr)
                            .also { pushRideshareEstimates() }
                        TransitMode.DRIVING -> estimates?.replaceDrivingEstimates(tr)
                            .also { pushDrivingEstimates() }
                        TransitMode.PUBLIC_TRANSPORT -> estimates?.replacePublicTransportEstimates(
                            tr
                        ).also { pushPublicTransportEstimates() }
                        TransitMode.WALKING -> estimates?.replaceWalkingEstimates(tr)
                            .also { pushWalkingEstimates() }
                    }
                } else {
                    // A full load replaces all estimates, including any that single-mode fetches
                    // had filled in.
                    estimates = tr
                    onEstimatesLoaded()
                }
            } else {
                // An HTTP failure or an empty body still pushes whatever estimates were held and
                // hides loading before showing the error derived from the response.
                Logger.forest.warn(StringDecoder.decode("BPhS"))
                showError(ErrorMessages.fromError(HttpException(response)))
            }
        }

        private fun showError(serviceErrorMessage: String? = null) {
            // Existing estimates are pushed again first, so the panels and loading state stay
            // consistent when an error is shown.
            onEstimatesLoaded()
            viewState.showErrorMessage(serviceErrorMessage)
        }

        private fun onEstimatesLoaded() {
            pushAllEstimates()
            viewState.hideLoading()
        }

        /**
         * Network or other failures show the error view with a null message, but only when the
         * callback is still current.
         */
        override fun onError(error: Throwable) {
            if (generation != requestGeneration) return
            Logger.forest.error(error, StringDecoder.decode("BPht"))
            showError()
        }
    }
}
