/*
 * Drives a single trip's summary screen. On first attach it looks up the cached trip, requests
 * traveler advisories and loads a destination image. When allowed, it also refreshes the trip from
 * the reconstruct endpoint. Refresh results pass through filterTripEvents and reconstructTrip
 * before onTripLoaded or onTripError update the view and repository. The loading flag keeps one
 * refresh in flight, and currentTrip must be set before loadTrip reads it. Trip events are mapped
 * into AdvisoryEntry timeline items for the advisory request.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.api.TripService
import com.example.app.api.ApiException
import com.example.app.base.BasePresenter
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary
import com.example.app.trips.model.data.trip.AccessMode
import com.example.app.trips.model.data.trip.Trip
import app.trip.model.TripItem
import com.example.app.trips.model.data.trip.TripLocation
import app.trip.car.CarRental
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.inXMO1.eurostar.TrainEvent
import app.trips.model.event.flight.FlightTripItem
import app.trip.hotel.HotelItem2
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.joda.time.LocalDate
import retrofit2.HttpException
import runtime.crypto.StringDecoder
import unnamed.AdvisoryCategory
import unnamed.AdvisoryEntry
import unnamed.AdvisoryMetadata
import unnamed.AdvisoryProvider
import unnamed.AdvisoryRepository
import unnamed.AdvisoryType
import unnamed.AnalyticsManager
import unnamed.ConfigManager
import unnamed.DaggerAppComponent
import unnamed.DestinationImageService
import unnamed.Di
import unnamed.Location2
import unnamed.Logger2
import unnamed.ReconstructStatus
import unnamed.RxUtils
import unnamed.TripSummaryView
import unnamed.TripsManager
import unnamed.X65

/**
 * Refreshing is allowed only for TRAVELER or ARRANGER access outside a shared view.
 */
