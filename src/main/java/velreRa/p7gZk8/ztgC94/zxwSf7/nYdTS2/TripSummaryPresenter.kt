/*
 * Drives a trip summary screen. On first view attach it looks up the stored trip by id, may check
 * advisories and loads a destination image. For an active traveler or arranger it also asks the
 * trip service for a reconstructed trip. That reconstruction runs through an Rx chain that stores
 * the trip in the repository and saves it, then hands it to onTripLoaded or onTripLoadError, while
 * doFinally clears the loading state. The requestInFlight and forceRefresh fields are shared
 * between loadTrip and these callbacks, and the trip field must be assigned before loadTrip runs.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2

import com.travel.app.error.MissingValueException
import com.travel.app.base.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.TripCollection
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.EventLocation
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import com.travel.app.trips.data.trip.domain.TripEvent
import com.travel.app.trips.data.trip.domain.car.CarEvent
import com.travel.app.trips.data.trip.domain.air.FlightEvent
import com.travel.app.trips.data.trip.domain.hotel.HotelEvent
import com.travel.app.trips.data.trip.domain.rail.TrainEvent
import moxy.InjectViewState
import moxy.presenterScope
import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.api.TripService
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import util.strings.StringDecoder
import retrofit2.HttpException
import unnamed.AdvisoryResolver
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.DestinationImageService
import unnamed.ReconstructStatus
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.prepare
import unnamed.RequestType
import unnamed.Retry
import unnamed.SegmentType
import unnamed.TravelerMessagesService
import unnamed.TripItem
import unnamed.TripRepository
import unnamed.TripRequest
import unnamed.LocationPoint
import unnamed.TripSummaryView

/**
 * A true sharedTripView keeps the trip from counting as active, so no reconstruction load starts
 * for it on attach or on refreshIfNeeded.
 */
