/*
 * Drives a screen that compares driving, public transport, rideshare and walking estimates for one
 * TransitRequestParams object, which it changes as the user picks locations, dates and times. Each
 * change ends in fetchEstimates, which sends the params to TransitService on an io thread and
 * hands the response, on the main thread, to an EstimateCallback. The callback merges the response
 * into the shared estimates field and pushes rows to the view. A full fetch (null mode) bumps
 * requestGeneration and clears the view, while a single-mode fetch refreshes only one row. A row
 * click opens navigation, or refetches just that mode when its estimate is missing.
 */
package client.travel.mobile.trips.transit

import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.dravavo.app.trips.model.api.TransitService
import com.google.android.gms.maps.model.LatLng
import client.travel.mobile.base.BasePresenter
import client.travel.mobile.trips.data.model.transit.EstimateProvider
import client.travel.mobile.trips.data.model.transit.RideshareEstimateProvider
import client.travel.mobile.trips.data.model.transit.TransitEstimates
import client.travel.mobile.trips.data.model.transit.TransitMode
import client.travel.mobile.util.text.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import org.joda.time.DateTime
import retrofit2.HttpException
import retrofit2.Response
import unnamed.AnalyticsManager
import unnamed.AndroidSchedulers
import unnamed.AppConfig
import unnamed.AppInjection
import unnamed.BaseObserver
import unnamed.LocationType
import unnamed.Logger
import unnamed.MapUtils
import unnamed.NavigationTarget
import unnamed.Schedulers
import unnamed.TransitOptionsView
import unnamed.ViewStateCommand

