/*
 * Drives a trip summary screen: on first view attach it takes the trip from TripStore, decides
 * whether to reload it through TripService, asks for a destination image and may check advisories.
 * A reload goes through loadData and then loadTrip. loadTrip's RxJava chain fetches a
 * reconstructed trip on the io scheduler, writes it into the store through applyReconstructed, and
 * delivers the result to the view on the main thread. The shared loading flag keeps one reload in
 * flight at a time, and forceRefresh decides whether a failure is shown to the user. Trip events
 * are also converted into TripData for the traveler messages request made during the advisory
 * check.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1

import com.travel.app.base.BasePresenter
import com.travel.app.error.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.TripService
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.TripList
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.AccessMode
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.EventLocation
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Trip
import com.travel.app.trips.data.model.itinerary.TripEvent
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.fR4PW2.CarEvent
import com.travel.app.trips.data.model.itinerary.flight.FlightEvent
import com.travel.app.trips.data.model.itinerary.hotel.HotelEvent
import app.trips.model.travelcard.TrainEvent

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import util.text.StringDecoder

import org.joda.time.LocalDate

import retrofit2.HttpException

import unnamed.AdvisoryStore
import unnamed.AppComponent
import unnamed.DestinationImageRepository
import unnamed.EventData
import unnamed.EventKind
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.LocationData
import unnamed.Logger2
import unnamed.MainScheduler
import unnamed.ReconstructStatus
import unnamed.Schedulers
import unnamed.TravelerMessagesRepository
import unnamed.TripData
import unnamed.TripDataKind
import unnamed.TripNavigator
import unnamed.TripStore
import unnamed.TripSummaryView
import unnamed.VisibleForTesting
import unnamed.unwrapResponse

/**
 * The trip id identifies the trip in the store; sharedTripView makes the screen read-only and
 * blocks automatic refreshes.
 */
