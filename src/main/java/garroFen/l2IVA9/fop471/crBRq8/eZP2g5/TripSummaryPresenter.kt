/*
 * Loads one trip by its id from the repository when the first view attaches, shows it, and can
 * refresh it from the trip service through an Rx chain that saves the result and updates the view.
 * It also turns hotel, flight, car and train events into a summary model used for advisory
 * lookups, and loads a destination image in a coroutine. The shared `trip` must be set, through
 * `setTrip` or `onFirstViewAttach`, before `refresh`, `fetchTrip` or `buildTripSummary` run.
 * `refreshing` keeps two fetches from running at once, and `advisoryResponseId` links the advisory
 * created in `checkAdvisories` to the one later saved in `saveAdvisory`.
 */
package garroFen.l2IVA9.fop471.crBRq8.eZP2g5

import moxy.InjectViewState
import moxy.presenterScope

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse

import kotlinx.coroutines.launch

import org.joda.time.LocalDate

import util.strings.StringDecoder

import retrofit2.HttpException

import com.travel.app.common.AppException
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.TripEventRepository
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.Location
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.AccessMode
import com.travel.app.trips.data.model.trip.Trip
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEvent
import com.travel.app.trips.data.model.trip.flight.FlightEvent
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.tzTx05.CarEvent
import app.travel.train.model.TrainEvent
import com.travel.app.trips.data.model.trip.hotel.HotelEvent
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1.TripService
import com.travel.app.base.BasePresenter

import unnamed.AdvisoryRepository
import unnamed.AdvisoryUseCase
import unnamed.AnalyticsTracker
import unnamed.EventType
import unnamed.Inject
import unnamed.InjectionComponent
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.MessagesRepository
import unnamed.ReconstructStatus
import unnamed.SummaryCategory
import unnamed.SummaryEvent
import unnamed.SummaryLocation
import unnamed.TripRepository
import unnamed.TripSummaryModel
import unnamed.TripSummaryView
import unnamed.UserSession
import unnamed.ViewCommandStrategy
import unnamed.toSingleValue

@InjectViewState
class TripSummaryPresenter(private val tripId: String, accessMode: AccessMode?, private val sharedTripView: Boolean) : BasePresenter<TripSummaryView>() {

    @Inject
    lateinit var navigator: UserSession

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var tripService: TripService

    @Inject
    lateinit var advisoryUseCase: AdvisoryUseCase

    @Inject
    lateinit var advisoryRepository: AdvisoryRepository

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var messagesRepository: MessagesRepository

    /**
     * Outside code can read this but only the presenter sets it; `init` replaces a null argument
     * with OTHER, so it is never null after construction.
     */
    var accessMode: AccessMode? = accessMode
        private set

    /**
     * Set on each `refresh` call, even one that is rejected; the error callback of `fetchTrip`
     * reads it, so only `refreshTrip` failures show a refresh error.
     */
    private var forceRefresh = false
    /**
     * Set true just before `fetchTrip` and cleared in its `doFinally`; while true,
     * `refreshIfNeeded` does nothing and `refresh` only reports that a refresh is already running.
     */
    private var refreshing = false

    private lateinit var trip: Trip

    /**
     * Stays -1 until `checkAdvisories` creates an advisory, so `saveAdvisory` can run with -1 if a
     * fetch finishes first.
     */
    private var advisoryResponseId = -1

    init {
        (getComponent() as InjectionComponent.PresenterComponent).inject(this)
        if (this.accessMode == null) {
            this.accessMode = AccessMode.OTHER
        }
    }

    @ViewCommandStrategy(otherwise = 2)
    fun buildTripSummary(trip: Trip): TripSummaryModel {
        val events = mutableListOf<SummaryEvent>()
        // Events keep the trip's order; any event whose type `buildSummaryEvent` does not handle
        // is left out rather than failing.
        trip.tripEventList.forEach { tripEvent ->
            buildSummaryEvent(tripEvent)?.let { summaryEvent ->
                events.add(summaryEvent)
            }
        }
        return TripSummaryModel(SummaryCategory.ALL, events)
    }

    private fun buildSummaryEvent(tripEvent: TripEvent): SummaryEvent? {
        return when (tripEvent) {
            is HotelEvent -> buildHotelEvent(tripEvent)
            is FlightEvent -> buildFlightEvent(tripEvent)
            is CarEvent -> buildCarEvent(tripEvent)
            is TrainEvent -> buildTrainEvent(tripEvent)
            else -> null
        }
    }

    private fun buildHotelEvent(hotelEvent: HotelEvent): SummaryEvent {
        // A missing date falls back to today, so a hotel with no checkout date gets an end date of
        // the current day; hotels set only a start location.
        return SummaryEvent(startDate = hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now(),
                endDate = hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now(),
                type = EventType.HOTEL,
                startLocation = hotelEvent.destination.toSummaryLocation())
    }