@InjectViewState
class TransitOptionsPresenter(
    val requestParams: TransitRequestParams
) : BasePresenter<TransitOptionsView>() {
    @Inject
    lateinit var preferences: AppConfig
    @Inject
    lateinit var analytics: AnalyticsManager
    @Inject
    lateinit var transitService: TransitService
    /**
     * Null until the first successful response; a full response replaces it, while a single-mode
     * response fills in one mode.
     */
    var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0

    init {
        (component() as AppInjection.PresenterComponent).inject(this)
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadParams()
    }

    /**
     * Both the date and the time fields show the departure time, falling back to the current
     * moment when none is set.
     */
    fun refreshTimes() {
        viewState.setDepartureDate(getDepartureOrNow())
        viewState.setDepartureTime(getDepartureOrNow())
    }

    /**
     * The switch appears only when the transit feature is present, and is checked when transit is
     * not disabled.
     */
    fun updateSwitchState() {
        if (preferences.hasTransitFeature()) {
            viewState.setSwitchVisible(true)
            viewState.setSwitchChecked(!preferences.isTransitDisabled())
        } else {
            viewState.setSwitchVisible(false)
        }
    }

    /**
     * Pushes the params to the view, then starts a full fetch only when isValid accepts them;
     * otherwise the view shows the invalid state and no request is sent. It runs again after each
     * location change.
     */
    @ViewStateCommand
    fun loadParams() {
        viewState.setRequestParams(requestParams)
        if (isValid(requestParams)) {
            viewState.showLoading()
            updateSwitchState()
            fetchEstimates(null)
            refreshTimes()
        } else {
            viewState.showInvalidParams()
        }
    }

    /**
     * An estimate counts as missing when there is no provider, or when the provider is neither ok
     * nor reports no results; a provider with no results is not missing, so its click goes on to
     * navigation.
     */
    fun isEstimateMissing(transitProvider: EstimateProvider?): Boolean {
        return (transitProvider == null) || (!transitProvider.isOk() && !transitProvider.hasNoResults())
    }

    fun showDrivingEstimate() {
        viewState.setDrivingEstimate(if (estimates != null) estimates!!.getDrivingEstimateProvider() else null)
    }

    fun showPublicTransportEstimate() {
        viewState.setPublicTransportEstimate(if (estimates != null) estimates!!.getPublicTransportEstimateProvider() else null)
    }

    /**
     * The view gets the rideshare provider only when it is a RideshareEstimateProvider; any other
     * type, or no estimates at all, sends null.
     */
    fun showRideshareEstimate() {
        viewState.setRideshareEstimate(if (estimates?.getRideshareEstimateProvider() is RideshareEstimateProvider) estimates!!.getRideshareEstimateProvider() as RideshareEstimateProvider? else null)
    }

    fun showWalkingEstimate() {
        viewState.setWalkingEstimate(if (estimates != null) estimates!!.getWalkingEstimateProvider() else null)
    }

    fun showAllEstimates() {
        showRideshareEstimate()
        showPublicTransportEstimate()
        showDrivingEstimate()
        showWalkingEstimate()
    }

    /**
     * Handles the outcome of one estimates request for the given mode, or for all modes when the
     * mode is null.
     */
    inner class EstimateCallback(val transitMode: TransitMode?) :
        BaseObserver<Response<TransitEstimates>>() {
        /**
         * Captured when the callback is built, so any callback created before a later full fetch
         * drops both its success and its error. Example: a full fetch raises requestGeneration
         * from 1 to 2, and a callback holding 1 then returns at once.
         */
        private val generation = requestGeneration

        public override fun onSuccess(response: Response<TransitEstimates>) {
            if (generation != requestGeneration) return
            val transitEstimates = response.body()
            if (response.isSuccessful() && transitEstimates != null) {
                // A single-mode response is merged into the existing estimates, creating an empty
                // TransitEstimates first if none has arrived yet, and refreshes only that row; the
                // loading indicator is left as it is.
                if (transitMode != null) {
                    // A single-mode response only replaces that mode's estimates
                    if (estimates == null) {
                        estimates = TransitEstimates()
                    }
                    when (transitMode) {
                        TransitMode.DRIVING -> {
                            estimates?.replaceDrivingEstimates(transitEstimates!!)
                            showDrivingEstimate()
                        }

                        TransitMode.PUBLIC_TRANSPORT -> {
                            estimates?.replacePublicTransportEstimates(transitEstimates!!)
                            showPublicTransportEstimate()
                        }

                        TransitMode.RIDESHARE -> {
                            estimates?.replaceRideShareEstimates(transitEstimates!!)
                            showRideshareEstimate()
                        }

                        TransitMode.WALKING -> {
                            estimates?.replaceWalkingEstimates(transitEstimates!!)
                            showWalkingEstimate()
                        }
                    }
                } else {
                    // A full response replaces everything, then every row is shown and loading is
                    // hidden.
                    estimates = transitEstimates
                    finishLoading()
                }
                return
            }
            // A failed HTTP status or an empty body ends loading and shows an error message built
            // from the response.
            Logger.forest.warn(StringDecoder.decode("wUjU3"))
            showErrorMessage(MapUtils.errorMessageOf(HttpException(response)))
        }

        /**
         * Used for both failed responses and errors; it still shows whatever estimates are already
         * held before showing the error.
         */
        fun showErrorMessage(serviceErrorMessage: String? = null) {
            finishLoading()
            viewState.showServiceError(serviceErrorMessage)
        }

        fun finishLoading() {
            showAllEstimates()
            viewState.hideLoading()
        }

        /**
         * Network or parsing failures show the error without a service message.
         */
        public override fun onError(error: Throwable) {
            if (generation != requestGeneration) return
            Logger.forest.error(error, StringDecoder.decode("wUjUH"))
            showErrorMessage()
        }
    }

    // A null mode reloads every estimate; otherwise only the given mode is requested
    fun fetchEstimates(transitMode: TransitMode?) {
        var requestParams = requestParams
        if (transitMode != null) {
            // A single-mode request works on a copy, so the shared requestParams keep their mode
            // for later full fetches.
            requestParams = this.requestParams.copy()
            requestParams.transitMode = transitMode
        }
        // A single-mode fetch makes only its own row visible; a full fetch hides every row and
        // clears the old estimates in the view.
        when (transitMode) {
            TransitMode.DRIVING -> {
                viewState.setDrivingVisible(true)
            }

            TransitMode.PUBLIC_TRANSPORT -> {
                viewState.setPublicTransportVisible(true)
            }

            TransitMode.RIDESHARE -> {
                viewState.setRideshareVisible(true)
            }

            TransitMode.WALKING -> {
                viewState.setWalkingVisible(true)
            }

            else -> {
                // Must run before the EstimateCallback below is created, so the new callback takes
                // the new generation and every earlier callback is ignored.
                requestGeneration++
                viewState.resetEstimates()
                viewState.setDrivingVisible(false)
                viewState.setPublicTransportVisible(false)
                viewState.setRideshareVisible(false)
                viewState.setWalkingVisible(false)
            }
        }
        val tempRequestParams = requestParams
        val callback = EstimateCallback(transitMode)
        transitService.getTransitEstimates(tempRequestParams, preferences)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        // Adding the callback to disposables ties its subscription to the presenter's disposables.
        disposables.add(callback)
    }

    /**
     * Reads the chosen departure or the current moment, and never writes the fallback back into
     * requestParams.
     */
    fun getDepartureOrNow(): DateTime {
        val departureTime = requestParams.departureTime
        return departureTime ?: DateTime.now()
    }

    fun showDepartureDate() {
        viewState.showDepartureDate(getDepartureOrNow())
    }

    fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        analytics.trackEvent(
            StringDecoder.decode("wUjUe"),
            StringDecoder.decode("wUjUA")
        )
        // The month is shifted by one before it reaches adjustDepartureDate, so a monthOfYear of 0
        // is passed as 1.
        adjustDepartureDate(requestParams, year, monthOfYear + 1, dayOfMonth)
        val departureDate = getDepartureOrNow()
        viewState.setDepartureDate(departureDate)
        viewState.showDepartureTimeLabel(departureDate)
    }

    fun onDrivingClicked() {
        // Navigation opens only when a driving estimate exists; otherwise the click triggers a
        // driving-only refetch and returns without tracking. The other mode clicks follow the same
        // pattern.
        if (isEstimateMissing(if (estimates != null) estimates!!.getDrivingEstimateProvider() else null)) {
            fetchEstimates(TransitMode.DRIVING)
            return
        }
        analytics.trackEvent(
            StringDecoder.decode("wUjUc"),
            StringDecoder.decode("wUjU5")
        )
        viewState.openNavigation(requestParams, NavigationTarget.Kind.DRIVING)
    }

    fun onLocationTypeClicked(locationType: LocationType) {
        val isDestination = LocationType.DESTINATION == locationType
        analytics.trackEvent(
            StringDecoder.decode("wUjUj"),
            if (isDestination) StringDecoder.decode("wUjUs") else StringDecoder.decode("wUjUh")
        )
        viewState.setLocationType(locationType)
    }

    fun onLocationSet(
        locationType: LocationType, location: LatLng,
        locationLabel: String
    ) {
        // The location is written into the shared params, and the whole screen reloads, which
        // validates them and starts a full fetch.
        setLocation(requestParams, locationType, location, locationLabel)
        loadParams()
    }

    fun onPublicTransportClicked() {
        if (isEstimateMissing(if (estimates != null) estimates!!.getPublicTransportEstimateProvider() else null)) {
            fetchEstimates(TransitMode.PUBLIC_TRANSPORT)
            return
        }
        analytics.trackEvent(
            StringDecoder.decode("wUjUB"),
            StringDecoder.decode("wUjUC")
        )
        viewState.openNavigation(requestParams, NavigationTarget.Kind.PUBLIC_TRANSPORT)
    }

    fun showDepartureTimeLabel() {
        viewState.showDepartureTimeLabel(getDepartureOrNow())
    }

    fun onTimeSet(hourOfDay: Int, minute: Int) {
        analytics.trackEvent(
            StringDecoder.decode("wUjUZ"),
            StringDecoder.decode("wUjUF")
        )
        // A changed time invalidates every estimate, so a full fetch follows.
        adjustDepartureTime(requestParams, hourOfDay, minute)
        viewState.setDepartureTime(getDepartureOrNow())
        fetchEstimates(null)
    }

    fun onRideshareClicked() {
        if (isEstimateMissing(if (estimates != null) estimates!!.getRideshareEstimateProvider() else null)) {
            fetchEstimates(TransitMode.RIDESHARE)
            return
        }
        analytics.trackEvent(
            StringDecoder.decode("wUjUu"),
            StringDecoder.decode("wUjUy")
        )
        // Rideshare opens a dialog with all the held estimates instead of navigation.
        viewState.showRideshareDialog(estimates, requestParams)
    }

    fun onWalkingClicked() {
        if (isEstimateMissing(if (estimates != null) estimates!!.getWalkingEstimateProvider() else null)) {
            fetchEstimates(TransitMode.WALKING)
            return
        }
        analytics.trackEvent(
            StringDecoder.decode("wUjUI"),
            StringDecoder.decode("wUjUN")
        )
        viewState.openNavigation(requestParams, NavigationTarget.Kind.WALKING)
    }

    fun onTimeOptionClicked() {
        // With invalid params the loading indicator is hidden, and nothing is tracked or fetched.
        if (!isValid(requestParams)) {
            viewState.hideLoading()
            return
        }
        analytics.trackEvent(
            StringDecoder.decode("wUjUm"),
            StringDecoder.decode("wUjU6")
        )
        // A departure time in the past is moved to now
        if (requestParams.departureTime != null) {
            val selectedDepartureTime = requestParams.departureTime
            if (selectedDepartureTime != null) {
                if (selectedDepartureTime.isBeforeNow()) {
                    requestParams.departureTime = DateTime.now()
                }
            }
        } else {
            requestParams.departureTime = DateTime.now()
        }
        viewState.setDepartureTime(requestParams.departureTime ?: DateTime.now())
        // Example: a stored 08:00 departure checked at 09:30 becomes 09:30, then all estimates are
        // fetched again.
        fetchEstimates(null)
    }
}
