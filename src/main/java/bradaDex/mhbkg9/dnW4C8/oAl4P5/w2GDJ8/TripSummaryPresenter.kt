/*
 * Drives a single trip's summary screen through a Moxy view state, starting from the trip that
 * TripSession holds for tripId. On first attach it shows the stored trip and starts a destination
 * image load. It fetches traveler advisories for a trip that is not in the session's trip list.
 * For an active trip seen by a traveler or arranger, it also requests a reconstructed trip from
 * TripService, stores the result back into TripSession and pushes it to the view.
 * loadingInProgress and forceRefresh coordinate overlapping refresh requests, and trip events are
 * flattened into a TripSummary of dated, located events for the advisory request.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8

import androidx.annotation.VisibleForTesting

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.joda.time.LocalDate

import moxy.InjectViewState
import moxy.presenterScope

import retrofit2.HttpException

import unnamed.AdvisoryRepository
import unnamed.MessageMapper
import unnamed.EventLogger
import unnamed.ImageRepository
import unnamed.TripRepository
import unnamed.TripSession
import unnamed.TripSummaryView
import unnamed.Log
import unnamed.Injector
import unnamed.EventSummary
import unnamed.EventType
import unnamed.PlaceSummary
import unnamed.TripSummary
import unnamed.SummaryType
import unnamed.ReconstructStatus
import unnamed.unwrap
import unnamed.re
import unnamed.xb3

import zdxDH7.pqt0r9.i59KV5

import com.travel.app.base.BasePresenter
import com.travel.app.exceptions.CheckoutException
import com.travel.app.trips.data.model.TripListResponse
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.TripEvent
import com.travel.app.trips.data.model.trip.TripLocation
import app.travel.offer.rail.TrainEvent
import com.travel.app.trips.data.model.trip.hotel.HotelEvent
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.Trip
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.AccessMode
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.tXtGS9.CarEvent
import com.travel.app.trips.data.model.trip.flight.FlightEvent
import app.travel.core.data.api.service.TripService

/**
 * accessMode is a var so that a null value can be replaced in init. sharedTripView set to true
 * keeps isTripActive false, so no reconstruct load runs for a shared view.
 */
