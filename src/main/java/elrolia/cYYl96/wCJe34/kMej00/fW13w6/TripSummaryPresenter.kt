/*
 * Presents one trip, identified by tripId, to a TripSummaryView: on first attach it finds the trip
 * in the TripRepository, checks travel advisories, loads a destination image and starts a
 * background refresh for active trips. A refresh goes through refreshTrip and fetchTrip, which
 * asks TripService to reconstruct the trip, stores the result and shows it or shows not-found. The
 * mutable fields trip, refreshing, forceRefresh and advisoryStatus are shared by these paths. trip
 * must be set, by onFirstViewAttach or setTrip, before refreshTrip or fetchTrip run. The extension
 * and summary functions turn trip events into CarSearchParams for the advisory request.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6

import androidx.annotation.VisibleForTesting

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse

import com.travel.app.errors.MissingExtraException
import com.travel.app.mvp.BasePresenter
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.TripEventSource
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.AccessMode
import com.travel.app.trips.data.model.trip.Location
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEvent
import com.travel.app.trips.data.model.trip.car.CarEvent
import com.travel.app.trips.data.model.trip.flight.FlightEvent
import com.travel.app.trips.data.model.trip.hotel.HotelEvent
import com.travel.app.trips.data.model.trip.train.TrainEvent
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.TripService

import java.net.HttpURLConnection
import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import org.joda.time.LocalDate

import retrofit2.HttpException

import strings.codec.StringDecoder

import unnamed.AdvisoryStatusRepository
import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.CarLocationParams
import unnamed.CarSearchDates
import unnamed.CarSearchParams
import unnamed.CarSearchRepository
import unnamed.DestinationImageRepository
import unnamed.FeatureFlags
import unnamed.Log
import unnamed.ReconstructStatus
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.SearchMode
import unnamed.SearchType
import unnamed.TripRepository
import unnamed.TripSummaryView
import unnamed.unwrapResponse

/**
 * accessMode may be null; sharedTripView makes isActiveTrip false and makes the inactive-trip
 * message show on attach.
 */
