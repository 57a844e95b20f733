/*
 * Drives a trip summary screen: on first view attach it looks up the trip by id in TripRepository,
 * shows it, and may start a reconstruct fetch from TripService whose result is saved back to the
 * repository and sent to the view. The fields loading and forceRefresh are shared by loadTrip, the
 * fetch chain and its success and error handlers, so a running fetch blocks another one and only a
 * user-started refresh reports non-404 errors. Advisories go into AdvisoryCache, and the view
 * receives the cache key rather than the data.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.api.TripService
import com.travel.app.common.BasePresenter
import com.travel.app.errors.MessageException
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.TripCollection
import app.trips.model.booking.EventLocation
import app.trips.model.booking.Trip
import app.trips.model.booking.TripEvent
import app.trips.model.booking.TripRole
import prisanix.oB55R1.aBTJs0.g4W8R5.tMHFR2.g1Ddp7.bZfGi4.jOOXG6.CarEvent
import com.travel.app.trips.model.data.booking.flight.FlightEvent
import com.travel.app.trips.model.data.booking.hotel.HotelEvent
import app.trips.core.features.model.trip.booking.rail.TrainEvent
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.joda.time.LocalDate
import retrofit2.HttpException
import unnamed.AdvisoryCache
import unnamed.AdvisoryRequest
import unnamed.AdvisoryScope
import unnamed.DestinationImageRepository
import unnamed.Di
import unnamed.EventInfo
import unnamed.EventType
import unnamed.JE6
import unnamed.LocationInfo
import unnamed.PresenterComponent
import unnamed.ReconstructStatus
import unnamed.SettingsStore
import unnamed.TZ5
import unnamed.Tracker
import unnamed.TravelerMessageService
import unnamed.TripRepository
import unnamed.TripSummaryView
import unnamed.rE2
import unnamed.unwrapResponse
import unnamed.w65
import util.text.StringDecoder

@InjectViewState
class TripSummaryPresenter(private val tripId: String, accessMode: TripRole?, private val sharedTripView: Boolean) : BasePresenter<TripSummaryView>() {
    @rE2 lateinit var advisoryRepository: SettingsStore
    @rE2 lateinit var tripRepository: TripRepository

    @rE2 lateinit var tripService: TripService
    @rE2 lateinit var travelerMessageService: TravelerMessageService
    @rE2 lateinit var advisoryCache: AdvisoryCache
    @rE2 lateinit var analyticsTracker: Tracker
    @rE2 lateinit var destinationImageRepository : DestinationImageRepository

    /**
     * Only assigned in init, which replaces null with OTHER, so after construction it is never
     * null.
     */
    var accessMode: TripRole? = accessMode
        private set

    /**
     * Holds the argument of the latest loadTrip call so onTripLoadError can tell a user refresh
     * (true) from an automatic load (false), even when that call returned early because a fetch
     * was running.
     */
    private var forceRefresh = false
    /**
     * Set when a reconstruct fetch starts and cleared in onLoadingFinished; while true, loadTrip
     * shows refresh progress instead of starting a second fetch, and refreshIfNeeded does nothing.
     */
    private var loading = false
    private lateinit var trip: Trip
    /**
     * Key returned by advisoryCache.put in checkAdvisories; it stays -1 until that put happens,
     * and showAdvisory updates and shows whatever key is current.
     */
    private var advisoryKey = -1

    init {
        ((component() as PresenterComponent.Builder).inject(this))

        // OTHER is rejected by canRefreshTrip, so a presenter built with a null role never starts
        // a fetch through refreshIfNeeded or onFirstViewAttach.
        if(this.accessMode == null) {
            this.accessMode = TripRole.OTHER
        }
    }

    private fun onLoadingFinished() {
        loading = false
        viewState.hideRefreshProgress()
    }

    /**
     * A reconstructed trip with no events is not stored: the previous trip stays in the field and
     * the view shows the trip as unavailable.
     */
    private fun onTripLoaded(newTrip: Trip) {
        if (newTrip.tripEventList.isNotEmpty()) {
            trip = newTrip
            tripRepository.updateTrip(newTrip)
            showAdvisory(trip.geoAdvisory)
            viewState.showTrip(newTrip)
            viewState.showTripDetails(newTrip)
        } else {
            viewState.showTripUnavailable()
        }

        // Cleared on both branches so refreshIfNeeded does not retry straight after an empty
        // result.
        tripRepository.setNeedsRefresh(false)
    }

    private fun onTripLoadError(error: Throwable) {
        TZ5.a.a(StringDecoder.decode("mMqmK"), *emptyArray<Any>())

        // A 404 clears the refresh flag and shows the trip as unavailable whatever forceRefresh
        // is.
        if (error is HttpException && error.code() == HTTP_NOT_FOUND) {
            tripRepository.setNeedsRefresh(false)
            viewState.showTripUnavailable()
            return
        }

        // Other failures stay silent for automatic loads; only a load started through refresh()
        // shows an error.
        if (forceRefresh) viewState.showRefreshError()
    }

    /**
     * Will process a single trip obtained with a TripService reconstruct Call
     */
    private fun reconstructTrip(trip: Trip): Trip {
        // Only a trip with events is wrapped in a one-trip TripCollection and saved; an empty trip
        // is returned as given, unsaved.
        val reconstructedTrips = trip.tripEventList.takeIf { it.isNotEmpty() }?.let {
            TripCollection().apply {
                allTrips = listOf(trip)
                tripRepository.saveTrips(this)
            }
        }
        return if (reconstructedTrips != null) reconstructedTrips.getTrip(0) else trip
    }

    /**
     * IMPORTANT: Will throw an exception if the reconstructed trip has errors
     */
    private fun validateTripAction(reconstructedTrip: Trip) {
        // A false result, from an ERROR reconstruct status or from neither repository update
        // taking effect, is turned into an exception inside the chain built in
        // fetchTripReconstruct.
        if(!applyReconstructedTrip(reconstructedTrip)) {
            throw Exception()
        }
    }

    /**
     * Airport is tested before station, so a location flagged as both gets only airportCode;
     * coordinates are passed as Double strings, e.g. 48.35 becomes "48.35".
     */
    private fun toLocationInfo(eventLocation: EventLocation): LocationInfo {
        return when {
            eventLocation.isAirport -> LocationInfo(eventLocation.latLng.latitude.toString(), eventLocation.latLng.longitude.toString(), airportCode = eventLocation.code)
            eventLocation.isStation -> LocationInfo(eventLocation.latLng.latitude.toString(), eventLocation.latLng.longitude.toString(), stationCode = eventLocation.code)
            else -> LocationInfo(eventLocation.latLng.latitude.toString(), eventLocation.latLng.longitude.toString())
        }
    }

    private fun carEventToUi(carEvent: CarEvent): EventInfo {
        // A missing date falls back to today, as in all four converters, so an undated event is
        // sent as a one-day event on the current date.
        val start  = carEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val end  = carEvent.endDate?.toLocalDate() ?: LocalDate.now()
        return EventInfo(start, end, EventType.CAR, toLocationInfo(carEvent.carInfo.startLocation), toLocationInfo(carEvent.carInfo.endLocation))
    }

    private fun trainEventToUi(trainEvent: TrainEvent): EventInfo {
        val start = trainEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val end = trainEvent.endDate?.toLocalDate() ?: LocalDate.now()
        return EventInfo(start, end, EventType.TRAIN, toLocationInfo(trainEvent.currentSegment.startLocation), toLocationInfo(trainEvent.currentSegment.endLocation))
    }

    private fun flightEventToUi(flightEvent: FlightEvent): EventInfo {
        val start = flightEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val end = flightEvent.endDate?.toLocalDate() ?: LocalDate.now()
        return EventInfo(start, end, EventType.FLIGHT, toLocationInfo(flightEvent.eventDepartureLocation), toLocationInfo(flightEvent.eventArrivalLocation))
    }

    private fun hotelEventToUi(hotelEvent: HotelEvent): EventInfo {
        val start = hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now()
        val end = hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now()
        return EventInfo(start, end, EventType.HOTEL, toLocationInfo(hotelEvent.destination))
    }

    /**
     * Any other TripEvent subtype gives null, which buildAdvisoryRequest drops; a trip with a
     * hotel, a flight and one other event yields a request with two entries.
     */
    private fun toEventInfo(event: TripEvent): EventInfo? {
        return when (event) {
            is HotelEvent -> hotelEventToUi(event)
            is FlightEvent -> flightEventToUi(event)
            is CarEvent -> carEventToUi(event)
            is TrainEvent -> trainEventToUi(event)
            else -> null
        }
    }

    @JE6(otherwise = 2)
    fun buildAdvisoryRequest(trip: Trip): AdvisoryRequest {
        val result = mutableListOf<EventInfo>()
        for (event in trip.tripEventList) {
            val toEventInfo = toEventInfo(event)
            if (toEventInfo != null) {
                result.add(toEventInfo)
            }
        }
        return AdvisoryRequest(AdvisoryScope.TRIP, result)
    }

    private fun checkAdvisories(selectedTrip: Trip?) {
        presenterScope.launch {
            // Any exception from building the request or from the message call is swallowed and
            // treated as a null response.
            kotlin.runCatching {
                travelerMessageService.getTravelerMessages(trip.id, buildAdvisoryRequest(trip))
            }.getOrNull().let { response ->
                if(selectedTrip?.geoAdvisory != null || response != null) {
                    // The cache key is a trip-scoped request with no events, not the request sent
                    // to the service.
                    val request = AdvisoryRequest(AdvisoryScope.TRIP, emptyList())
                    advisoryKey = advisoryCache.put(request, selectedTrip?.geoAdvisory, response)
                    viewState.showAdvisory(advisoryKey)
                }
            }
        }
    }

    fun refreshIfNeeded() {
        // Needs all four: the repository wants a refresh, it is not refreshing itself, this
        // presenter has no fetch running, and role and trip allow it.
        if (tripRepository.needsRefresh() && !tripRepository.isRefreshing()) {
            if (!loading && canRefreshTrip()) {
                loadTrip(forceRefresh = false)
            }
        }
    }

    fun canRefreshTrip(): Boolean {
        // Also needs a non-shared view, a trip already set and an active event; the isInitialized
        // check keeps the lateinit trip from being read before it is set.
        return (TripRole.TRAVELER == accessMode || TripRole.ARRANGER == accessMode) &&  // Only Traveler and Arrangers can force refresh a trip
                !sharedTripView && this::trip.isInitialized && trip.hasActiveEvents()
    }

    private fun showAdvisory(advisory: DestinationAdvisoryResponse?) {
        advisoryCache.update(advisoryKey, advisory)
        viewState.showAdvisory(advisoryKey)
    }

    fun applyReconstructedTrip(reconstructedTrip : Trip): Boolean {
        // An ERROR status is rejected before any repository update runs.
        if (ReconstructStatus.ERROR.value == reconstructedTrip.reconstructStatus) {
            TZ5.a.a(StringDecoder.decode("mMqm4"))
            return false
        }

        // Both updates are computed before being combined, so the active-trip update always runs;
        // listeners are notified only for a summary change, e.g. summary false and active true
        // returns true without notifying.
        val resultOfSummaryUpdate = tripRepository.updateTripSummary(reconstructedTrip)
        val isActive = tripRepository.updateActiveTrip(reconstructedTrip)
        if (resultOfSummaryUpdate) {
            tripRepository.notifyTripsUpdated()
        }
        return resultOfSummaryUpdate || isActive
    }

    private fun fetchTripReconstruct(subscribeFlights: Boolean) {
        TZ5.a.a(StringDecoder.decode("mMqmb"), trip.id)
        // The function references run in this order: reconstructTrip saves, validateTripAction
        // applies to the repository, onLoadingFinished clears loading, then onTripLoaded or
        // onTripLoadError handles the result.
        val subscription = tripService
                .getTripReconstruct(trip.id, subscribeFlights)
                .c1(w65.d())
                .unwrapResponse()
                .s0(::reconstructTrip)
                .U(::validateTripAction)
                .H0(Di.c())
                .P (::onLoadingFinished)
                .a1(::onTripLoaded, ::onTripLoadError)
        disposables.b(subscription)
    }

    fun refresh() {
        loadTrip(forceRefresh = true)
    }

    private fun loadTrip(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
        // A request made while loading starts no fetch but has already overwritten forceRefresh,
        // which changes how the running fetch reports a non-404 error.
        if (loading) {
            viewState.showRefreshInProgress()
            return
        }
        // Reads the lateinit trip, so refresh() needs a trip set first; trips without a booked
        // trip just hide the refresh progress.
        if (trip.hasBookedTrip()) {
            loading = true
            // Flights are subscribed only for the traveler role; arrangers refresh without it.
            fetchTripReconstruct(TripRole.TRAVELER == accessMode)
        } else {
            viewState.hideRefreshProgress()
        }
    }

    @JE6(otherwise = 2)
    fun loadDestinationImages(trip: Trip) {
        presenterScope.launch {
            val destinationImageResponse = destinationImageRepository.getDestinationImage(trip)
            if(destinationImageResponse != null)
                viewState.showDestinationImage(destinationImageResponse.mediumUrl)
            else
                viewState.showDefaultDestinationImage()
        }
    }

    @JE6
    fun setCurrentTrip(trip: Trip) {
        // Sets the trip directly, skipping the lookup, advisory and refresh steps of
        // onFirstViewAttach.
        this.trip = trip
    }

    fun showProgress() {
        viewState.showProgress()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val foundTrip = tripRepository.getTrip(tripId)
        // Advisories are only loaded here for trips missing from the stored trip collection
        if(!tripRepository.getTripCollection().trips.contains(foundTrip)) {
            checkAdvisories(foundTrip)
        }
        foundTrip?.let{
            // Stored before canRefreshTrip, which needs the trip initialized.
            trip = foundTrip
            if(canRefreshTrip()) loadTrip(false)
            loadDestinationImages(trip)
            // Read-only display covers shared views and trips without active events, cases where
            // canRefreshTrip is also false.
            if (sharedTripView || !trip.hasActiveEvents()) {
                viewState.showReadOnlyTrip()
            }
        } ?: run {
            TZ5.a.e(MessageException(StringDecoder.decode("mMqmZ")))
            viewState.showTripNotFound()
        }
    }

    fun trackPageView(analyticsPageName: String) {
        // Uses the constructor's tripId, so tracking works even when the trip was not found.
        analyticsTracker.trackPageView(analyticsPageName, tripId)
    }
}