@InjectViewState
class TripSummaryPresenter(
    val tripId: String,
    accessMode: AccessMode?,
    private val sharedTripView: Boolean
) : BasePresenter<TripSummaryView>() {

    @Inject
    lateinit var tripRepository: FeatureFlags

    @Inject
    lateinit var tripStore: TripStore

    @Inject
    lateinit var tripService: TripService

    @Inject
    lateinit var travelerMessages: TravelerMessagesRepository

    @Inject
    lateinit var advisoryStore: AdvisoryStore

    @Inject
    lateinit var analytics: TripNavigator

    @Inject
    lateinit var imageRepository: DestinationImageRepository

    /**
     * Remembers whether the latest request came from refresh(); the error handler shows a refresh
     * error only when it is true.
     */
    private var forceRefresh = false
    /**
     * True from the start of loadTrip until doFinally runs; it blocks overlapping loads and
     * automatic refresh checks.
     */
    private var loading = false
    /**
     * Set in onFirstViewAttach or setTrip and replaced after a successful reload; shouldRefresh
     * checks isInitialized before reading it.
     */
    private lateinit var trip: Trip

    var accessMode: AccessMode? = accessMode
        private set

    /**
     * Slot returned by advisoryStore.addAdvisory; it stays -1 until checkAdvisories stores an
     * advisory, and showAdvisory uses whatever value is current.
     */
    private var advisoryIndex = -1

    init {
        (instance() as AppComponent.Injector).inject(this)
        // A null access mode becomes OTHER, which shouldRefresh does not allow to refresh.
        if (this.accessMode == null)
            this.accessMode = AccessMode.OTHER
    }

    private fun loadData(forceRefresh: Boolean) {
        // Stored before the loading check, so a manual refresh during a running load still makes
        // that load's failure visible.
        this.forceRefresh = forceRefresh
        if (loading)
            return viewState.showRefreshInProgress()
        if (trip.hasBookedTrip()) {
            loading = true
            // Flight subscription is requested only in TRAVELER mode; ARRANGER loads without it.
            loadTrip(AccessMode.TRAVELER == accessMode)
        } else viewState.hideRefreshing()
    }

    @VisibleForTesting(otherwise = 2)
    fun loadDestinationImages(trip: Trip) {
        presenterScope.launch {
            // When the repository returns no image, the default image is shown.
            imageRepository.getDestinationImage(trip)?.let {
                viewState.showDestinationImage(it.mediumUrl)
            } ?: viewState.showDefaultImage()
        }
    }

    @VisibleForTesting
    fun setTrip(trip: Trip) {
        this.trip = trip
    }

    fun refresh() {
        loadData(true)
    }

    fun refreshIfNeeded() {
        // All four conditions must hold; a stale store that is already refreshing, for example,
        // starts nothing.
        if (tripStore.needsRefresh() && !tripStore.isRefreshing() && !loading && shouldRefresh())
            loadData(false)
    }

    fun showLoader() {
        viewState.showLoading()
    }

    fun trackPageView(analyticsPageName: String) {
        analytics.trackPage(analyticsPageName, tripId)
    }

    /**
     * Only travelers and arrangers of a non-shared trip with active events get automatic reloads;
     * the isInitialized check keeps an unset trip from throwing.
     */
    private fun shouldRefresh() =
        ((AccessMode.TRAVELER == accessMode || AccessMode.ARRANGER == accessMode)
            && !sharedTripView
            // Check trip exists and has active events
            && ::trip.isInitialized && trip.hasActiveEvents())


    private fun loadTrip(subscribeFlights: Boolean) {
        Logger2.debug(StringDecoder.decode("1hOj"), trip.id)
        disposables.add(
            tripService.getTripReconstruct(trip.id, subscribeFlights)
                .subscribeOn(Schedulers.io())
                .unwrapResponse()
                .map { loaded ->
                    with(loaded) {
                        // A non-empty result is wrapped in a one-trip TripList that is stored, and
                        // the trip passed on is read back from that list; an empty result passes
                        // through unchanged.
                        if (tripEventList.isNotEmpty())
                            TripList().apply {
                                allTrips = listOf(loaded)
                                tripStore.storeTripList(this)
                            }.getTrip(0) else loaded
                    }
                }
                .doOnSuccess {
                    // Runs on the io thread before observeOn; a false result throws, so the chain
                    // ends in the error handler instead of the success handler.
                    if (!applyReconstructed(it))
                        throw Exception()
                }
                .observeOn(MainScheduler.mainThread())
                .doFinally {
                    // Runs after both success and error, so the loading flag is cleared and the
                    // spinner hidden either way.
                    loading = false
                    viewState.hideRefreshing()
                }
                .subscribe({ loadedTrip ->
                        if (loadedTrip.tripEventList.isNotEmpty()) {
                            // Replaced before showAdvisory so the advisory shown comes from the
                            // reloaded trip.
                            trip = loadedTrip
                            tripStore.onTripLoaded(loadedTrip)

                            showAdvisory(trip.geoAdvisory)
                            viewState.showTrip(loadedTrip)
                            viewState.refreshTripDetails(loadedTrip)
                        } else
                            viewState.showTripNotFound()
                        // Reset refresh flag
                        tripStore.setNeedsRefresh(false)
                    },
                    { error ->
                        Logger2.debug(StringDecoder.decode("1hOe"))
                        // A 404 clears the refresh flag and shows not-found; other errors are
                        // shown only for a manual refresh and stay silent for automatic ones.
                        if (error is HttpException && 404 == error.code()) {
                            tripStore.setNeedsRefresh(false)
                            viewState.showTripNotFound()
                        } else if (forceRefresh)
                            viewState.showRefreshError()
                    }
                )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Null when the store no longer holds a trip with this id.
        val task = tripStore.findTrip(tripId)

        // Check to see if we need to load advisories
        if (!tripStore.getTripList().trips.contains(task))
            checkAdvisories(task)

        if (null != task) {
            trip = task

            // A refresh started here finishes asynchronously, after the image request and
            // read-only check below.
            if (shouldRefresh())
                loadData(false)

            loadDestinationImages(trip)

            // Shared trips and trips without active events are read-only
            if (sharedTripView || !trip.hasActiveEvents())
                viewState.setReadOnly()
        } else {
            // Somehow the selected trip is no longer in the Data Store
            Logger2.e(MissingDataException(StringDecoder.decode("1hOb")))
            viewState.showMissingTrip()
        }
    }

    private fun checkAdvisories(selectedTrip: Trip?) {
        presenterScope.launch {
            // Any failure of the messages request becomes null, and then only the geo advisory is
            // considered.
            val travelerResponse = runCatching {
                travelerMessages.getTravelerMessages(
                    trip.id,
                    buildTripData(trip)
                )
            }.getOrNull()

            // Nothing is stored when both sources are null, which leaves advisoryIndex unchanged.
            if (null != selectedTrip?.geoAdvisory || null != travelerResponse) {
                advisoryIndex = advisoryStore.addAdvisory(
                    TripData(TripDataKind.TRIP, emptyList()),
                    selectedTrip?.geoAdvisory, travelerResponse)
                viewState.updateAdvisory(advisoryIndex)
            }
        }
    }

    private fun showAdvisory(advisory: DestinationAdvisoryResponse?) {
        // Overwrites the slot at advisoryIndex with the reloaded trip's advisory, which may be
        // null.
        advisoryStore.updateAdvisory(advisoryIndex, advisory)
        viewState.updateAdvisory(advisoryIndex)
    }

    private fun applyReconstructed(reconstructedTrip: Trip): Boolean {
        return when (reconstructedTrip.getReconstructStatus()) {
            // A FAILED status returns here without touching the store.
            ReconstructStatus.FAILED.value -> {
                Logger2.log(StringDecoder.decode("1hOs"))
                false
            }
            else -> {
                // Both updates run before their results are combined, so events are written even
                // when the trip record is unchanged.
                val tripUpdated = tripStore.updateTrip(reconstructedTrip)
                val eventsUpdated = tripStore.updateTripEvents(reconstructedTrip)
                if (tripUpdated) {
                    tripStore.notifyTripsChanged()
                }

                // For example, an unchanged trip with changed events gives true without a
                // notification; both unchanged gives false, which loadTrip turns into an error.
                tripUpdated || eventsUpdated
            }
        }
    }

    @VisibleForTesting(otherwise = 2)
    fun buildTripData(trip: Trip) =
        TripData(
            TripDataKind.TRIP,
            arrayListOf<EventData>().apply {
                // Events of unknown kind are dropped; a trip with a hotel, a flight and one other
                // event yields two EventData entries.
                trip.tripEventList.forEach { event ->
                    toEventData(event)?.let { add(it) }
                }
            })

    private fun locationInfo(location: EventLocation) = when {
        // Coordinates are passed as strings; isAirport is tested first, so an airport code wins if
        // a location is also marked as a station.
        location.isAirport -> LocationData(
            location.latLng.latitude.toString(), location.latLng.longitude.toString(),
            airport = location.code
        )
        location.isStation -> LocationData(
            location.latLng.latitude.toString(), location.latLng.longitude.toString(),
            station = location.code
        )
        else -> LocationData(location.latLng.latitude.toString(), location.latLng.longitude.toString())
    }

    private fun flightToEvent(flightEvent: FlightEvent) =
        EventData(
            flightEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            flightEvent.endDate?.toLocalDate() ?: LocalDate.now(), EventKind.FLIGHT,
            locationInfo(flightEvent.eventDepartureLocation),
            locationInfo(flightEvent.eventArrivalLocation)
        )

    private fun trainToEvent(trainEvent: TrainEvent) =
        EventData(
            trainEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            trainEvent.endDate?.toLocalDate() ?: LocalDate.now(), EventKind.TRAIN,
            locationInfo(trainEvent.currentSegment.startLocation),
            locationInfo(trainEvent.currentSegment.endLocation)
        )

    private fun hotelToEvent(hotelEvent: HotelEvent) =
        EventData(
            hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now(),
            hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now(), EventKind.HOTEL,
            locationInfo(hotelEvent.destination)
        )

    private fun carToEvent(carEvent: CarEvent) =
        EventData(
            carEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            carEvent.endDate?.toLocalDate() ?: LocalDate.now(), EventKind.CAR,
            locationInfo(carEvent.carInfo.startLocation),
            locationInfo(carEvent.carInfo.endLocation)
        )

    /**
     * The first matching type decides the mapping; any other event type returns null and is
     * skipped by buildTripData.
     */
    private fun toEventData(tripEvent: TripEvent) = when (tripEvent) {
        is HotelEvent -> hotelToEvent(tripEvent)
        is FlightEvent -> flightToEvent(tripEvent)
        is CarEvent -> carToEvent(tripEvent)
        is TrainEvent -> trainToEvent(tripEvent)
        // No known summary expected
        else -> null
    }
}
