/*
 * Drives the screen that offers transit options for one set of request params: it fills the view
 * from those params, lets the user change locations, date and time, and loads estimates for
 * driving, public transport, rideshare and walking. A fetch with no mode replaces every stored
 * estimate at once. A fetch for one mode sends a copy of the params with that mode set and
 * replaces only that mode's part. Each fetch is answered by an EstimateObserver that writes into
 * the shared estimates field and updates the view, and the requestGeneration counter lets it drop
 * answers from an older round. Tapping a mode either fetches it again or, once its provider has a
 * usable answer, opens its result.
 */
package garroFen.l2IVA9.fop471.crBRq8.bDrw77

import aqv9W6.InjectViewState
import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.connection.request.params.adjustDepartureDate
import com.dravavo.app.connection.request.params.adjustDepartureTime
import com.dravavo.app.connection.request.params.isValid
import com.dravavo.app.connection.request.params.setLocation
import com.google.android.gms.maps.model.LatLng
import org.joda.time.DateTime
import util.text.StringDecoder
import retrofit2.Response
import app.travel.mobile.transit.data.model.estimates.EstimateProvider
import app.travel.mobile.transit.data.model.estimates.RideshareEstimateProvider
import app.travel.mobile.transit.data.model.estimates.TransitEstimates
import app.travel.mobile.transit.data.model.estimates.TransitMode
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1.TransitService
import app.travel.mobile.base.BasePresenter
import unnamed.AnalyticsTracker
import unnamed.ErrorMapper
import unnamed.InjectionComponent
import unnamed.LocationType
import unnamed.NavigationTarget
import unnamed.QI3
import unnamed.TransitOptionsView
import unnamed.UserSession
import unnamed.ViewCommandStrategy
import unnamed.hu1
import unnamed.se
import unnamed.tb3
import unnamed.xr0

@InjectViewState
class TransitOptionsPresenter(val requestParams: TransitRequestParams) : BasePresenter<TransitOptionsView>() {
    @hu1
    lateinit var userSession: UserSession
    @hu1
    lateinit var analytics: AnalyticsTracker
    @hu1
    lateinit var transitService: TransitService

    /**
     * Nothing in this class assigns the lateinit fields above, so this inject call, made at
     * construction, must fill them before any handler reads them.
     */
    init {
        (getComponent() as InjectionComponent.Injector).inject(this)
    }

    /**
     * Holds the last loaded estimates, or null until the first successful answer. A full fetch
     * replaces the whole object, while a per-mode fetch replaces only that mode's part. The search
     * methods read it to choose between fetching again and opening a result.
     */
    private var estimates: TransitEstimates? = null