    private fun buildFlightEvent(flightEvent: FlightEvent): SummaryEvent {
        return SummaryEvent(startDate = flightEvent.startDate?.toLocalDate() ?: LocalDate.now(),
                endDate = flightEvent.endDate?.toLocalDate() ?: LocalDate.now(),
                type = EventType.FLIGHT,
                startLocation = flightEvent.eventDepartureLocation.toSummaryLocation(),
                endLocation = flightEvent.eventArrivalLocation.toSummaryLocation())
    }

    private fun buildCarEvent(carEvent: CarEvent): SummaryEvent {
        return SummaryEvent(startDate = carEvent.startDate?.toLocalDate() ?: LocalDate.now(),
                endDate = carEvent.endDate?.toLocalDate() ?: LocalDate.now(),
                type = EventType.CAR,
                startLocation = carEvent.carInfo.startLocation.toSummaryLocation(),
                endLocation = carEvent.carInfo.endLocation.toSummaryLocation())
    }

    private fun buildTrainEvent(trainEvent: TrainEvent): SummaryEvent {
        return SummaryEvent(startDate = trainEvent.startDate?.toLocalDate() ?: LocalDate.now(),
                endDate = trainEvent.endDate?.toLocalDate() ?: LocalDate.now(),
                type = EventType.TRAIN,
                startLocation = trainEvent.currentSegment.startLocation.toSummaryLocation(),
                endLocation = trainEvent.currentSegment.endLocation.toSummaryLocation())
    }

    /**
     * `isAirport` is tested before `isStation`, so a location flagged as both gets only
     * `airportCode`; any other location keeps just its coordinates, written as strings.
     */
    private fun Location.toSummaryLocation(): SummaryLocation {
        return when {
            isAirport -> SummaryLocation(
                    lat = latLng.lat.toString(),
                    lng = latLng.lng.toString(),
                    airportCode = code)
            isStation -> SummaryLocation(
                    lat = latLng.lat.toString(),
                    lng = latLng.lng.toString(),
                    stationCode = code)
            else -> SummaryLocation(
                    lat = latLng.lat.toString(),
                    lng = latLng.lng.toString())
        }
    }

    @ViewCommandStrategy(otherwise = 2)
    fun loadDestinationImages(trip: Trip) {
        // Runs in the presenter's scope; a null response hides the image instead of leaving an old
        // one in place.
        presenterScope.launch {
            val imageResponse = messagesRepository.loadMessages(trip)
            if (imageResponse != null) {
                viewState.showDestinationImage(imageResponse.mediumUrl)
            } else {
                viewState.hideDestinationImage()
            }
        }
    }

    fun refreshTrip() {
        refresh(true)
    }

    fun refreshIfNeeded() {
        // The automatic refresh needs a stored trip, no repository fetch in progress, no fetch
        // from this presenter and `shouldAutoRefresh`, so it never interrupts a running fetch.
        if (tripRepository.hasTrip()
                && !tripRepository.isFetching()
                && !refreshing
                && shouldAutoRefresh()) {
            refresh(false)
        }
    }

    fun trackPage(analyticsPageName: String) {
        analytics.trackPageView(analyticsPageName, tripId)
    }

    fun showLoading() {
        viewState.showLoading()
    }

    fun fetchTrip(subscribeFlights: Boolean) {
        // Needs `trip` to be set, since its id is read here and passed to the service.
        Logger.debug(StringDecoder.decode("ihXWP"), trip.id)
        val disposable = tripService.getTripReconstruct(trip.id, subscribeFlights)
                .subscribeOn(IoScheduler.io())
                .toSingleValue()
                .map { trip ->
                    if (trip.tripEventList.isNotEmpty()) {
                        val tripBucketResponse = TripEventRepository()
                        tripBucketResponse.allTrips = listOf(trip)
                        tripRepository.saveTrips(tripBucketResponse)
                        tripBucketResponse.getTrip(0)
                    } else {
                        trip
                    }
                }
                .doOnSuccess { trip ->
                    val tripReconstructed = applyTripStatus(trip)
                    if (!tripReconstructed && trip.reconstructStatus == ReconstructStatus.FAILED.value) {
                        // Throwing here sends a failed reconstruct to the error callback instead
                        // of the success path.
                        throw Exception()
                    }
                }
                .observeOn(MainScheduler.mainThread())
                .doFinally { refreshing = false
                // Runs after success or error on the main thread, so loading is always hidden and
                // a new refresh can start.
                viewState.hideLoading() }
                .subscribe({ trip ->
                    if (trip.tripEventList.isNotEmpty()) {
                        this.trip = trip
                        tripRepository.storeTrip(trip)
                        // The advisory is saved only for a trip with events, and under the current
                        // `advisoryResponseId`.
                        saveAdvisory(this.trip.geoAdvisory)
                        viewState.showTrip(trip)
                        viewState.showTripDetails(trip)
                    } else {
                        viewState.showEmpty()
                    }
                    tripRepository.setLoading(false)
                }, {
                    Logger.debug(StringDecoder.decode("ihXJ"))
                    // A 404 counts as an empty trip; any other error, including the one thrown for
                    // FAILED, leaves the current content visible.
                    if (it is HttpException && it.code() == 404) {
                        tripRepository.setLoading(false)
                        viewState.showEmpty()
                    } else {
                        if (forceRefresh) {
                            viewState.showRefreshError()
                        }
                        viewState.showContent()
                    }
                })
        // Kept so the subscription can be disposed with the presenter.
        disposables.add(disposable)
    }

