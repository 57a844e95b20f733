/*
 * Loads and shows travel-mode estimates for one trip request, and lets the user change the places
 * and departure time and open a route for a chosen mode. `requestParams` is shared and changed in
 * place by the location, date and time handlers, so every later fetch and route call sees those
 * changes. A full fetch (null mode) clears and hides all mode rows, bumps `requestGeneration` and
 * replaces `estimates` when it succeeds. A single-mode fetch, started when a selected mode has no
 * usable result, fills only that mode's provider. `EstimatesCallback` receives results on the main
 * thread and drops any that an earlier full fetch made stale.
 */
package ncg646.veBw33.uAsOt8.erWTL1.sLbPL7

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.google.android.gms.maps.model.LatLng

import util.strings.StringDecoder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import com.travel.app.trips.model.api.transit.EstimateProvider
import com.travel.app.trips.model.api.transit.RideshareEstimateProvider
import com.travel.app.trips.model.api.transit.TransitEstimates
import com.travel.app.trips.model.api.transit.TransitMode
import com.travel.app.base.BasePresenter

import org.joda.time.DateTime

import moxy.InjectViewState

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

import unnamed.AppComponent
import unnamed.FeatureFlags
import unnamed.Keep
import unnamed.LocationType
import unnamed.Route
import unnamed.Tracker
import unnamed.TransitOptionsView
import unnamed.toServiceErrorMessage