    // Bumped by every full fetch, so responses to requests sent before it are ignored.
    private var requestGeneration = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialState()
    }

    /**
     * The chosen location is stored in the shared params, and the whole screen is reloaded, which
     * starts a new full fetch if the params are now valid.
     */
    fun onLocationSelected(locationType: LocationType, location: LatLng, locationLabel: String) {
        requestParams.apply {
            setLocation(locationType, location, locationLabel)
        }

        loadInitialState()
    }

    fun onDateClicked() {
        viewState.showDatePicker(getDepartureTimeOrNow())
    }

    fun onTimeClicked() {
        viewState.showTimePicker(getDepartureTimeOrNow())
    }

    fun onDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        analytics.trackEvent(StringDecoder.decode("ih0T"), StringDecoder.decode("ih0y"));
        // The incoming month is shifted up by one before it is stored, so a month value of 0 is
        // stored as 1.
        requestParams.adjustDepartureDate(year, monthOfYear + 1, dayOfMonth)

        val departureTime = getDepartureTimeOrNow()
        viewState.run {
            showDepartureDate(departureTime)
            // The time picker opens right after the date is set, and no fetch starts until a time
            // is picked.
            showTimePicker(departureTime)
        }
    }

    fun onTimeSelected(hourOfDay: Int, minute: Int) {
        analytics.trackEvent(StringDecoder.decode("ih03"), StringDecoder.decode("ih0V"));
        requestParams.adjustDepartureTime(hourOfDay, minute)

        viewState.showDepartureTime(getDepartureTimeOrNow())
        // A time change starts a full fetch, which bumps the generation so that any answers still
        // pending are dropped.
        requestEstimates(null)
    }

    fun onSearchRequested() {
        // With invalid params the search ends after hiding the loading indicator, and the
        // departure time is left unchanged.
        if (!requestParams.isValid()) {
            viewState.hideLoading()

            return
        }

        analytics.trackEvent(StringDecoder.decode("ih0a"), StringDecoder.decode("ih04"))
        // a missing or past departure time becomes now
        if (null != requestParams.departureTime) {
            if (requestParams.departureTime?.isBeforeNow == true) {
                requestParams.departureTime = DateTime.now()
            }
        } else {
            requestParams.departureTime = DateTime.now()
        }

        val departureTime = requestParams.departureTime ?: DateTime.now()
        viewState.showDepartureTime(departureTime)

        requestEstimates(null)
    }

    fun onLocationPickerOpened(locationType: LocationType) {
        // The label sent with the analytics event tells only the origin apart from every other
        // location type.
        val label = when {
            LocationType.ORIGIN == locationType -> StringDecoder.decode("ih0s")
            else -> StringDecoder.decode("ih0z")
        }

        analytics.trackEvent(StringDecoder.decode("ih00"), label)
        viewState.showLocationPicker(locationType)
    }

    @ViewCommandStrategy
    private fun loadInitialState() {
        // The params reach the view even when invalid, so the fields show what was entered. Only
        // valid params clear the location error and start a fetch.
        viewState.showTransitRequestParams(requestParams)

        if (requestParams.isValid()) {
            viewState.hideLocationError()
            updateTransitModeVisibility()

            requestEstimates(null)

            showDepartureTime()
        } else {
            viewState.showLocationError()
        }
    }

    private fun updateTransitModeVisibility() {
        if (userSession.isTransitModeFilterEnabled()) {
            viewState.displayTransitModeFilter(true)
            // The disclaimer is shown only while the filter is enabled and the user has not
            // accepted it. With the filter off, its visibility is left untouched.
            viewState.updateLegalDisclaimerVisibility(!userSession.hasAcceptedLegalDisclaimer())
        } else {
            viewState.displayTransitModeFilter(false)
        }
    }

    /**
     * With a null mode this refreshes every estimate from the shared params, and with a mode it
     * asks only for that mode. Example: searchWalking with no usable walking provider passes
     * WALKING, so a copy carrying WALKING is sent, the walking indicator turns on and the
     * generation stays the same.
     */
    private fun requestEstimates(transitMode: TransitMode?) {
        // the selected transit mode is set on a copy of the request params
        var params = requestParams
        if (null != transitMode) {
            params = requestParams.copy()
            params.transitMode = transitMode
        }

        when (transitMode) {
            TransitMode.DRIVING -> viewState.showLoading(true)
            TransitMode.PUBLIC_TRANSPORT -> viewState.showTransitLoading(true)
            TransitMode.RIDESHARE -> viewState.showRideshareLoading(true)
            TransitMode.WALKING -> viewState.showWalkingLoading(true)
            else -> {
                // The increment happens before the observer below is built, so the new observer
                // captures the new value and every older observer now differs from it. Per-mode
                // fetches never bump it.
                requestGeneration++
                viewState.hideErrorMessage()
                viewState.showLoading(false)
                viewState.showTransitLoading(false)
                viewState.showRideshareLoading(false)
                viewState.showWalkingLoading(false)
            }
        }

        val em = transitService.getTransitEstimates(params, userSession)
                .c1(tb3.d())
                .H0(se.c())

        // The observer keeps the mode so its answer goes to the right part of the estimates. It is
        // added to disposables so the presenter tracks the subscription.
        val observer = EstimateObserver(transitMode)
        em.b(observer)
        disposables.b(observer)
    }

    private fun shouldRequestEstimate(transitProvider: EstimateProvider?): Boolean {
        // Because && binds tighter than ||, this is true when there is no provider, or when the
        // provider is neither ok nor empty. Example: a provider that is not ok but has no results
        // gives false, so its result opens instead of a new fetch.
        return null == transitProvider || !transitProvider.isOk() && !transitProvider.hasNoResults()
    }

    /** Passes the matching provider of the current estimates to the view.
     */
    private fun showDrivingEstimate() {
        val provider = estimates?.drivingEstimateProvider
        viewState.showDrivingEstimate(provider)
    }

    private fun showWalkingEstimate() {
        val provider = estimates?.walkingEstimateProvider
        viewState.showWalkingEstimate(provider)
    }

    private fun showRideshareEstimate() {
        val rideshareProvider = estimates?.rideshareEstimateProvider as? RideshareEstimateProvider
        viewState.showRideshareEstimate(rideshareProvider)
    }

    private fun showPublicTransportEstimate() {
        val provider = estimates?.publicTransportEstimateProvider
        viewState.showTransitEstimate(provider)
    }

    /**
     * Called after a full fetch and after any error, so every card shows the current estimates,
     * including null ones.
     */
    private fun showAllEstimates() {
        showRideshareEstimate()
        showPublicTransportEstimate()
        showDrivingEstimate()
        showWalkingEstimate()
    }

    private fun showDepartureTime() {
        viewState.showDepartureDate(getDepartureTimeOrNow())
        viewState.showDepartureTime(getDepartureTimeOrNow())
    }

    /**
     * The params are only read here, so a null departure time stays null until a search sets it.
     */
    private fun getDepartureTimeOrNow(): DateTime {
        return requestParams.departureTime ?: DateTime.now()
    }

    /**
     * The four search methods share one pattern: they fetch the mode while its provider is missing
     * or failed, and otherwise they track the tap and open the result with the shared params, not
     * the per-mode copy.
     */
    fun searchDriving() {
        if (shouldRequestEstimate(estimates?.drivingEstimateProvider)) {
            requestEstimates(TransitMode.DRIVING)
        } else {
            analytics.trackEvent(StringDecoder.decode("ih0X"), StringDecoder.decode("ih0B"))
            viewState.showDetailView(requestParams, NavigationTarget.SearchMode.DRIVING)
        }
    }

    fun searchPublicTransport() {
        if (shouldRequestEstimate(estimates?.publicTransportEstimateProvider)) {
            requestEstimates(TransitMode.PUBLIC_TRANSPORT)
        } else {
            analytics.trackEvent(StringDecoder.decode("ih0j"), StringDecoder.decode("ih06"))
            viewState.showDetailView(requestParams, NavigationTarget.SearchMode.PUBLIC_TRANSPORT)
        }
    }

    fun searchRideshare() {
        if (shouldRequestEstimate(estimates?.rideshareEstimateProvider)) {
            requestEstimates(TransitMode.RIDESHARE)
        } else {
            analytics.trackEvent(StringDecoder.decode("ih0w"), StringDecoder.decode("ih0Y"))
            // For rideshare the whole estimates object goes to the view instead of a detail view
            // opening.
            viewState.openAppIntent(estimates, requestParams)
        }
    }

    fun searchWalking() {
        if (shouldRequestEstimate(estimates?.walkingEstimateProvider)) {
            requestEstimates(TransitMode.WALKING)
        } else {
            analytics.trackEvent(StringDecoder.decode("ih0P"), StringDecoder.decode("ih0u"))
            viewState.showDetailView(requestParams, NavigationTarget.SearchMode.WALKING)
        }
    }

    /**
     * Handles the answer to one fetch, where a null transitMode means a full fetch. It captures
     * requestGeneration when created and ignores both success and error once a newer full fetch
     * has changed it. Example: a driving fetch starts at generation 2, then a time change bumps it
     * to 3, so the driving answer compares 2 with 3 and is dropped.
     */
    inner class EstimateObserver(val transitMode: TransitMode?) : xr0<Response<TransitEstimates>>() {
        private val generation = requestGeneration

        fun showError(serviceErrorMessage: String? = null) {
            // All cards and indicators are refreshed before the error appears, so earlier
            // estimates stay visible beside it. A null message is passed on as it is.
            refreshAndHideLoading()
            viewState.showError(serviceErrorMessage)
        }

        fun refreshAndHideLoading() {
            showAllEstimates()
            hideModeLoading()
            viewState.hideLoading()
        }

        private fun hideModeLoading() {
            // Only this observer's own mode indicator is turned off. A full fetch has none here,
            // because requestEstimates already turned them all off.
            when (transitMode) {
                TransitMode.DRIVING -> viewState.showLoading(false)
                TransitMode.PUBLIC_TRANSPORT -> viewState.showTransitLoading(false)
                TransitMode.RIDESHARE -> viewState.showRideshareLoading(false)
                TransitMode.WALKING -> viewState.showWalkingLoading(false)
                else -> {
                }
            }
        }

        override fun onSuccess(response: retrofit2.Response<TransitEstimates>) {
            if (generation != requestGeneration) return
            val cr = response.body()
            // A response counts only when it is successful and has a body. A successful response
            // with a null body also takes the error path.
            if (response.isSuccessful && cr != null) {
                if (null != transitMode) {
                    // A per-mode answer can arrive before any full fetch has succeeded, so an
                    // empty estimates object is created to hold it.
                    if (estimates == null) {
                        estimates = TransitEstimates()
                    }

                    // Only this mode's part is replaced and only its card is redrawn, so the other
                    // modes keep their earlier values.
                    when (transitMode) {
                        TransitMode.DRIVING -> {
                            estimates?.replaceDrivingEstimates(cr)
                            showDrivingEstimate()
                        }
                        TransitMode.WALKING -> {
                            estimates?.replaceWalkingEstimates(cr)
                            showWalkingEstimate()
                        }
                        TransitMode.RIDESHARE -> {
                            estimates?.replaceRideShareEstimates(cr)
                            showRideshareEstimate()
                        }
                        TransitMode.PUBLIC_TRANSPORT -> {
                            estimates?.replacePublicTransportEstimates(cr)
                            showPublicTransportEstimate()
                        }
                        else -> {
                        }
                    }
                    hideModeLoading()
                } else {
                    // A full fetch replaces the stored estimates outright with the response body.
                    estimates = cr
                    refreshAndHideLoading()
                }
            } else {
                QI3.a.x(StringDecoder.decode("ih0hv"))
                // The failed response is wrapped in an HttpException so the error mapper can
                // derive a message from it.
                showError(ErrorMapper.getServiceErrorMessage(retrofit2.HttpException(response)))
            }
        }

        override fun onError(error: Throwable) {
            if (generation != requestGeneration) return
            QI3.a.f(error, StringDecoder.decode("ih0h9"))
            // Thrown errors show the error without a service message.
            showError()
        }
    }
}