@InjectViewState
class TripSummaryPresenter(
    private val tripId: String,
    var accessMode: TravelerRole?,
    private val sharedTripView: Boolean
) : BasePresenter<TripSummaryView>() {
    @Inject
    lateinit var advisoryManager: AppConfig

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var tripService: TripService

    @Inject
    lateinit var travelerMessagesService: TravelerMessagesService

    @Inject
    lateinit var advisoryResolver: AdvisoryResolver

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var destinationImageService: DestinationImageService

    /**
     * Set by each loadTrip call, even one skipped for an in-flight request. onTripLoadError shows
     * an error for a non-404 failure only when this is true.
     */
    var forceRefresh = false
    /**
     * True from the start of a reconstruction fetch until doFinally runs clearLoading. While it is
     * true, loadTrip only shows the in-flight indicator.
     */
    var requestInFlight = false
    /**
     * Stays -1 until checkAdvisories resolves an index. showAdvisory passes whatever value is
     * current, so a call before resolution uses -1.
     */
    var advisoryIndex = -1

    @set:Retry
    lateinit var trip: Trip

    /**
     * Injection must come first, since the lateinit services are used later. A null role becomes
     * OTHER, which isActiveTripForUser never treats as active.
     */
    init {
        (component() as AppComponent.Injector).inject(this)

        if (accessMode == null) {
            accessMode = TravelerRole.OTHER
        }
    }

    /**
     * A null start or end date falls back to today, as in the car, flight and hotel mappers. For
     * example, a train with no end date gets LocalDate.now() as its end.
     */
    fun toTrainItem(trainEvent: TrainEvent): TripItem {
        return TripItem(
            trainEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            trainEvent.endDate?.toLocalDate() ?: LocalDate.now(),
            SegmentType.TRAIN,
            toLocationPoint(trainEvent.currentSegment.startLocation),
            toLocationPoint(trainEvent.currentSegment.endLocation)
        )
    }

    /**
     * Builds a [TripRequest] from the items of every supported event of [trip].
     */
    @Retry(otherwise = 2)
    fun buildTripItems(trip: Trip): TripRequest =
        TripRequest(
            RequestType.TRIP,
            buildList {
                // Events whose toTripItem gives null, meaning any type besides hotel, flight, car
                // and train, are dropped rather than added.
                trip.tripEventList.forEach { tripEvent ->
                    tripEvent.toTripItem()?.let(::add)
                }
            }
        )

    /**
     * Loads the destination image for [trip] and shows it, or hides the image when none is returned.
     */
    @Retry(otherwise = 2)
    fun loadDestinationImages(trip: Trip) {
        presenterScope.launch {
            val imageResponse = destinationImageService.loadImage(trip)
            if (imageResponse != null) {
                viewState.showDestinationImage(imageResponse.mediumUrl)
            } else {
                viewState.hideDestinationImage()
            }
        }
    }

    /**
     * A forced load: a failure other than 404 then shows an error.
     */
    fun refresh() {
        loadTrip(true)
    }

    fun refreshIfNeeded() {
        // Skips when the repository is not refreshable or is already refreshing, when a fetch is
        // running, or when the trip is not active for this user. Passing false keeps later non-404
        // failures silent.
        if (tripRepository.isRefreshable && !tripRepository.isRefreshing && !requestInFlight && isActiveTripForUser) {
            loadTrip(false)
        }
    }

    fun trackPageView(analyticsPageName: String) {
        analytics.trackPage(analyticsPageName, tripId)
    }

    fun reloadView() {
        viewState.reload()
    }

    fun fetchReconstructedTrip(subscribeFlights: Boolean) {
        Logger.tree.log(StringDecoder.decode("qUQUy"), trip.id)
        // map stores the trip. doOnSuccess saves it and throws if saving fails, so that failure
        // reaches onTripLoadError. doFinally resets requestInFlight on success and on error alike.
        tripService.getTripReconstruct(trip.id, subscribeFlights)
            .subscribeOn(IoScheduler.io())
            .prepare()
            .map(::reconstructTrip)
            .doOnSuccess(::applyReconstructed)
            .observeOn(MainScheduler.main())
            .doFinally(::clearLoading)
            .subscribe(::onTripLoaded, ::onTripLoadError)
            .let(subscriptions::add)
    }

    /**
     * trip must already be assigned, as onFirstViewAttach does, because hasBookedTrip reads it.
     */
    fun loadTrip(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh

        if (requestInFlight) {
            viewState.showLoadingInFlight()
            return
        }

        if (trip.hasBookedTrip()) {
            requestInFlight = true
            // Flights are subscribed only for the TRAVELER role, not for ARRANGER.
            fetchReconstructedTrip(TravelerRole.TRAVELER === accessMode)
        } else {
            viewState.hideLoading()
        }
    }

    fun toLocationPoint(location: EventLocation): LocationPoint {
        // Airport is tested before station, so a location flagged as both gets only airportCode.
        // Coordinates are passed as their Double string forms.
        return when {
            // Airport location
            location.isAirport -> LocationPoint(
                latitude = location.latLng.latitude.toString(),
                longitude = location.latLng.longitude.toString(),
                airportCode = location.code
            )
            // Station location
            location.isStation -> LocationPoint(
                latitude = location.latLng.latitude.toString(),
                longitude = location.latLng.longitude.toString(),
                stationCode = location.code
            )
            // Regular location
            else -> LocationPoint(
                latitude = location.latLng.latitude.toString(),
                longitude = location.latLng.longitude.toString()

            )
        }
    }

    // Maps a supported event to its item; other events give null.
    fun TripEvent.toTripItem(): TripItem? {
        return if (this is HotelEvent) {
            toHotelItem(this)
        } else if (this is FlightEvent) {
            toFlightItem(this)
        } else if (this is CarEvent) {
            toCarItem(this)
        } else if (this is TrainEvent) {
            toTrainItem(this)
        } else {
            null
        }
    }

    fun toCarItem(carEvent: CarEvent): TripItem {
        return TripItem(
            carEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            carEvent.endDate?.toLocalDate() ?: LocalDate.now(),
            SegmentType.CAR,
            toLocationPoint(carEvent.carInfo.startLocation),
            toLocationPoint(carEvent.carInfo.endLocation)
        )
    }

    fun toFlightItem(flightEvent: FlightEvent): TripItem {
        return TripItem(
            flightEvent.startDate?.toLocalDate() ?: LocalDate.now(),
            flightEvent.endDate?.toLocalDate() ?: LocalDate.now(),
            SegmentType.FLIGHT,
            toLocationPoint(flightEvent.eventDepartureLocation),
            toLocationPoint(flightEvent.eventArrivalLocation)
        )
    }

    /**
     * A hotel has a single location, so only one point is passed, and the check-in and check-out
     * dates take the place of start and end.
     */
    fun toHotelItem(hotelEvent: HotelEvent): TripItem {
        return TripItem(
            hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now(),
            hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now(),
            SegmentType.HOTEL,
            toLocationPoint(hotelEvent.destination)
        )
    }

    /**
     * Fetches the traveler messages for the current trip and, when there is a geo advisory
     * or a message response, shows the resolved advisory index in the view.
     * A failed fetch is treated as no messages.
     */
    fun checkAdvisories(selectedTrip: Trip?) {
        presenterScope.launch {
            // An exception from building the items or from the fetch is caught and leaves null.
            // Only a geo advisory can then trigger resolution.
            val travelerAdvisories = runCatching {
                travelerMessagesService.fetchMessages(trip.id, buildTripItems(trip))
            }.getOrNull()

            if (selectedTrip?.geoAdvisory != null || travelerAdvisories != null) {
                // The resolver gets an empty TRIP request rather than the built items. The
                // returned index is kept for later showAdvisory calls.
                advisoryIndex = advisoryResolver.resolve(
                    TripRequest(RequestType.TRIP, emptyList()),
                    selectedTrip?.geoAdvisory,
                    travelerAdvisories
                )
                viewState.showAdvisoryIndex(advisoryIndex)
            }
        }
    }

    val isActiveTripForUser: Boolean
        get() = (TravelerRole.TRAVELER === accessMode || TravelerRole.ARRANGER === accessMode) && !sharedTripView && (this::trip.isInitialized && trip.hasActiveEvents())

    fun showAdvisory(advisory: DestinationAdvisoryResponse?) {
        // Stores the advisory under the current index before showing that index.
        advisoryResolver.setAdvisory(advisoryIndex, advisory)
        viewState.showAdvisoryIndex(advisoryIndex)
    }

    private fun clearLoading() {
        requestInFlight = false
        viewState.hideLoading()
    }

    private fun reconstructTrip(s: Trip): Trip {
        // A trip with events is wrapped in a new one-trip collection and stored in the repository,
        // and that collection's first trip is returned. An empty trip passes through unchanged,
        // and onTripLoaded then shows the empty state.
        return if (s.tripEventList.isNotEmpty()) {
            val tripCollection = TripCollection()
            tripCollection.setAllTrips(listOf(s))
            tripRepository.storeTripCollection(tripCollection)
            return tripCollection.getTrip(0)
        } else {
            s
        }
    }

    private fun applyReconstructed(s: Trip) {
        // Throwing inside doOnSuccess turns an unsaved trip into an error, so onTripLoaded is not
        // called for it.
        if (!saveReconstructedTrip(s)) {
            throw Exception()
        }
    }

    fun saveReconstructedTrip(reconstructedTrip: Trip): Boolean {
        // A NOT_SAVEABLE status returns false before the repository is touched.
        if (ReconstructStatus.NOT_SAVEABLE.value == reconstructedTrip.reconstructStatus) {
            Logger.tree.log(StringDecoder.decode("qUQUA"))
            return false
        }
        // Both calls always run, and persistChanges follows only a successful add. For example,
        // add false and update true returns true without persisting.
        val trips: Boolean = tripRepository.addTrip(reconstructedTrip)
        val tripUpdated: Boolean = tripRepository.updateTrip(reconstructedTrip)
        if (trips) {
            tripRepository.persistChanges()
        }
        return trips || tripUpdated
    }

    private fun onTripLoaded(trip: Trip) {
        // Only a trip with events replaces the current one. Repository loading is cleared in both
        // cases.
        if (trip.tripEventList.isNotEmpty()) {
            this.trip = trip
            tripRepository.setCurrentTrip(trip)
            showAdvisory(this.trip.geoAdvisory)
            viewState.showTrip(trip)
            viewState.showTripDetails(trip)
        } else {
            viewState.showEmpty()
        }
        tripRepository.setLoading(false)
    }

    private fun onTripLoadError(e: Throwable?) {
        Logger.tree.log(StringDecoder.decode("qUQa"))
        // A 404 shows the empty state. Other errors are shown only on a forced refresh.
        if (e is HttpException && (e as HttpException).code() == 404) {
            tripRepository.setLoading(false)
            viewState.showEmpty()
        } else {
            if (forceRefresh) {
                viewState.showError()
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val selectedTrip: Trip? = tripRepository.getTripById(tripId)
        val tripCollection: TripCollection = tripRepository.tripCollection

        // Advisories are checked only when the looked-up trip is not among the collection's trips.
        if (!tripCollection.getTrips().contains(selectedTrip)) {
            checkAdvisories(selectedTrip)
        }

        if (selectedTrip != null) {
            trip = selectedTrip
            if (isActiveTripForUser) {
                loadTrip(false)
            }

            // The image is loaded whether or not a reconstruction load was started.
            loadDestinationImages(trip)

            // A trip that loadTrip was started for skips showContent here; the content then comes
            // from onTripLoaded after loadTrip finishes.
            if (isActiveTripForUser) {
                return
            }
            viewState.showContent()
        } else {
            // With no stored trip for tripId, an error is logged and the no-trip state is shown.
            // The trip field then stays unassigned.
            Logger.tree.error(MissingValueException(StringDecoder.decode("qUQU1")))
            viewState.showNoTrip()
        }
    }
}