@InjectViewState
class TripSummaryPresenter(
        private val tripId: String,
        private var accessMode: AccessMode?,
        private val sharedTripView: Boolean
) : BasePresenter<TripSummaryView>() {

    @Inject
    lateinit var advisoryStore: ConfigManager
    @Inject
    lateinit var tripRepository: TripsManager
    @Inject
    lateinit var tripService: TripService
    @Inject
    lateinit var messagesService: AdvisoryProvider
    @Inject
    lateinit var advisoryService: AdvisoryRepository
    @Inject
    lateinit var analyticsTracker: AnalyticsManager
    @Inject
    lateinit var destinationImageService: DestinationImageService

    /**
     * Holds whether the latest loadTrip call was user-forced; onTripError shows a refresh error
     * only when it is true.
     */
    private var forceRefresh = false
    /**
     * Set when a reconstruct request starts and cleared in finishLoading, so a second loadTrip
     * during a request only shows progress.
     */
    private var loading = false
    private lateinit var currentTrip: Trip
    /**
     * Stays -1 until checkAdvisories stores the id from createAdvisories; showAdvisory passes
     * whatever value is held at that point.
     */
    private var advisoryId = -1

    /**
     * Injection runs here so the injected fields are set before onFirstViewAttach uses them. A
     * null accessMode becomes OTHER, which makes isRefreshAllowed false.
     */
    init {
        (injector as DaggerAppComponent.PresenterInjectorImpl).injectTripSummaryMembers(this)
        if (accessMode == null) {
            accessMode = AccessMode.OTHER
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val tripsInCache = tripRepository.getTripById(tripId)
        // Advisories are checked only for trips that aren't past, e.g. a trip that starts tomorrow.
        if (!tripRepository.getPastItinerary().trips.contains(tripsInCache)) {
            checkAdvisories(tripsInCache)
        }
        // A trip missing from the cache is logged and reported, and the method returns before
        // currentTrip is assigned.
        if (tripsInCache == null) {
            Logger2.e(ApiException(StringDecoder.decode("PVbPa")))
            viewState.showMissingTrip()
            return
        }
        currentTrip = tripsInCache
        if (isRefreshAllowed()) {
            loadTrip(forceRefresh = false)
        }
        loadDestinationImages(currentTrip)
        // Actions stay disabled for shared views and for trips with no active events.
        if (sharedTripView || !currentTrip.hasActiveEvents()) {
            viewState.disableTripActions()
        }

    }

    private fun checkAdvisories(trip: Trip?) {
        // runCatching turns a failed message request into a null result, so advisories can still
        // be built from geoAdvisory alone. If both sources are null, for example no geoAdvisory
        // and the call throws, nothing is created or shown.
        presenterScope.launch {
            val advisoryResult = runCatching {
                messagesService.getTravelerMessages(currentTrip.id, buildTimeline(currentTrip))
            }
            val resultValue = advisoryResult.getOrNull()
            if (trip?.geoAdvisory != null || resultValue != null) {
                val metadata = AdvisoryMetadata(AdvisoryType.TRIP, emptyList())
                advisoryId = advisoryService.createAdvisories(metadata, trip?.geoAdvisory, resultValue)
                viewState.showAdvisories(advisoryId)
            }
        }
    }

    fun loadDestinationImages(trip: Trip) {
        presenterScope.launch {
            val result = destinationImageService.loadImage(trip)
            // A null image result falls back to the default destination image.
            result?.let {
                viewState.showDestinationImage(it.mediumUrl)
            } ?: run {
                viewState.showDefaultDestinationImage()
            }
        }
    }

    fun refreshTrip() {
        loadTrip(true)
    }

    fun refreshIfNeeded() {
        // Refreshes only when the itinerary has expired, neither the repository nor this presenter
        // is loading, and refresh is allowed.
        if (tripRepository.isItineraryExpired() && !tripRepository.isCurrentLoading && !loading && isRefreshAllowed()) {
            loadTrip(false)
        }
    }

    fun trackPageView(analyticsPageName: String) {
        analyticsTracker.trackDetail(analyticsPageName, tripId)
    }

    fun resetView() {
        viewState.reset()
    }

    /**
     * Replaces the trip used by later loads and advisory building without updating the view.
     */
    fun setTrip(trip: Trip) {
        currentTrip = trip
    }

    val accessModeValue: AccessMode?
        get() = accessMode

    /**
     * The flag is stored before the in-progress check, so a forced refresh arriving during a
     * running load makes that load's failure show a refresh error.
     */
    private fun loadTrip(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
        if (loading) {
            viewState.showRefreshInProgress()
            return
        }
        val trip = currentTrip
        // Trips without a booked trip stop the refresh indicator without any network call.
        if (trip.hasBookedTrip()) {
            loading = true
            // Flight subscription is requested only for TRAVELER access.
            fetchReconstructedTrip(AccessMode.TRAVELER == accessMode)
        } else {
            viewState.stopRefreshing()
        }
    }

    /**
     * The response is unwrapped and passed through filterTripEvents, then reconstructTrip, then
     * finishLoading. It ends in onTripLoaded or onTripError, and the subscription is handed to
     * subscriptions.
     */
    private fun fetchReconstructedTrip(subscribeFlights: Boolean) {
        Logger2.d(StringDecoder.decode("PVbPg"), currentTrip.id)
        tripService.getTripReconstruct(currentTrip.id, subscribeFlights)
                .c1(X65.d())
                .let(RxUtils::unwrapResponse)
                .s0 { tripItinerary: Trip -> filterTripEvents(tripItinerary) }
                .U { tripItinerary: Trip -> reconstructTrip(tripItinerary) }
                .H0(Di.c())
                .P { finishLoading() }
                .a1({ trip: Trip -> onTripLoaded(trip) }, { error: Throwable -> onTripError(error) })
                .let(subscriptions::b)
    }

    private fun finishLoading() {
        loading = false
        viewState.stopRefreshing()
    }

    /**
     * A reconstructed trip with no events is shown as unavailable, and the repository trip list is
     * refreshed in both branches.
     */
    private fun onTripLoaded(trip: Trip) {
        if (!trip.tripEventList.isEmpty()) {
            currentTrip = trip
            tripRepository.updateTripCount(trip)
            showAdvisory(trip.geoAdvisory)
            viewState.showTrip(trip)
            viewState.showTripSummary(trip)
        } else {
            viewState.showTripUnavailable()
        }
        tripRepository.refreshTrips(false)
    }

    private fun onTripError(error: Throwable) {
        Logger2.d(StringDecoder.decode("PVbP2"))
        // A 404 marks the trip unavailable and refreshes the repository. Any other error is shown
        // only for forced refreshes, so a failed refreshIfNeeded stays silent.
        if (error is HttpException && error.code() == 404) {
            tripRepository.refreshTrips(false)
            viewState.showTripUnavailable()
        } else if (forceRefresh) {
            viewState.showRefreshError()
        }
    }

    /**
     * The isInitialized check keeps this callable before currentTrip is assigned, returning false
     * in that case.
     */
    private fun isRefreshAllowed(): Boolean {
        return (AccessMode.TRAVELER == accessMode
                || AccessMode.ARRANGER == accessMode) && !sharedTripView && this::currentTrip.isInitialized && currentTrip.hasActiveEvents()
    }

    private fun showAdvisory(advisory: DestinationAdvisoryResponse?) {
        advisoryService.updateAdvisory(advisoryId, advisory)
        viewState.showAdvisories(advisoryId)
    }

    /**
     * The trip is wrapped in a one-trip Itinerary so processItinerary can work on it, and the
     * processed trip is read back at index 0. Trips with no events are returned unchanged.
     */
    private fun filterTripEvents(trip: Trip): Trip {
        return if (trip.tripEventList.isNotEmpty()) {
            val itinerary = Itinerary()
            itinerary.allTrips = listOf(trip)
            tripRepository.processItinerary(itinerary)
            itinerary.getTrip(0)
        } else {
            trip
        }
    }

    /**
     * Throwing here sends a rejected reconstruction down the error path to onTripError.
     */
    @Throws(Exception::class)
    private fun reconstructTrip(trip: Trip) {
        if (!applyReconstructedTrip(trip)) {
            throw Exception()
        }
    }

    /**
     * FAILED status returns false. Otherwise the trip replaces its copy in the current and search
     * lists, and an update is published only when the current list changed. The result is true if
     * either list changed, so a trip found in neither list also counts as failure.
     */
    private fun applyReconstructedTrip(reconstructedTrip: Trip): Boolean {
        val reconstructStatus = reconstructedTrip.reconstructStatus
        return if (ReconstructStatus.FAILED.value == reconstructStatus) {
            Logger2.d(StringDecoder.decode("PVbPz"))
            false
        } else {
            val currentReplaced = tripRepository.replaceCurrentTrip(reconstructedTrip)
            val searchReplaced = tripRepository.replaceSearchTrip(reconstructedTrip)
            if (currentReplaced) {
                tripRepository.publishTripsUpdate()
            }
            currentReplaced || searchReplaced
        }
    }

    /**
     * Events that are not hotel, flight, car or train items map to null and are dropped from the
     * timeline.
     */
    fun buildTimeline(trip: Trip): AdvisoryMetadata {
        val events = trip.tripEventList.mapNotNull {
            toTimelineItem(it)
        }
        return AdvisoryMetadata(AdvisoryType.TRIP, events)
    }

    /**
     * Latitude and longitude are passed as strings with 0 as the third argument. The airport code
     * is set when isAirport is true, which is checked first; otherwise the station code is set for
     * stations, and neither is set for other locations.
     */
    private fun toPlace(location: TripLocation) =
            when {
                location.isAirport -> Location2(location.latLng.latitude.toString(), location.latLng.longitude.toString(), 0, airport = location.code)
                location.isStation -> Location2(location.latLng.latitude.toString(), location.latLng.longitude.toString(), 0, train = location.code)
                else -> Location2(location.latLng.latitude.toString(), location.latLng.longitude.toString(), 0)
            }

    private fun toTimelineItem(tripEvent: TripItem): AdvisoryEntry? {
        return when (tripEvent) {
            is HotelItem2 -> toHotelItem(tripEvent)
            is FlightTripItem -> toFlightItem(tripEvent)
            is CarRental -> toCarItem(tripEvent)
            is TrainEvent -> toTrainItem(tripEvent)
            else -> null
        }
    }

    /**
     * Missing dates default to today, so a car rental with no endDate gets today as its end. Start
     * and end places come from carInfo.
     */
    private fun toCarItem(carEvent: CarRental) =
            AdvisoryEntry(carEvent.startDate?.toLocalDate() ?: LocalDate.now(),
                    carEvent.endDate?.toLocalDate() ?: LocalDate.now(),
                    AdvisoryCategory.CAR,
                    fromPlace = toPlace(carEvent.carInfo.startLocation),
                    toPlace = toPlace(carEvent.carInfo.endLocation))

    /**
     * Hotels carry one place, the destination, instead of a from/to pair.
     */
    private fun toHotelItem(hotelEvent: HotelItem2): AdvisoryEntry {
        return AdvisoryEntry(hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now(),
                hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now(),
                AdvisoryCategory.HOTEL,
                toPlace(hotelEvent.destination))
    }

    /**
     * Flights use the event departure and arrival locations, with the same today fallback for
     * missing dates.
     */
    private fun toFlightItem(flightEvent: FlightTripItem) =
            AdvisoryEntry(flightEvent.startDate?.toLocalDate() ?: LocalDate.now(),
                    flightEvent.endDate?.toLocalDate() ?: LocalDate.now(),
                    AdvisoryCategory.FLIGHT,
                    fromPlace = toPlace(flightEvent.eventDepartureLocation),
                    toPlace = toPlace(flightEvent.eventArrivalLocation))

    /**
     * Trains take their places from the current segment only, with the same today fallback for
     * missing dates.
     */
    private fun toTrainItem(trainEvent: TrainEvent) =
            AdvisoryEntry(trainEvent.startDate?.toLocalDate() ?: LocalDate.now(),
                    trainEvent.endDate?.toLocalDate() ?: LocalDate.now(),
                    AdvisoryCategory.TRAIN,
                    fromPlace = toPlace(trainEvent.currentSegment.startLocation),
                    toPlace = toPlace(trainEvent.currentSegment.endLocation))
}