@InjectViewState
class TransitOptionsPresenter(private val requestParams: TransitRequestParams) :
    BasePresenter<TransitOptionsView>() {

    @Inject
    lateinit var transitService: TransitService

    @Inject
    lateinit var preferences: FeatureFlags

    @Inject
    lateinit var tracker: Tracker

    /**
     * The injected fields below are set only here, so they can be used only after construction;
     * the cast throws ClassCastException if `component` is another type.
     */
    init {
        (component as AppComponent.PresenterComponent).inject(this@TransitOptionsPresenter)
    }

    /**
     * Null until a response arrives; a single-mode response first creates an empty
     * `TransitEstimates` so that it can fill its one provider.
     */
    private var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0
    /**
     * Read again on each access; with no time set, every read gives a new "now", so the two reads
     * in `refreshDepartureTime` can differ slightly.
     */
    private val departureTime: DateTime
        get() = requestParams.departureTime ?: DateTime.now()

    private fun refreshDepartureTime() {
        viewState.setDepartureDate(departureTime)
        viewState.setDepartureTime(departureTime)
    }

    /**
     * With transit disabled, the indicator is hidden and search is left as it is; otherwise search
     * is disabled when `isWalkingOnly` is set.
     */
    private fun updateLoadingState() {
        if (preferences.isTransitEnabled) {
            viewState.setLoadingVisible(true)
            viewState.setSearchEnabled(!preferences.isWalkingOnly)
        } else {
            viewState.setLoadingVisible(false)
        }
    }

    /**
     * Runs on first attach and after each location change; invalid params show the invalid state
     * and skip the fetch entirely.
     */
    @Keep
    private fun loadInitialState() {
        viewState.showRequestParams(requestParams)
        if (requestParams.isValid()) {
            viewState.showLoading()
            updateLoadingState()
            fetchEstimates(null)
            refreshDepartureTime()
        } else {
            viewState.showInvalidRequest()
        }
    }

    // True when the provider has no usable result yet, so its estimates have to be fetched.
    private val EstimateProvider?.missingEstimates
        get() = this == null ||
            (!isOk && !hasNoResults())

    private fun updateDrivingEstimate() {
        viewState.showDrivingEstimate(estimates?.drivingEstimateProvider)
    }

    private fun updatePublicTransportEstimate() {
        viewState.showPublicTransportEstimate(estimates?.publicTransportEstimateProvider)
    }

    private fun updateRideshareEstimate() {
        // `as?` gives null when the provider is not a `RideshareEstimateProvider`, so the view
        // receives null rather than a cast failure.
        viewState.showRideshareEstimate(estimates?.rideshareEstimateProvider as? RideshareEstimateProvider)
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
     * For example, DRIVING sends a copy with `transitMode = DRIVING` and leaves `requestParams`
     * untouched; null sends the shared params themselves.
     */
    private fun fetchEstimates(transitMode: TransitMode?) {
        val newParams = transitMode?.let {
            requestParams.copy().apply {
                this.transitMode = it
            }
        } ?: requestParams

        when (transitMode) {
            TransitMode.DRIVING -> viewState.setDrivingVisible(true)
            TransitMode.PUBLIC_TRANSPORT -> viewState.setPublicTransportVisible(true)
            TransitMode.RIDESHARE -> viewState.setRideshareVisible(true)
            TransitMode.WALKING -> viewState.setWalkingVisible(true)
            else -> {
                // This must happen before the callback below is built, because the callback
                // captures the generation at construction.
                requestGeneration++
                viewState.clearEstimates()
                viewState.setDrivingVisible(false)
                viewState.setPublicTransportVisible(false)
                viewState.setRideshareVisible(false)
                viewState.setWalkingVisible(false)
            }
        }

        // Work runs on the io scheduler and results arrive on the main thread; the subscription is
        // kept in `disposables`.
        transitService.getTransitEstimates(newParams, preferences)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(EstimatesCallback(transitMode))
            .also { disposables.add(it) }
    }

    fun showDepartureDateTime() {
        viewState.setDepartureDateTime(departureTime)
    }

    /**
     * The picker month is zero-based, so 0 becomes 1 (January); unlike a time change, a date
     * change starts no new fetch.
     */
    fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        tracker.track(StringDecoder.decode("ZSyk"), StringDecoder.decode("ZSyb"))
        requestParams.run { adjustDepartureDate(year, monthOfYear + 1, dayOfMonth) }
        departureTime.let {
            viewState.setDepartureDate(it)
            viewState.setDepartureDateLabel(it)
        }
    }

    fun onDrivingSelected() {
        // A missing or failed provider is fetched for this mode only; a usable or empty result
        // opens the route instead.
        if (estimates?.drivingEstimateProvider.missingEstimates) {
            fetchEstimates(TransitMode.DRIVING)
        } else {
            tracker.track(StringDecoder.decode("ZSyz"), StringDecoder.decode("ZSy2"))
            viewState.showRoute(requestParams, Route.Mode.DRIVING)
        }
    }

    fun onLocationPickerRequested(locationType: LocationType) {
        val eventLabel = if (locationType == LocationType.ORIGIN) {
            StringDecoder.decode("ZSyI")
        } else {
            StringDecoder.decode("ZSyg")
        }

        tracker.track(StringDecoder.decode("ZSy6"), eventLabel)
        viewState.showLocationPicker(locationType)
    }

    fun onLocationSelected(
        locationType: LocationType,
        location: LatLng,
        locationLabel: String,
    ) {
        // Re-running the initial flow re-checks validity and starts a full fetch with the new
        // place.
        requestParams.setLocation(locationType, location, locationLabel)
        loadInitialState()
    }

    fun onPublicTransportSelected() {
        if (estimates?.publicTransportEstimateProvider.missingEstimates) {
            fetchEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            tracker.track(StringDecoder.decode("ZSyB"), StringDecoder.decode("ZSyE"))
            viewState.showRoute(requestParams, Route.Mode.PUBLIC_TRANSPORT)
        }
    }

    fun showDepartureDate() {
        viewState.setDepartureDateLabel(departureTime)
    }

    fun onTimeSelected(hourOfDay: Int, minute: Int) {
        tracker.track(StringDecoder.decode("ZSyt"), StringDecoder.decode("ZSyF"))
        requestParams.run { adjustDepartureTime(hourOfDay, minute) }
        viewState.setDepartureTime(departureTime)
        // A time change refetches every mode, which makes any pending fetch stale.
        fetchEstimates(null)
    }

    fun onRideshareSelected() {
        if (estimates?.rideshareEstimateProvider.missingEstimates) {
            fetchEstimates(TransitMode.RIDESHARE)
        } else {
            tracker.track(StringDecoder.decode("ZSyc"), StringDecoder.decode("ZSyv"))
            // Rideshare gets the whole `estimates` object, not just its provider.
            viewState.showRideshareOptions(estimates, requestParams)
        }
    }

    fun onWalkingSelected() {
        if (estimates?.walkingEstimateProvider.missingEstimates) {
            fetchEstimates(TransitMode.WALKING)
        } else {
            tracker.track(StringDecoder.decode("ZSyw"), StringDecoder.decode("ZSyi"))
            viewState.showRoute(requestParams, Route.Mode.WALKING)
        }
    }

    fun applyDepartureTimeNow() {
        // Invalid params only hide the indicator, with no tracking and no fetch.
        if (!requestParams.isValid()) {
            viewState.hideLoading()
            return
        }

        tracker.track(StringDecoder.decode("ZSyP"), StringDecoder.decode("ZSyq"))

        // A missing or past departure time is moved to the current time.
        requestParams.run {
            // Inside `run`, `departureTime` is the params' own field: null gives `null != false` =
            // true, a past time gives true, and a future time gives false and is kept.
            if (departureTime?.isBeforeNow != false) {
                departureTime = DateTime.now()
            }
        }.let {
            // Outside `run`, `departureTime` is the presenter's getter again, so it shows the
            // value just stored.
            viewState.setDepartureTime(departureTime)
        }

        fetchEstimates(null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialState()
    }

    /**
     * There is one instance per subscription, and it remembers which mode it fetched; null marks a
     * full fetch.
     */
    private inner class EstimatesCallback(
        val transitMode: TransitMode?,
    ) : DisposableSingleObserver<Response<TransitEstimates>>() {
        /**
         * This holds the generation current when the fetch was subscribed, after any bump done by
         * that same fetch.
         */
        private val generation = requestGeneration

        override fun onSuccess(response: Response<TransitEstimates>) {
            // If a full fetch has run since this request, the result is dropped without touching
            // the view or the indicator.
            if (generation != requestGeneration) return
            val newEstimates = response.body()
            if (response.isSuccessful && newEstimates != null) {
                if (transitMode != null) {
                    if (null == estimates) {
                        estimates = TransitEstimates()
                    }
                    when (transitMode) {
                        TransitMode.DRIVING -> {
                            estimates?.replaceDrivingEstimates(newEstimates)
                            updateDrivingEstimate()
                        }
                        TransitMode.PUBLIC_TRANSPORT -> {
                            estimates?.replacePublicTransportEstimates(newEstimates)
                            updatePublicTransportEstimate()
                        }
                        TransitMode.RIDESHARE -> {
                            estimates?.replaceRideShareEstimates(newEstimates)
                            updateRideshareEstimate()
                        }
                        TransitMode.WALKING -> {
                            estimates?.replaceWalkingEstimates(newEstimates)
                            updateWalkingEstimate()
                        }
                    }
                } else {
                    // A full result replaces all modes at once, discarding any single-mode results
                    // merged before it.
                    estimates = newEstimates
                    finishLoading()
                }
            } else {
                // This branch covers both an HTTP error and a success with a null body; in both
                // cases the message is taken from the raw response.
                Timber.w(StringDecoder.decode("ZSyLT"))
                showError(HttpException(response).toServiceErrorMessage())
            }
        }

        /**
         * Transport or parsing failures land here; stale ones are ignored, as in `onSuccess`.
         */
        override fun onError(error: Throwable) {
            if (generation != requestGeneration) return
            Timber.e(error, StringDecoder.decode("ZSyL1"))
            showError()
        }

        /**
         * Rows are refreshed from the current `estimates` and loading is hidden before the error
         * shows, so earlier results stay visible.
         */
        private fun showError(serviceErrorMessage: String? = null) {
            finishLoading()
            viewState.showError(serviceErrorMessage)
        }

        private fun finishLoading() {
            updateAllEstimates()
            viewState.hideLoading()
        }
    }
}
