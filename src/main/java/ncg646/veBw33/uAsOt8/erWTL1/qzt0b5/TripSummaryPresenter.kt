/*
 * Drives a trip summary screen. On first attach it shows the stored trip, may start a refresh,
 * loads a destination image and may resolve advisories. A refresh asks the trip service for a
 * reconstruction on an IO scheduler, then saves and validates the result before switching to the
 * main thread to show it. loadInProgress keeps requests from overlapping, and forceRefresh decides
 * whether a failure is reported. Advisories are resolved into advisoryIndex once, and a reloaded
 * trip later updates the advisory at that same index.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5

import androidx.annotation.VisibleForTesting

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.api.TripService

import com.travel.app.base.BasePresenter
import com.travel.app.errors.MissingTripException
import com.travel.app.trips.model.data.TripList
import app.travel.mobile.trips.model.response.card.Trip
import com.travel.app.trips.model.data.trip.TripAccessMode
import app.travel.mobile.trips.model.response.card.TripEvent
import com.travel.app.trips.model.data.trip.TripLocation
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.gAIAE2.gzkZW9.CarEvent
import com.travel.app.trips.model.data.trip.flight.FlightEvent
import com.travel.app.trips.model.data.trip.hotel.HotelEvent
import ncg646.veBw33.uAsOt8.erWTL1.iUqyC4.favv43.gAIAE2.train.TrainEvent

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

import org.joda.time.LocalDate

import retrofit2.HttpException

import unnamed.AdvisoryResolver
import unnamed.AdvisoryStore
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.BackgroundSchedulers
import unnamed.DestinationImageService
import unnamed.Itinerary
import unnamed.ItineraryKind
import unnamed.ItinerarySegment
import unnamed.Logger
import unnamed.MainSchedulers
import unnamed.Place
import unnamed.ReconstructStatus
import unnamed.ResponseUtils
import unnamed.SegmentType
import unnamed.TravelerMessagesService
import unnamed.TripRepository
import unnamed.TripSummaryView

import util.text.StringDecoder

import javax.inject.Inject

/**
 * tripId selects the stored trip, a null accessMode is replaced with OTHER in init, and a true
 * sharedTripView turns off every refresh path.
 */