    private fun refresh(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
        if (refreshing) {
            viewState.showAlreadyRefreshing()
        } else {
            // A trip with no booked trip is not fetched; loading is hidden so the spinner does not
            // stay up.
            if (trip.hasBookedTrip()) {
                refreshing = true
                // Flight subscription is requested only in TRAVELER mode, even though ARRANGER
                // mode also auto-refreshes.
                fetchTrip(AccessMode.TRAVELER == accessMode)
            } else {
                viewState.hideLoading()
            }
        }
    }

    @ViewCommandStrategy
    fun setTrip(trip: Trip) {
        this.trip = trip
    }

    private fun shouldAutoRefresh(): Boolean {
        // For example, ARRANGER mode, not a shared view and an initialized trip with active events
        // gives true, while the same trip in OTHER mode gives false.
        return (accessMode == AccessMode.TRAVELER
                || accessMode == AccessMode.ARRANGER)
                && !sharedTripView && (::trip.isInitialized && trip.hasActiveEvents())
    }

    private fun saveAdvisory(advisory: DestinationAdvisoryResponse?) {
        advisoryRepository.save(advisoryResponseId, advisory)
        viewState.showAdvisory(advisoryResponseId)
    }

    private fun applyTripStatus(reconstructedTrip: Trip): Boolean {
        // Only the FAILED status stops here; every other status goes on to update the repository.
        when (reconstructedTrip.reconstructStatus) {
            ReconstructStatus.FAILED.value -> {
                Logger.debug(StringDecoder.decode("ihXWI"))
                return false
            }
        }

        // Both updates are computed before the `||`, so the status update runs even when the trip
        // update returns true.
        val tripUpdated = tripRepository.updateTrip(reconstructedTrip)
        val tripStatus = tripRepository.updateTripStatus(reconstructedTrip)
        if (tripUpdated) {
            tripRepository.notifyChanged()
        }
        return tripUpdated || tripStatus
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val selectedTrip = tripRepository.getTripById(tripId)
        // The advisory check runs only when the selected trip is not in the repository cache's
        // trip list.
        if (!tripRepository.cache.trips.contains(selectedTrip)) {
            checkAdvisories(selectedTrip)
        }
        if (selectedTrip != null) {
            trip = selectedTrip
            // `refresh(false)` sets `refreshing` only if the trip has a booked trip, and the check
            // further down depends on this.
            if (shouldAutoRefresh()) {
                refresh(false)
            }
            loadDestinationImages(trip)
            // While a refresh fetch is running, this returns before showContent, so the
            // content is shown later, through the refresh path.
            if (refreshing) {
                return
            }
            viewState.showContent()
        } else {
            Logger.error(AppException(StringDecoder.decode("ihXWt")))
            // No trip with this id was found, so the error view is shown and no refresh or image
            // load starts.
            viewState.showError()
        }
    }

    private fun checkAdvisories(selectedTrip: Trip?) {
        presenterScope.launch {
            // A failed advisory fetch becomes null instead of crashing the coroutine, and the
            // stored geo advisory alone can still produce an advisory.
            runCatching {
                advisoryUseCase.fetchAdvisory(trip.id, buildTripSummary(trip))
            }.getOrNull().let { value ->
                if (selectedTrip?.geoAdvisory != null || value != null) {
                    // The new advisory gets an empty ALL summary model, and its id replaces -1 for
                    // later `saveAdvisory` calls.
                    val id = advisoryRepository.createAdvisory(TripSummaryModel(
                            SummaryCategory.ALL, listOf()), selectedTrip?.geoAdvisory, value)
                    advisoryResponseId = id
                    viewState.showAdvisory(advisoryResponseId)
                }
            }
        }
    }
}
