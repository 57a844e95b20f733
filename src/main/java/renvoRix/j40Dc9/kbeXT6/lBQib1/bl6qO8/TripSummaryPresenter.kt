/*
 * Drives a trip summary screen. On first attach it looks the trip up by id, starts an advisory
 * fetch and a destination image load, and for travelers or arrangers on an unshared view with
 * active events it reloads the trip from the reconstruct service. That reload picks a single trip
 * and verifies that the repository changed, then shows the trip and advisory, the empty state or
 * an error. loadInProgress and refreshRequested are shared by loadTrip, finishLoading and
 * handleLoadError, so overlapping loads never start a second request. advisoryIndex, set by
 * checkAdvisories, is reused whenever a reloaded trip's advisory is shown.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8

import androidx.annotation.VisibleForTesting
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.api.TripService
import com.travel.app.exceptions.MissingExtraException
import com.travel.app.presenter.BasePresenter
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.TripEventSource
import app.trips.model.AccessMode
import com.travel.app.trips.data.domain.model.Location
import app.trips.model.Trip
import app.trips.model.TripEvent
import com.travel.app.trips.data.domain.model.car.CarEvent
import com.travel.app.trips.data.domain.model.flight.FlightEvent
import com.travel.app.trips.data.domain.model.hotel.HotelEvent
import com.travel.app.trips.data.domain.model.train.TrainEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.joda.time.LocalDate
import retrofit2.HttpException
import unnamed.AdvisoryInteractor
import unnamed.AdvisoryKind
import unnamed.AdvisoryMapper
import unnamed.AdvisoryRequest
import unnamed.AppComponent
import unnamed.EventType
import unnamed.IR4
import unnamed.ImageRepository
import unnamed.LocationItem
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.SearchFormRouter
import unnamed.TripEventItem
import unnamed.TripReconstructStatus
import unnamed.TripRepository
import unnamed.TripSummaryView
import unnamed.ui
import unnamed.wrap
import util.strings.StringDecoder

/**
 * tripId keys the repository lookup, and analytics and sharedTripView block every automatic reload
 * through hasActiveTripEvents.
 */