@InjectViewState
class TripSummaryPresenter(
    private val tripId: String,
    private var accessMode: AccessMode?,
    private val sharedTripView: Boolean
) : BasePresenter<TripSummaryView>() {

    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var tripSession: TripSession
    @Inject
    lateinit var tripService: TripService
    @Inject
    lateinit var advisoryRepository: AdvisoryRepository
    @Inject
    lateinit var messageMapper: MessageMapper
    @Inject
    lateinit var analytics: EventLogger
    @Inject
    lateinit var imageRepository: ImageRepository

    /**
     * Set by every loadTrip call. When true, a failed reconstruct shows an error; when false,
     * failures other than a 404 only get logged.
     */
    private var forceRefresh = false
    /**
     * True from the start of a reconstruct request until it terminates. While it is set, loadTrip
     * only reports a refresh in progress and refreshIfActive does nothing.
     */
    private var loadingInProgress = false
    /**
     * Starts at -1 and is replaced by the id that messageMapper.addAdvisories returns.
     * showAdvisory passes it back so the same message is updated.
     */
    private var advisoryId = -1
    /**
     * Assigned only once a trip is found or reconstructed. isTripActive checks isInitialized
     * before reading it, while loadTrip and loadTripReconstruct expect it to be set already.
     */
    private lateinit var currentTrip: Trip

    /**
     * Injection happens here, so every lateinit dependency is ready before onFirstViewAttach. A
     * null mode becomes OTHER, which keeps isTripActive false.
     */
    init {
        (application as Injector.Component).inject(this)
        if (accessMode == null) {
            accessMode = AccessMode.OTHER
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Null when no trip matches tripId, which leads to the no-trip branch below.
        val loadedTrip = tripSession.findTrip(tripId)

        if(!tripSession.getTripsResponse().trips.contains(loadedTrip)) {
            checkAdvisories(loadedTrip)
        }

        if (loadedTrip != null) {
            currentTrip = loadedTrip
            // Runs only after currentTrip is assigned, because loadTrip reads it directly.
            if (isTripActive()) {
                loadTrip(false)
            }
            loadDestinationImages(currentTrip)
            // A trip that loadTrip was started for skips showTripSummary here. A shared view
            // always shows the summary.
            if (isTripActive()) {
                return
            }
            viewState.showTripSummary()
        } else {
            Log.error(CheckoutException(i59KV5.s4huX7("vBFKg")))
            viewState.showNoTrip()
        }
    }

    private fun checkAdvisories(selectedTrip: Trip?) {
        presenterScope.launch {
            val noticeResponse = try {
                // Any throwable from the advisory request is treated as no response, and a null
                // selectedTrip also gives null.
                selectedTrip?.let { advisoryRepository.getTravelerMessages(it.id, buildTripSummary(it)) }
            } catch (exc: Throwable) {
                null
            }
            // if either the optional response or the response from the server has advisory data, we show it
            if (selectedTrip?.geoAdvisory != null || noticeResponse != null) {
                // The context carries no events; the trip's own events go only into the advisory
                // request above.
                val searchContext = TripSummary(SummaryType.TRIP, emptyList())
                advisoryId = messageMapper.addAdvisories(searchContext, selectedTrip?.geoAdvisory, noticeResponse)
                viewState.showAdvisoryMessage(advisoryId)
            }
        }
    }

    fun getAccessMode() = accessMode

    fun forceRefreshTrip() {
        loadTrip(true)
    }

    fun refreshIfActive() {
        // All four conditions must hold. forceRefreshTrip skips these checks and leaves only
        // loadTrip's in-progress guard.
        if (tripSession.isRefreshEnabled() && !tripSession.isRefreshBlocked() && !loadingInProgress && isTripActive()) {
            loadTrip(false)
        }
    }

    fun trackPageView(analyticsPageName: String) {
        analytics.trackPageView(analyticsPageName, tripId)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildTripSummary(trip: Trip) =
        TripSummary(SummaryType.TRIP,
            trip.tripEventList.mapNotNull { toEventSummary(it) }
        )

    private fun toEventSummary(tripEvent: TripEvent) =
        when (tripEvent) {
            is HotelEvent -> mapHotelEvent(tripEvent)
            is FlightEvent -> mapFlightEvent(tripEvent)
            is CarEvent -> mapCarEvent(tripEvent)
            is TrainEvent -> mapTrainEvent(tripEvent)
            else -> null
        }

    /**
     * A missing date falls back to the current date. For example, a flight with no endDate ends on
     * the day the summary is built.
     */
    private fun mapFlightEvent(flightEvent: FlightEvent) = EventSummary(
        flightEvent.startDate?.toLocalDate() ?: LocalDate.now(),
        flightEvent.endDate?.toLocalDate() ?: LocalDate.now(),
        EventType.FLIGHT,
        toPlaceSummary(flightEvent.eventDepartureLocation),
        toPlaceSummary(flightEvent.eventArrivalLocation)
    )

    /**
     * Hotels carry one place, their destination, instead of a departure and an arrival.
     */
    private fun mapHotelEvent(hotelEvent: HotelEvent) = EventSummary(
        hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now(),
        hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now(),
        EventType.HOTEL,
        toPlaceSummary(hotelEvent.destination)
    )

    private fun mapTrainEvent(trainEvent: TrainEvent) = EventSummary(
        trainEvent.startDate?.toLocalDate() ?: LocalDate.now(),
        trainEvent.endDate?.toLocalDate() ?: LocalDate.now(),
        EventType.TRAIN,
        toPlaceSummary(trainEvent.currentSegment.startLocation),
        toPlaceSummary(trainEvent.currentSegment.endLocation)
    )

    private fun mapCarEvent(carEvent: CarEvent) = EventSummary(
        carEvent.startDate?.toLocalDate() ?: LocalDate.now(),
        carEvent.endDate?.toLocalDate() ?: LocalDate.now(),
        EventType.CAR,
        toPlaceSummary(carEvent.carInfo.startLocation),
        toPlaceSummary(carEvent.carInfo.endLocation)
    )

    /**
     * Coordinates become strings. For example, an airport at 52.3, 4.7 gives PlaceSummary("52.3",
     * "4.7", code = its code). A station passes the same code as title, and any other location
     * carries coordinates only.
     */
    private fun toPlaceSummary(location: TripLocation) = when {
        location.isAirport -> PlaceSummary(
            location.latLng.latitude.toString(),
            location.latLng.longitude.toString(),
            code = location.code
        )
        location.isStation -> PlaceSummary(
            location.latLng.latitude.toString(),
            location.latLng.longitude.toString(),
            title = location.code
        )
        else -> PlaceSummary(location.latLng.latitude.toString(), location.latLng.longitude.toString())
    }

    fun showLoadingView() = viewState.showLoading()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadDestinationImages(trip: Trip) {
        presenterScope.launch {
            val response = imageRepository.getDestinationImage(trip)
            // A null response clears any image already shown.
            if (response != null) {
                viewState.showDestinationImage(response.mediumUrl)
            } else {
                viewState.clearDestinationImage()
            }
        }
    }

    fun loadTripReconstruct(subscribeFlights: Boolean) {
        Log.info(i59KV5.s4huX7("vBFKq"), currentTrip.id)
        // subscribeFlights is true only for TRAVELER access, as loadTrip passes it.
        val subscription = tripService.getTripReconstruct(currentTrip.id, subscribeFlights)
            .subscribeOn(xb3.d())
            .unwrap()
            .map { reconstructedTrip ->
                var toReturn = reconstructedTrip
                // a trip with events is stored in the session and read back from there
                if (reconstructedTrip.tripEventList.isNotEmpty()) {
                    val tripResponse = TripListResponse()
                    tripResponse.setAllTrips(listOf(reconstructedTrip))
                    tripSession.storeTrips(tripResponse)
                    // After storing, the trip instance held by the response is passed on; a trip
                    // without events is passed on unchanged.
                    toReturn = tripResponse.getTrip(0)
                }
                toReturn
            }
            .doOnSuccess { trip ->
                if (!applyReconstructedTrip(trip)) {
                    // Throwing sends a missing or unchanged reconstruct to the error callback. The
                    // view is then left as it was, refresh-required stays set, and an error shows
                    // only when forceRefresh is true.
                    throw Exception()
                }
            }
            .observeOn(re.c())
            .doOnTerminate {
                // Runs after success and after failure alike, so a later loadTrip can start a new
                // request.
                loadingInProgress = false
                viewState.hideLoading()
            }
            .subscribe({ reconstructedTrip ->
                if (reconstructedTrip.tripEventList.isNotEmpty()) {
                    currentTrip = reconstructedTrip
                    tripSession.updateTrip(currentTrip)
                    showAdvisory(currentTrip.geoAdvisory)
                    viewState.showTrip(reconstructedTrip)
                    viewState.showTripEvents(reconstructedTrip)
                } else {
                    viewState.showEmptyTrip()
                }
                // Cleared only here and on a 404; other failures leave a refresh required.
                tripSession.setRefreshRequired(false)
            }, { exception ->
                Log.info(i59KV5.s4huX7("vBFKB"))
                // A 404 is treated like a trip with no events.
                if (exception is HttpException && exception.code() == 404) {
                    tripSession.setRefreshRequired(false)
                    viewState.showEmptyTrip()
                } else if (forceRefresh) {
                    viewState.showError()
                }
            })

        // Kept with the presenter's other disposables.
        disposables.add(subscription)
    }

    private fun loadTrip(refresh: Boolean) {
        // Overwritten even while a load is running, so that load's error handling follows the
        // latest call.
        forceRefresh = refresh

        if (loadingInProgress) {
            viewState.showRefreshInProgress()
        } else if (currentTrip.hasBookedTrip()) {
            loadingInProgress = true
            loadTripReconstruct(AccessMode.TRAVELER == accessMode)
        } else {
            viewState.hideLoading()
        }
    }

    private fun showAdvisory(advisory: DestinationAdvisoryResponse?) {
        // Updates the message registered under advisoryId instead of adding a new one.
        messageMapper.updateGeoAdvisory(advisoryId, advisory)
        viewState.showAdvisoryMessage(advisoryId)
    }

    private fun applyReconstructedTrip(reconstructedTrip: Trip): Boolean {
        val isReconstructedTripMissing = ReconstructStatus.MISSING.value == reconstructedTrip.reconstructStatus
        if (isReconstructedTripMissing) {
            Log.info(i59KV5.s4huX7("vBFKZ"))
            return false
        }
        // Both session checks run before returning. Only a data change calls notifyTripChanged,
        // but an advisory change alone still counts as applied.
        val isDataChanged = tripSession.hasTripChanged(reconstructedTrip)
        val advisoriesChanged = tripSession.haveAdvisoriesChanged(reconstructedTrip)
        if (isDataChanged) {
            tripSession.notifyTripChanged()
        }
        return isDataChanged || advisoriesChanged
    }

    /**
     * The isInitialized check lets refreshIfActive and onFirstViewAttach call this before any trip
     * has been assigned.
     */
    private fun isTripActive() = (accessMode == AccessMode.TRAVELER || accessMode == AccessMode.ARRANGER) && !sharedTripView && this::currentTrip.isInitialized && currentTrip.hasActiveEvents()

    @VisibleForTesting
    fun setCurrentTrip(trip: Trip) {
        this.currentTrip = trip
    }

}