@InjectViewState
class TripSummaryPresenter(
    private val tripId: String,
    accessMode: TripAccessMode?,
    private val sharedTripView: Boolean
) : BasePresenter<TripSummaryView>() {
    /**
     * Only this class can change it; after init it holds a value, because null becomes OTHER.
     */
    var accessMode: TripAccessMode? = accessMode
        private set

    /**
     * These are filled by the inject call in init, so they are ready before onFirstViewAttach or
     * any load touches them.
     */
    @Inject lateinit var advisoryStore: AdvisoryStore
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var tripService: TripService
    @Inject lateinit var travelerMessagesService: TravelerMessagesService
    @Inject lateinit var advisoryResolver: AdvisoryResolver
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var destinationImageService: DestinationImageService

    /**
     * Set by onFirstViewAttach, setTrip and onTripLoaded; isRefreshable checks isInitialized
     * before reading it.
     */
    private lateinit var trip: Trip
    /**
     * Stays -1 until checkAdvisories resolves an index; loadAdvisories passes whatever value is
     * current to the resolver.
     */
    private var advisoryIndex: Int = -1
    /**
     * Remembers whether the most recent loadTrip call was user-initiated, so onTripLoadError knows
     * whether to report a non-404 failure.
     */
    private var forceRefresh: Boolean = false
    /**
     * Set just before a request starts and cleared in hideLoading through doFinally, so a second
     * loadTrip during a request only shows a progress notice.
     */
    private var loadInProgress: Boolean = false

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
        if (this.accessMode == null) {
            this.accessMode = TripAccessMode.OTHER
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // findTrip can return null, which leads to the not-found branch below.
        val existingStoredTrip = tripRepository.findTrip(tripId)
        val rawTripsList = tripRepository.getTripList()
        // Advisories are checked here only when the stored trip is not an element of the
        // repository's trip list.
        if (!rawTripsList.trips.contains(existingStoredTrip)) {
            checkAdvisories(existingStoredTrip)
        }
        if (existingStoredTrip != null) {
            trip = existingStoredTrip
            // With sharedTripView false, ARRANGER access and active events, this starts a silent
            // refresh, and a failure shows no error.
            if (isRefreshable()) {
                loadTrip(false)
            }
            loadDestinationImages(trip)
            // Shared views and trips without active events keep their content but cannot be
            // pull-refreshed.
            if (sharedTripView || !trip.hasActiveEvents()) {
                viewState.disableRefresh()
            }
        } else {
            Logger.error(MissingTripException(StringDecoder.decode("ZSXZv")))
            viewState.showTripNotFound()
        }
    }

    fun refreshTrip() {
        loadTrip(true)
    }

    fun refreshIfNeeded() {
        // All four conditions must hold: the repository list is loaded, the repository is not
        // refreshing, no request of this presenter is running, and the trip is refreshable.
        if (tripRepository.isTripListLoaded() && !tripRepository.isRefreshing() && !loadInProgress && isRefreshable()) {
            loadTrip(false)
        }
    }

    fun trackPageView(analyticsPageName: String) {
        analyticsTracker.trackTripPageView(analyticsPageName, tripId)
    }

    fun resetView() {
        viewState.resetView()
    }

    @VisibleForTesting
    fun setTrip(trip: Trip) {
        this.trip = trip
    }

    private fun loadTrip(forceRefresh: Boolean) {
        // The flag is stored even when no request starts, so onTripLoadError follows the intent of
        // the latest caller.
        this.forceRefresh = forceRefresh
        if (!loadInProgress) {
            // A trip without a booked trip has nothing to reconstruct, so only the loading
            // indicator is cleared.
            if (trip.hasBookedTrip()) {
                loadInProgress = true
                // Only TRAVELER access asks for flight subscriptions; ARRANGER refreshes pass
                // false.
                fetchTripReconstruction(TripAccessMode.TRAVELER == accessMode)
            } else {
                viewState.hideLoading()
            }
        } else {
            viewState.showLoadInProgress()
        }
    }

    fun isRefreshable(): Boolean {
        // Example: sharedTripView false, accessMode TRAVELER, trip set with active events gives
        // true; OTHER access, or any shared view, gives false.
        return !sharedTripView && (TripAccessMode.TRAVELER == accessMode || TripAccessMode.ARRANGER == accessMode) &&
            ::trip.isInitialized && trip.hasActiveEvents()
    }

    private fun fetchTripReconstruction(subscribeFlights: Boolean) {
        Logger.log(StringDecoder.decode("ZSXZ2"), trip.id)
        val tripReconstructedObservable = tripService.getTripReconstruct(trip.id, subscribeFlights).subscribeOn(BackgroundSchedulers.io())
        val tripIntegerSingle = ResponseUtils.unwrapBody(tripReconstructedObservable)
        // map and doOnNext run on the IO scheduler before observeOn, so saving and validation stay
        // off the main thread; doFinally clears loadInProgress on success and on error.
        disposables.add(
            tripIntegerSingle.map(this::wrapTripForReconstruction)
                .doOnNext(this::validateReconstructedTrip)
                .observeOn(MainSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .subscribe(this::onTripLoaded, this::onTripLoadError)
        )
    }

    private fun wrapTripForReconstruction(trip: Trip): Trip {
        // An empty reconstruction is returned unsaved, and onTripLoaded then shows the empty-trip
        // state.
        if (trip.tripEventList.isNotEmpty()) {
            val wrapper = TripList().apply { setAllTrips(listOf(trip)) }
            tripRepository.saveTrips(wrapper)
            // The trip is returned as the saved wrapper holds it, not the instance passed in.
            return wrapper.getTrip(0)
        }
        return trip
    }

    private fun validateReconstructedTrip(tripToSave: Trip) {
        // Throwing inside doOnNext sends the stream to onTripLoadError instead of onTripLoaded, so
        // an unusable result is never shown.
        if (!applyReconstructedTrip(tripToSave)) {
            // force onError route
            throw Exception()
        }
    }

    private fun applyReconstructedTrip(reconstructedTrip: Trip): Boolean {
        // An INVALID status is rejected before the repository is touched.
        return if (ReconstructStatus.INVALID.value == reconstructedTrip.reconstructStatus) {
            Logger.log(StringDecoder.decode("ZSXZH"))
            false
        } else {
            val overRiddenDateRange = tripRepository.overrideDateRange(reconstructedTrip)
            val overRiddenActiveEvent = tripRepository.overrideActiveEvent(reconstructedTrip)
            if (overRiddenDateRange) tripRepository.notifyDateRangeChanged()
            // Both overrides always run. Example: date range unchanged and active event changed
            // gives true without a date notification; both unchanged gives false, which
            // validateReconstructedTrip turns into an error.
            overRiddenDateRange || overRiddenActiveEvent
        }
    }

    private fun hideLoading() {
        // Cleared before the view update so a refresh started from the view is not blocked by the
        // finished request.
        loadInProgress = false
        viewState.hideLoading()
    }

    /**
     * Both branches end with setRefreshing(false) through also.
     */
    private fun onTripLoaded(loadedTrip: Trip) = when {
        loadedTrip.tripEventList.isNotEmpty() -> {
            trip = loadedTrip
            tripRepository.updateTrip(loadedTrip)

            // Runs after trip is reassigned, so the advisory comes from the newly loaded trip.
            loadAdvisories(trip.geoAdvisory)
            viewState.showTrip(trip)
            viewState.showTripEvents(trip)
        }
        else -> viewState.showEmptyTrip()
    }.also { tripRepository.setRefreshing(false) }

    private fun onTripLoadError(e: Throwable) {
        Logger.log(StringDecoder.decode("ZSXZZ"))
        // A 404 is treated as an empty trip and resets the repository refreshing flag. Other
        // errors are shown only for a forced refresh; a background refresh fails silently.
        if (e is HttpException && e.code() == 404) {
            tripRepository.setRefreshing(false)
            viewState.showEmptyTrip()
        } else if (forceRefresh) {
            viewState.showRefreshError()
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun loadDestinationImages(trip: Trip) {
        // Runs in presenterScope. A null image result shows the default image instead.
        presenterScope.launch {
            destinationImageService.fetchDestinationImage(trip)
                ?.let {
                    viewState.showDestinationImage(it.mediumUrl)
                } ?: run {
                viewState.showDefaultDestinationImage()
            }
        }
    }

    // A failed traveler messages request still lets the trip's own geo advisory be shown.
    private fun checkAdvisories(selectedTrip: Trip?) {
        // The traveler messages request receives the trip's segments, while the resolver receives
        // an itinerary with no segments.
        presenterScope.launch {
            val travelerMessages = runCatching {
                travelerMessagesService.fetchTravelerMessages(trip.id, buildSummary(trip))
            }.getOrNull()
            // Nothing is shown when both the stored geo advisory and the traveler messages are
            // missing, and advisoryIndex then stays unchanged.
            if (selectedTrip?.geoAdvisory != null || travelerMessages != null) {
                advisoryIndex = advisoryResolver.resolveAdvisoryIndex(
                    Itinerary(ItineraryKind.TRIP, emptyList()),
                    selectedTrip?.geoAdvisory,
                    travelerMessages
                )
                viewState.showAdvisories(advisoryIndex)
            }
        }
    }

    private fun loadAdvisories(advisory: DestinationAdvisoryResponse?) {
        // Uses the index from checkAdvisories, which is -1 if that has not resolved one.
        advisoryResolver.updateAdvisory(advisoryIndex, advisory)
        viewState.showAdvisories(advisoryIndex)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun buildSummary(trip: Trip): Itinerary =
        with(trip) {
            Itinerary(
                ItineraryKind.TRIP,
                tripEventList.mapNotNull { buildSegment(it) }
            )
        }

    private fun buildSegment(tripEvent: TripEvent): ItinerarySegment? {
        // Only these four event types produce a segment; any other type yields null and is
        // filtered out by mapNotNull.
        return when (tripEvent) {
            is HotelEvent -> buildHotelSummary(tripEvent)
            is FlightEvent -> buildFlightSummary(tripEvent)
            is CarEvent -> buildCarSummary(tripEvent)
            is TrainEvent -> buildTrainSummary(tripEvent)
            else -> null
        }
    }

    private fun buildTrainSummary(trainEvent: TrainEvent) =
        with(trainEvent) {
            ItinerarySegment(
                startDate = (startDate?.toLocalDate() ?: LocalDate.now()),
                endDate = (endDate?.toLocalDate() ?: LocalDate.now()),
                segmentType = SegmentType.TRAIN,
                fromLocation = buildPlace(currentSegment.startLocation),
                toLocation = buildPlace(currentSegment.endLocation)
            )
        }

    private fun buildFlightSummary(flightEvent: FlightEvent) =
        with(flightEvent) {
            ItinerarySegment(
                startDate = (startDate?.toLocalDate() ?: LocalDate.now()),
                endDate = (endDate?.toLocalDate() ?: LocalDate.now()),
                segmentType = SegmentType.FLIGHT,
                fromLocation = buildPlace(eventDepartureLocation),
                toLocation = buildPlace(eventArrivalLocation)
            )
        }

    private fun buildHotelSummary(hotelEvent: HotelEvent) =
        with(hotelEvent) {
            // Hotel segments carry a single place, the destination, and pass no toLocation.
            ItinerarySegment(
                startDate = (checkInDate?.toLocalDate() ?: LocalDate.now()),
                endDate = (checkOutDate?.toLocalDate() ?: LocalDate.now()),
                segmentType = SegmentType.HOTEL,
                fromLocation = buildPlace(destination)
            )
        }

    private fun buildCarSummary(carEvent: CarEvent) =
        with(carEvent) {
            ItinerarySegment(
                startDate = (startDate?.toLocalDate() ?: LocalDate.now()),
                endDate = (endDate?.toLocalDate() ?: LocalDate.now()),
                segmentType = SegmentType.CAR,
                fromLocation = buildPlace(carInfo.startLocation),
                toLocation = buildPlace(carInfo.endLocation)
            )
        }

    private fun buildPlace(location: TripLocation): Place {
        // Airport is tested before station, so a location matching both gets locationCode rather
        // than trainStationCode.
        return when {
            location.isAirport() -> Place(
                latitude = location.latLng.latitude.toString(),
                longitude = location.latLng.longitude.toString(),
                locationCode = location.code
            )
            location.isStation() -> Place(
                latitude = location.latLng.latitude.toString(),
                longitude = location.latLng.longitude.toString(),
                trainStationCode = location.code
            )
            else -> Place(
                latitude = location.latLng.latitude.toString(),
                longitude = location.latLng.longitude.toString()
            )
        }
    }
}