@InjectViewState
internal class TripSummaryPresenter(
    private val tripId: String,
    accessMode: AccessMode?,
    private val sharedTripView: Boolean
) : BasePresenter<TripSummaryView>() {

    /**
     * Readable from outside but assigned only in init, where null becomes OTHER, and OTHER never
     * passes the TRAVELER or ARRANGER checks.
     */
    var accessMode: AccessMode? = accessMode
        private set

    @Inject
    lateinit var tracker: PreferenceStore

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var tripService: TripService

    @Inject
    lateinit var advisoryInteractor: AdvisoryInteractor

    @Inject
    lateinit var advisoryMapper: AdvisoryMapper

    @Inject
    lateinit var analyticsTracker: SearchFormRouter

    @Inject
    lateinit var imageRepository: ImageRepository

    /**
     * Overwritten by every loadTrip call; a non-404 failure shows a load error only while it is
     * true, so reloads started with false fail quietly.
     */
    private var refreshRequested: Boolean = false

    /**
     * True from the start of a reconstruct request until doFinally runs finishLoading, on success
     * or error alike.
     */
    private var loadInProgress: Boolean = false

    /**
     * Set on first attach when the lookup succeeds, by setCurrentTrip, or by a reload with events;
     * reading it earlier throws, which is why hasActiveTripEvents checks isInitialized first.
     */
    private lateinit var trip: Trip

    /**
     * Stays -1 until checkAdvisories maps an advisory; showAdvisory passes whatever value it holds
     * at that moment.
     */
    private var advisoryIndex: Int = -1

    /**
     * Injection runs first because every lateinit dependency below is used by the lifecycle and
     * load methods.
     */
    init {
        (appComponent() as AppComponent.AppComponentBuilder).inject(this)

        if (this.accessMode == null) {
            this.accessMode = AccessMode.OTHER
        }
    }

    private fun mapTrainEvent(trainEvent: TrainEvent): TripEventItem {
        // Missing dates fall back to today, so an undated event becomes a one-day item on the
        // current date.
        val startDate = trainEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val endDate = trainEvent.endDate?.toLocalDate() ?: LocalDate.now()
        return TripEventItem(
            startDate = startDate,
            endDate = endDate,
            type = EventType.TRAIN,
            destinationLocation = mapLocation(trainEvent.currentSegment.startLocation),
            arrivalLocation = mapLocation(trainEvent.currentSegment.endLocation)
        )
    }

    /**
     * Events of unhandled types map to null and are dropped, so a trip with a flight, a hotel and
     * one other event yields two items.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildTripEventsModel(trip: Trip): AdvisoryRequest =
        AdvisoryRequest(AdvisoryKind.TRIP, trip.tripEventList.mapNotNull { tripEvent -> toHistoryItem(tripEvent) })


    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadDestinationImages(trip: Trip) {
        // Runs in presenterScope; a null response from the repository shows the image error
        // instead of an image.
        presenterScope.launch {
            imageRepository.fetchDestinationImage(trip)?.let { response ->
                viewState.showDestinationImage(response.mediumUrl)
            } ?: viewState.showImageError()
        }
    }

    /**
     * Passing true makes a failure of this load visible as a load error.
     */
    fun refreshTrip() {
        loadTrip(true)
    }

    fun refreshIfNeeded() {
        // Reloads only when the repository has finished its own load, nothing is loading here, and
        // the trip has active events.
        if (tripRepository.loaded && !tripRepository.isLoading && !loadInProgress && hasActiveTripEvents()) {
            loadTrip(false)
        }
    }

    fun trackPageView(analyticsPageName: String) {
        analyticsTracker.trackPage(analyticsPageName, tripId)
    }

    fun refreshView() {
        viewState.hideRefresh()
    }

    @VisibleForTesting
    fun setCurrentTrip(trip: Trip) {
        this.trip = trip
    }

    private fun fetchTripReconstruct(subscribeFlights: Boolean) {
        Logger.d(StringDecoder.decode("Woho8"), trip.id)

        // The map step swaps the response for the single selected trip; doOnSuccess throws when
        // nothing changed, sending the chain to handleLoadError instead of handleTripLoaded.
        val disposable = tripService.getTripReconstruct(trip.id, subscribeFlights)
            .subscribeOn(IR4.d())
            .wrap()
            .map { tripList -> selectSingleTrip(tripList) }
            .doOnSuccess { reconstructedTrip: Trip? -> verifyReconstructedTrip(reconstructedTrip) }
            .observeOn(ui.c())
            .doFinally { finishLoading() }
            .subscribe(::handleTripLoaded, ::handleLoadError)

        disposables.add(disposable)
    }


    private fun loadTrip(forceRefresh: Boolean) {
        // Recorded before the in-progress check, so a forced refresh during a running load still
        // makes that load's error visible.
        this.refreshRequested = forceRefresh

        // A second call during a load only shows refreshing and returns without a new request.
        if (loadInProgress) {
            viewState.showRefreshing()
            return
        }

        // Only trips with a booked trip are reloaded, and flights are subscribed only in TRAVELER
        // mode.
        if (trip.hasBookedTrip()) {
            loadInProgress = true
            fetchTripReconstruct(AccessMode.TRAVELER == accessMode)
        } else {
            viewState.hideProgress()
        }
    }

    private fun finishLoading() {
        loadInProgress = false

        viewState.hideProgress()
    }


    private fun handleTripLoaded(loadedTrip: Trip) {
        // An empty event list keeps the previous trip and shows the empty state; the repository
        // loading flag is cleared in both branches.
        if (loadedTrip.tripEventList.isNotEmpty()) {
            trip = loadedTrip

            tripRepository.setSelectedTrip(loadedTrip)
            // Uses the index from checkAdvisories, which is still -1 if that coroutine has not
            // mapped anything yet.
            showAdvisory(trip.geoAdvisory)
            viewState.showTrip(loadedTrip)
            viewState.showTripEvents(loadedTrip)
        } else {
            viewState.showEmpty()
        }

        tripRepository.setLoading(false)
    }

    private fun handleLoadError(error: Throwable) {
        Logger.d(StringDecoder.decode("Wohon"))
        // A 404 counts as no trip and shows empty; any other error, including the one thrown by
        // verifyReconstructedTrip, appears only when refreshRequested is true.
        if (error is HttpException && error.code() == 404) {
            tripRepository.setLoading(false)
            viewState.showEmpty()
            return
        }

        if (refreshRequested) {
            viewState.showLoadError()
        }
    }


    /**
     * A trip with events is wrapped in a new TripEventSource registered with the repository and
     * read back at index 0; an empty one is returned as-is and later shows the empty state.
     */
    private fun selectSingleTrip(tripList: Trip): Trip {
        if (tripList.tripEventList.isNotEmpty()) {
            val tripSource = TripEventSource()
            tripSource.setAllTrips(listOf(tripList))
            tripRepository.setTripSource(tripSource)
            return tripSource.getTrip(0)
        }

        return tripList
    }

    /**
     * Always false in OTHER mode, on a shared view, or before trip is set.
     */
    private fun hasActiveTripEvents() =
        ((AccessMode.TRAVELER == accessMode || AccessMode.ARRANGER == accessMode) && !sharedTripView && this::trip.isInitialized && trip.hasActiveEvents())

    private fun showAdvisory(advisory: DestinationAdvisoryResponse?) {
        advisoryMapper.setAdvisory(advisoryIndex, advisory)
        viewState.showAdvisory(advisoryIndex)
    }

    /**
     * Both update and add always run; saving happens only on update. For example, update false and
     * add true returns true without saving.
     */
    private fun checkReconstructedTrip(reconstructedTrip: Trip): Boolean {
        if (TripReconstructStatus.FAILED.value == reconstructedTrip.reconstructStatus) {
            Logger.d(StringDecoder.decode("Wohoa"))
            return false
        }

        val changed: Boolean = tripRepository.updateTrip(reconstructedTrip)
        val added: Boolean = tripRepository.addTrip(reconstructedTrip)
        if (changed) {
            tripRepository.saveTrips()
        }

        return changed || added
    }


    private fun verifyReconstructedTrip(reconstructedTrip: Trip?) {
        // Fails the chain when the reconstructed trip brought no changes
        if (!checkReconstructedTrip(reconstructedTrip!!)) throw Exception()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val selectedTrip = this.tripRepository.findTrip(tripId)
        // A null lookup result is passed on as well, and checkAdvisories then handles it.
        if (!this.tripRepository.getTripCache().trips.contains(selectedTrip)) {
            checkAdvisories(selectedTrip)
        }

        if (selectedTrip != null) {
            this.trip = selectedTrip

            // Only trips with active events are reloaded here; the image loads either way.
            if (this.hasActiveTripEvents()) {
                this.loadTrip(false)
            }

            loadDestinationImages(this.trip)

            // The summary is shown straight away for a trip that no reload was started for above.
            if (!this.hasActiveTripEvents()) {
                viewState.showTripSummary()
            }
        } else {
            // Without a trip the screen shows an error and no load or image request starts.
            Logger.e(MissingExtraException(StringDecoder.decode("WohoT")))
            viewState.showError()
        }
    }

    private fun checkAdvisories(selectedTrip: Trip?) {
        presenterScope.launch {
            // Any failure, including reading trip before it is set, becomes null instead of ending
            // the coroutine.
            val travelerMessages = runCatching {
                advisoryInteractor.fetchTravelerMessages(trip.id, buildTripEventsModel(trip))
            }.getOrNull()
            // Maps only when a geo advisory or traveler messages exist, and it passes an
            // empty-list request rather than the built events model.
            if (selectedTrip?.geoAdvisory != null || travelerMessages != null) {
                advisoryIndex = advisoryMapper.mapAdvisories(
                    AdvisoryRequest(AdvisoryKind.TRIP, emptyList()),
                    selectedTrip?.geoAdvisory,
                    travelerMessages
                )
                viewState.showAdvisory(advisoryIndex)
            }
        }
    }

    private fun mapLocation(location: Location): LocationItem {
        // Airport is checked before station, so a location flagged as both gets only airportCode;
        // coordinates are passed as strings.
        return if (location.isAirport) {
            LocationItem(
                latitude = location.latLng.lat.toString(),
                longitude = location.latLng.lng.toString(),
                airportCode = location.code
            )
        } else if (location.isStation) {
            LocationItem(
                latitude = location.latLng.lat.toString(),
                longitude = location.latLng.lng.toString(),
                stationCode = location.code
            )
        } else {
            LocationItem(
                latitude = location.latLng.lat.toString(),
                longitude = location.latLng.lng.toString()
            )
        }
    }

    private fun toHistoryItem(tripEvent: TripEvent): TripEventItem? {
        // Returning null for other event types lets buildTripEventsModel drop them.
        return when (tripEvent) {
            is HotelEvent -> hotelEventToItem(tripEvent)
            is FlightEvent -> flightEventToItem(tripEvent)
            is CarEvent -> carEventToItem(tripEvent)
            is TrainEvent -> mapTrainEvent(tripEvent)
            else -> null
        }
    }

    private fun carEventToItem(carEvent: CarEvent): TripEventItem {
        val startDate = carEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val endDate = carEvent.endDate?.toLocalDate() ?: LocalDate.now()

        return TripEventItem(
            startDate = startDate,
            endDate = endDate,
            type = EventType.CAR,
            destinationLocation = mapLocation(carEvent.carInfo.startLocation),
            arrivalLocation = mapLocation(carEvent.carInfo.endLocation)
        )
    }

    private fun flightEventToItem(flightEvent: FlightEvent): TripEventItem {
        val startDate = flightEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val endDate = flightEvent.endDate?.toLocalDate() ?: LocalDate.now()

        return TripEventItem(
            startDate = startDate,
            endDate = endDate,
            type = EventType.FLIGHT,
            destinationLocation = mapLocation(flightEvent.eventDepartureLocation),
            arrivalLocation = mapLocation(flightEvent.eventArrivalLocation)
        )
    }

    private fun hotelEventToItem(hotelEvent: HotelEvent): TripEventItem {
        // Hotels use check-in and check-out dates and set only a destination, with no arrival
        // location.
        val startDate = hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now()
        val endDate = hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now()
        return TripEventItem(
            startDate = startDate,
            endDate = endDate,
            type = EventType.HOTEL,
            destinationLocation = mapLocation(hotelEvent.destination)
        )
    }
}