@InjectViewState
class TripSummaryPresenter(
    val tripId: String,
    accessMode: AccessMode?,
    val sharedTripView: Boolean
) : BasePresenter<TripSummaryView>() {

    @Inject
    lateinit var tripRepository: FeatureFlags

    /**
     * Holds the loaded trips, the shared loading flag and the refresh-due state that
     * refreshIfNeeded reads.
     */
    @Inject
    lateinit var tripStore: TripRepository

    @Inject
    lateinit var tripService: TripService

    @Inject
    lateinit var advisoryApi: CarSearchRepository

    @Inject
    lateinit var advisoryRepository: AdvisoryStatusRepository

    @Inject
    lateinit var analyticsTracker: CarAnalytics

    @Inject
    lateinit var imageRepository: DestinationImageRepository

    /**
     * Set by every refreshTrip call; only decides whether a non-404 fetch failure shows a refresh
     * error.
     */
    private var forceRefresh: Boolean = false
    /**
     * Blocks overlapping fetches; set true before fetchTrip and cleared in the lambda at the P
     * step.
     */
    private var refreshing: Boolean = false
    /**
     * Stays -1 until checkAdvisories assigns a status built by advisoryRepository.
     */
    private var advisoryStatus: Int = -1

    /**
     * isActiveTrip checks isInitialized before reading this; refreshTrip and fetchTrip do not, so
     * they need it set.
     */
    private lateinit var trip: Trip

    private val accessMode: AccessMode?

    init {
        (component() as AppComponent.Injector).inject(this)
        // A null argument becomes OTHER, so a presenter built with null behaves as neither
        // traveler nor arranger.
        this.accessMode = accessMode ?: AccessMode.OTHER
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildTripSummary(trip: Trip): CarSearchParams {
        // Events of types with no summary map to null and are dropped; a trip with a hotel, a
        // flight and one other event yields two entries.
        return CarSearchParams(SearchType.TRIP, trip.tripEventList.mapNotNull { it.toCarSearchDates() })
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadDestinationImages(trip: Trip) {
        // A null image from the repository shows the default image; otherwise its mediumUrl is
        // shown.
        presenterScope.launch {
            imageRepository.getDestinationImage(trip)?.let {
                viewState.showDestinationImage(it.mediumUrl)
            } ?: viewState.showDefaultDestinationImage()
        }
    }

    fun onRefresh() {
        // Passing true means a failed fetch other than 404 is reported with a refresh error.
        refreshTrip(true)
    }

    /**
     * Refreshes the trip when the repository reports that a refresh is due, none is running
     * and the trip is active.
     */
    fun refreshIfNeeded() {
        // Skips when the store or this presenter is already loading, or when the trip is not
        // active for this access mode.
        if (tripStore.isRefreshDue() && !tripStore.isLoading() && !refreshing && isActiveTrip()) {
            refreshTrip(false)
        }
    }

    fun trackPage(analyticsPageName: String) {
        analyticsTracker.trackPageView(analyticsPageName, tripId)
    }

    fun showProgress() {
        viewState.showLoading()
    }

    /**
     * Reconstructs the trip on the service and updates the stored trip and the view with
     * the result.
     *
     * @param subscribeFlights Will this reconstruction subscribe for flight updates
     */
    fun fetchTrip(subscribeFlights: Boolean) {
        // Reads trip.id, so trip must already be set.
        Log.a.a(StringDecoder.decode("3Dj3j"), trip.id)
        val disposable =
            tripService.getTripReconstruct(trip.id, subscribeFlights)
                .c1(SchedulerProvider.d())
                .unwrapResponse()
                .s0 {
                    // Starts as the service result and is replaced only when the trip has events.
                    var tripResponse: Trip = it
                    // A trip with events is stored first and the stored copy is used from then on.
                    if (it.tripEventList.isNotEmpty()) {
                        val tripEventSource = TripEventSource()
                        tripEventSource.allTrips = listOf(it)
                        tripStore.updateTrips(tripEventSource)
                        // The source holds exactly the one trip set above, so index 0 is that trip
                        // as stored.
                        tripResponse = tripEventSource.getTrip(0)
                    }
                    tripResponse
                }.U {
                    // Throws a plain Exception, not an HttpException, when the reconstruction
                    // failed or changed neither the trip nor its flights.
                    if (!applyReconstructed(it))
                    {
                        throw Exception()
                    }
                }
                .H0(SchedulerFactory.c())
                .P {
                    refreshing = false
                    viewState.hideRefreshIndicator()
                }
                .a1(
                    { fetchTrav ->
                        if (!fetchTrav.tripEventList.isEmpty()) {
                            // A trip with no events is treated as not found and is not kept.
                            trip = fetchTrav
                            tripStore.updateTrip(fetchTrav)
                            showAdvisory(trip.getGeoAdvisory())
                            viewState.showTrip(fetchTrav)
                            viewState.showTripEvents(fetchTrav)
                        } else {
                            viewState.showTripNotFound()
                        }
                        tripStore.setLoading(false)
                    }, { e ->
                        Log.a.a(StringDecoder.decode("3DjS"))
                        // A 404 shows not-found and clears the loading flag; other failures show
                        // an error only for a forced refresh and leave the flag unchanged.
                        if (e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            // A 404 means the trip no longer exists on the service.
                            tripStore.setLoading(false)
                            viewState.showTripNotFound()
                        } else if (forceRefresh) {
                            viewState.showRefreshError()
                        }
                    }
                )
        disposables.b(disposable)
    }

    fun refreshTrip(forceRefresh: Boolean) {
        // Stored before the in-progress check, so a forced call during a background fetch makes
        // that fetch's failure show an error.
        this.forceRefresh = forceRefresh
        if (refreshing) {
            viewState.showRefreshInProgress()
        } else if (trip.hasBookedTrip()) {
            refreshing = true

            // Only TRAVELER subscribes to flight updates; ARRANGER and OTHER do not.
            val subscribeFlights = AccessMode.TRAVELER == accessMode
            fetchTrip(subscribeFlights)
        } else {
            viewState.hideRefreshIndicator()
        }
    }

    @VisibleForTesting
    fun setTrip(trip: Trip) {
        this.trip = trip
    }

    fun isActiveTrip(): Boolean {
        // True only for TRAVELER or ARRANGER outside a shared view, with a set trip that has
        // active events; an ARRANGER whose trip is unset gets false.
        return if ((AccessMode.TRAVELER == accessMode || AccessMode.ARRANGER == accessMode) &&
            !sharedTripView
        ) {
            this::trip.isInitialized && trip.hasActiveEvents()
        } else false
    }

    private fun showAdvisory(advisory: DestinationAdvisoryResponse?) {
        // Passes the current advisoryStatus without changing it, then shows that same status.
        advisoryRepository
            .updateDestinationAdvisory(advisoryStatus, advisory)
        viewState.showAdvisoryStatus(this.advisoryStatus)
    }

    private fun applyReconstructed(reconstructedTrip: Trip): Boolean {
        // A FAILED status is logged and counts as no change, without touching the store.
        if (ReconstructStatus.FAILED.value == reconstructedTrip.reconstructStatus) {
            Log.a.a(StringDecoder.decode("3Dj37"))
            return false
        }
        // Both updates run each time, so flights are updated even when the trip changed.
        val tripChanged: Boolean = tripStore.updateTripIfChanged(reconstructedTrip)
        val userFlightsChanged: Boolean = tripStore.updateFlightsIfChanged(reconstructedTrip)

        if (tripChanged) {
            // Listeners are notified only for a trip change, not for a flight-only change.
            tripStore.notifyTripsChanged()
        }
        return tripChanged || userFlightsChanged
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // May be null; the missing-trip branch below handles that.
        val trip = tripStore.findTrip(tripId)
        if (!tripStore.loadedTrips().trips.contains(trip)) {
            checkAdvisories(trip)
        }

        if (trip != null) {
            this.trip = trip
            // Active trips refresh in the background on first attach, so failures other than 404
            // stay silent.
            if (isActiveTrip()) {
                refreshTrip(false)
            }

            loadDestinationImages(this.trip)

            // Shared views and trips without active events also get the inactive-trip message.
            if (sharedTripView || !this.trip.hasActiveEvents()) {
                viewState.showInactiveTrip()
            }
        } else {
            Log.a.e(MissingExtraException(StringDecoder.decode("3Dj35")))
            viewState.showMissingTrip()
        }
    }

    fun checkAdvisories(selectedTrip: Trip?) {
        // runCatching turns a failed request into a null response; when both the geo advisory and
        // the response are null, nothing is shown and advisoryStatus keeps its value.
        presenterScope.launch {
            val response = runCatching {
                advisoryApi.getTravelerMessages(trip.id, buildTripSummary(trip))
            }.getOrNull()
            if (selectedTrip?.getGeoAdvisory() != null || response != null) {
                advisoryStatus =
                    advisoryRepository.buildAdvisoryStatus(
                        CarSearchParams(
                            SearchType.TRIP,
                            emptyList()
                        ), selectedTrip?.getGeoAdvisory(), response
                    )
                viewState.showAdvisoryStatus(advisoryStatus)
            }
        }
    }

    /**
     * Returns OTHER rather than null when the constructor got null.
     */
    fun getAccessMode(): AccessMode? {
        return accessMode
    }

    /**
     * Airport is checked before station, so a location that is both gets only airportCode;
     * coordinates are passed as strings.
     */
    fun Location.toCarLocationParams(): CarLocationParams {
        return when {
            isAirport() -> CarLocationParams(
                latLng.latitude.toString(),
                latLng.longitude.toString(),
                airportCode = code
            )
            isStation() -> CarLocationParams(
                latLng.latitude.toString(),
                latLng.longitude.toString(),
                stationCode = code
            )
            else -> CarLocationParams(
                latLng.latitude.toString(),
                latLng.longitude.toString()
            )
        }
    }

    /**
     * Only hotel, flight, car and train events produce dates; any other event yields null.
     */
    fun TripEvent.toCarSearchDates(): CarSearchDates? {
        return when (this) {
            is HotelEvent -> hotelToSummary(this)
            is FlightEvent -> flightToSummary(this)
            is CarEvent -> carToSummary(this)
            is TrainEvent -> trainToSummary(this)
            else -> null
        }
    }

    /**
     * A missing start or end date falls back to today; locations come from the current segment.
     */
    fun trainToSummary(trainEvent: TrainEvent): CarSearchDates {
        return CarSearchDates(
            startDate = trainEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            endDate = trainEvent.endDate?.toLocalDate() ?: LocalDate.now(),
            mode = SearchMode.TRAIN,
            startLocation = trainEvent.currentSegment.startLocation.toCarLocationParams(),
            endLocation = trainEvent.currentSegment.endLocation.toCarLocationParams()
        )
    }

    fun carToSummary(carEvent: CarEvent) =
        CarSearchDates(
            startDate = carEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            endDate = carEvent.endDate?.toLocalDate() ?: LocalDate.now(),
            mode = SearchMode.CAR,
            startLocation = carEvent.carInfo.startLocation.toCarLocationParams(),
            endLocation = carEvent.carInfo.endLocation.toCarLocationParams()
        )

    /**
     * Uses the event's departure and arrival locations as the start and end.
     */
    fun flightToSummary(flightEvent: FlightEvent) =
        CarSearchDates(
            startDate = flightEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            endDate = flightEvent.endDate?.toLocalDate() ?: LocalDate.now(),
            mode = SearchMode.FLIGHT,
            startLocation = flightEvent.eventDepartureLocation.toCarLocationParams(),
            endLocation = flightEvent.eventArrivalLocation.toCarLocationParams()
        )

    /**
     * Check-in and check-out give the dates; only the destination is set, as the start location.
     */
    fun hotelToSummary(hotelEvent: HotelEvent) =
        CarSearchDates(
            startDate = hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now(),
            endDate = hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now(),
            mode = SearchMode.HOTEL,
            startLocation = hotelEvent.destination.toCarLocationParams()
        )
}
