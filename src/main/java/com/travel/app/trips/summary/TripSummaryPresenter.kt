/*
 * Shows one trip's summary to a view. On first attach the presenter looks up the trip by id in the
 * repository, may reload it from the server, loads destination images and advisories, and reports
 * the empty, not-found or no-active-events state. A reload runs through reloadTrip, which is
 * guarded by the loading flag, and then through fetchTripReconstruct. That Rx chain wraps, saves
 * and publishes the server's version of the trip. The trip field must be set by onFirstViewAttach
 * or setTrip before either reload method runs. The advisory index that loadAdvisories obtains is
 * kept in selectedIndex and reused by applyAdvisory.
 */
package com.travel.app.trips.summary

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.api.TripService

import jalnonor.gA9KI4.qscKQ4.kNKBZ6.MissingArgumentException
import jalnonor.gA9KI4.qscKQ4.nPGuc7.BasePresenter
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Location
import app.travel.core.booking.model.api.trip.Trip
import app.travel.core.booking.model.api.trip.TripEvent
import jalnonor.gA9KI4.qscKQ4.plHVh9.gSJs42.dXzx03.eYJaK4.nNLlR6.TrainEvent
import jalnonor.gA9KI4.qscKQ4.plHVh9.gSJs42.dXzx03.eYJaK4.sUZ7p7.FlightEvent
import app.travel.data.remote.api.booking.car.model.CarEvent
import jalnonor.gA9KI4.qscKQ4.plHVh9.gSJs42.dXzx03.eYJaK4.z7fgd1.HotelEvent
import com.example.app.trips.model.response.TripListResponse

import iEeht4.eYcbZ2.StringDecoder

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.joda.time.LocalDate

import retrofit2.HttpException

import rtlJu8.InjectViewState
import rtlJu8.presenterScope

import unnamed.AdvisoryService
import unnamed.AnalyticsManager
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.EventBundle
import unnamed.EventKind
import unnamed.EventSummary
import unnamed.ImageService
import unnamed.ItemType
import unnamed.Logger
import unnamed.MessageService
import unnamed.Place
import unnamed.ReconstructStatus
import unnamed.RxAdapters
import unnamed.Schedulers
import unnamed.TripRepository
import unnamed.TripSummaryView
import unnamed.AndroidSchedulers

@InjectViewState
class TripSummaryPresenter constructor(private val tripId: String, accessMode: AccessMode?, private val sharedTripView: Boolean) : BasePresenter<TripSummaryView>() {

    @Inject
    lateinit var dataSource: AppConfig
    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var tripService: TripService
    @Inject
    lateinit var messageService: MessageService
    @Inject
    lateinit var advisoryService: AdvisoryService
    @Inject
    lateinit var analyticsTracker: AnalyticsManager
    @Inject
    lateinit var imageService: ImageService

    /**
     * Set on every reloadTrip call. A non-404 reconstruct failure shows an error only while this
     * is true, so background reloads fail without showing an error.
     */
    private var refreshRequested: Boolean = false
    /**
     * True from the start of a reconstruct fetch until the chain terminates. While true,
     * reloadTrip shows an in-progress state and refreshIfNeeded does nothing.
     */
    private var loading: Boolean = false
    private lateinit var trip: Trip
    /**
     * Stays -1 until loadAdvisories gets an index back from advisoryService. applyAdvisory passes
     * whatever value it holds at that moment.
     */
    private var selectedIndex = -1
    private var accessMode: AccessMode? = null

    /**
     * The argument is copied before injection, and null then becomes OTHER. canShowActions rejects
     * OTHER, so such presenters never reload automatically.
     */
    init {
        this.accessMode = accessMode
        (component as AppComponent.SummaryComponent).inject(this)
        if (this.accessMode == null) this.accessMode = AccessMode.OTHER
    }


    private fun clearLoading() {
        loading = false
        viewState.hideLoading()
    }

    /**
     * Runs on the main thread after the save succeeded. A trip with no events is shown as empty
     * and does not replace the current trip. The repository's loading flag is cleared in both
     * cases.
     */
    private fun onTripReconstructed(reconstructedTrip: Trip) {
        if (reconstructedTrip.tripEventList.isNotEmpty()) {
            trip = reconstructedTrip
            tripRepository.addTrip(reconstructedTrip)
            applyAdvisory(trip.geoAdvisory)
            viewState.showTrip(reconstructedTrip)
            viewState.showTripEvents(reconstructedTrip)
        } else {
            viewState.showEmpty()
        }
        tripRepository.setLoading(false)
    }

    /**
     * A 404 means there is nothing to show. Any other failure reaches the refreshRequested check,
     * including the plain Exception thrown by saveReconstructedTrip.
     */
    private fun onReconstructError(throwable: Throwable) {
        Logger.log(StringDecoder.decode("wUcwp"))
        if (throwable is HttpException) {
            if (throwable.code() == 404) {
                tripRepository.setLoading(false)
                viewState.showEmpty()
                return
            }
        }
        if (refreshRequested) {
            viewState.showError()
        }
    }

    /**
     * A non-empty trip round-trips through a one-element TripListResponse so saveTrips stores it.
     * The caller gets back the response's trip at index 0. An empty trip passes through unsaved.
     */
    private fun wrapInSingleTrip(trip: Trip): Trip {
        if (trip.tripEventList.isNotEmpty()) {
            val response = TripListResponse().apply {
                this.allTrips = listOf(trip)
            }
            tripRepository.saveTrips(response)
            return response.getTrip(0)
        }
        return trip
    }

    /**
     * Turns a false save result into an error so the stream ends in onReconstructError instead of
     * onTripReconstructed.
     */
    private fun saveReconstructedTrip(trip: Trip) {
        if (!saveReconstructed(trip)) {
            throw Exception()
        }
    }

    /**
     * Events that mapTripEvent does not handle are dropped. For example, a trip with three events,
     * one of an unhandled type, yields two summaries.
     */
    fun buildTripRequest(trip: Trip): EventBundle {
        val eventList = trip.tripEventList
                .map { mapTripEvent(it) }
                .filterNotNull()
        return EventBundle(itemType = ItemType.MAIN, events = eventList)
    }

    fun loadDestinationImages(trip: Trip) {
        presenterScope.launch {
            val imageResponse = imageService.fetchImages(trip)
            // When the image response is null, the image is hidden instead.
            imageResponse?.let {
                viewState.showImage(it.mediumUrl)
            } ?: viewState.hideImage()
        }
    }


    fun refresh() {
        reloadTrip(true)
    }

    /**
     * A silent reload runs only when the repository reports a loaded trip, none is in progress, no
     * local fetch is running, and actions are allowed.
     */
    fun refreshIfNeeded() {
        if (tripRepository.isTripLoaded && !tripRepository.isTripInProgress && !loading) {
            if (canShowActions()) {
                reloadTrip(false)
            }
        }
    }

    fun trackPageView(analyticsPageName: String) {
        analyticsTracker.trackPage(analyticsPageName, tripId)
    }

    fun showProgress() {
        viewState.showLoading()
    }

    /**
     * Reads the trip field directly, so it throws if the trip was never set.
     */
    fun fetchTripReconstruct() {
        Logger.log(StringDecoder.decode("wUcwJ"), trip.id)
        val observable = RxAdapters.unwrapBody(tripService.getTripReconstruct(trip.id)
                .subscribeOn(Schedulers.io()))
        // The map and doOnNext steps run on the IO scheduler chosen by subscribeOn, so saving
        // happens off the main thread. observeOn moves only the later steps to the main thread.
        // doOnTerminate resets loading on both completion and failure.
        val subscription = observable.map { wrapInSingleTrip(it) }
                .doOnNext { saveReconstructedTrip(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { clearLoading() }
                .subscribe({ onTripReconstructed(it) },
                        { onReconstructError(it) }
                )
        subscriptions.add(subscription)
    }

    /**
     * forceRefresh is recorded even when the call is ignored because a fetch is running. A trip
     * without a booked trip only hides the loading indicator.
     */
    fun reloadTrip(forceRefresh: Boolean) {
        refreshRequested = forceRefresh
        if (loading) {
            viewState.showLoadingInProgress()
        } else {
            if (trip.hasBookedTrip()) {
                loading = true
                fetchTripReconstruct()
            } else {
                viewState.hideLoading()
            }
        }
    }

    fun setTrip(trip: Trip) {
        this.trip = trip
    }

    /**
     * The isInitialized check lets this be called before any trip is set, in which case it returns
     * false.
     */
    fun canShowActions(): Boolean {
        return (accessMode == AccessMode.TRAVELER || accessMode == AccessMode.ARRANGER) &&
                !sharedTripView && ::trip.isInitialized && trip.hasActiveEvents()
    }

    fun applyAdvisory(advisory: DestinationAdvisoryResponse?) {
        advisoryService.store(selectedIndex, advisory)
        viewState.showAdvisory(selectedIndex)
    }

    /**
     * A FAILED status returns false without touching the repository. Otherwise both the add and
     * the update are attempted, and commit runs only after an add. The result is true if either
     * call reported a change.
     */
    fun saveReconstructed(reconstructedTrip: Trip): Boolean {
        if (ReconstructStatus.FAILED.value == reconstructedTrip.reconstructStatus) {
            Logger.log(StringDecoder.decode("wUcwO"))
            return false
        }

        val added = tripRepository.addTripToList(reconstructedTrip)
        val updated = tripRepository.updateTrip(reconstructedTrip)
        if (added) {
            tripRepository.commit()
        }
        return added || updated
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // findTrip may return null. The contains check then decides whether advisories are loaded
        // for a trip missing from the repository's list.
        val trip = tripRepository.findTrip(tripId)
        if (!tripRepository.tripList.trips.contains(trip)) {
            loadAdvisories(trip)
        }

        if (trip != null) {
            this.trip = trip
            if (canShowActions()) {
                reloadTrip(false)
            }
            loadDestinationImages(this.trip)
            // A non-shared trip with active events needs no further state. Shared views and trips
            // without active events show the no-active-events state.
            if (!sharedTripView && this.trip.hasActiveEvents()) return
            viewState.showNoActiveEvents()
        } else {
            Logger.error(MissingArgumentException(StringDecoder.decode("wUcw7")))
            viewState.showNotFound()
        }
    }

    /**
     * The messages request is built from the trip field, while the geo advisory comes from the
     * argument. An advisory is created only when at least one of the two is present, and it is
     * keyed to an empty MAIN bundle.
     */
    fun loadAdvisories(selectedTrip: Trip?) {
        presenterScope.launch {
            // A failed messages request is ignored; the geo advisory may still be shown.
            val travelerMessages = runCatching {
                messageService.fetchTravelerMessages(trip.id, buildTripRequest(trip))
            }.getOrNull()
            if (selectedTrip?.geoAdvisory != null || travelerMessages != null) {
                selectedIndex =
                        advisoryService.createAdvisory(EventBundle(ItemType.MAIN, emptyList()), selectedTrip?.geoAdvisory, travelerMessages)
                viewState.showAdvisory(selectedIndex)
            }
        }
    }

    fun getAccessMode(): AccessMode? {
        return accessMode
    }

    /**
     * The airport check comes first, so a location flagged as both an airport and a station gets
     * only an airportCode. Coordinates are passed as strings.
     */
    fun mapLocation(location: Location): Place {
        if (location.isAirport) {
            return Place(lat = location.latLng.latitude.toString(),
                    lon = location.latLng.longitude.toString(),
                    airportCode = location.code)
        } else if (location.isStation) {
            return Place(lat = location.latLng.latitude.toString(),
                    lon = location.latLng.longitude.toString(),
                    stationCode = location.code)
        }
        return Place(lat = location.latLng.latitude.toString(),
                lon = location.latLng.longitude.toString())
    }

    /**
     * Returns null for any other event type, and buildTripRequest filters that null out.
     */
    fun mapTripEvent(tripEvent: TripEvent): EventSummary? {
        when (tripEvent) {
            is HotelEvent -> return mapHotelEvent(tripEvent)
            is FlightEvent -> return mapFlightEvent(tripEvent)
            is CarEvent -> return mapCarEvent(tripEvent)
            is TrainEvent -> return mapTrainEvent(tripEvent)
            else -> return null
        }
    }

    fun mapTrainEvent(trainEvent: TrainEvent): EventSummary {
        // A missing date falls back to today. For example, a train with a start date but no end
        // date gets an end date of today.
        val startDate = trainEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val endDate = trainEvent.endDate?.toLocalDate() ?: LocalDate.now()
        val kind = EventKind.TRAIN
        val startLocation = mapLocation(trainEvent.currentSegment.startLocation)
        val endLocation = mapLocation(trainEvent.currentSegment.endLocation)
        return EventSummary(
                startDate = startDate,
                endDate = endDate,
                kind = kind,
                start = startLocation,
                end = endLocation
        )
    }

    fun mapCarEvent(carEvent: CarEvent): EventSummary {
        val startLocalDate = carEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val endLocalDate = carEvent.endDate?.toLocalDate() ?: LocalDate.now()
        val eventType = EventKind.CAR
        val startLocation = mapLocation(carEvent.carInfo.startLocation)
        val endLocation = mapLocation(carEvent.carInfo.endLocation)
        return EventSummary(
                startDate = startLocalDate,
                endDate = endLocalDate,
                kind = eventType,
                start = startLocation,
                end = endLocation
        )
    }

    fun mapFlightEvent(flightEvent: FlightEvent): EventSummary {
        val startLocalDate = flightEvent.startDate?.toLocalDate() ?: LocalDate.now()
        val endLocalDate = flightEvent.endDate?.toLocalDate() ?: LocalDate.now()
        val eventType = EventKind.FLIGHT
        val startLocation = mapLocation(flightEvent.eventDepartureLocation)
        val endLocation = mapLocation(flightEvent.eventArrivalLocation)
        return EventSummary(
                startDate = startLocalDate,
                endDate = endLocalDate,
                kind = eventType,
                start = startLocation,
                end = endLocation
        )
    }

    /**
     * Check-in and check-out become the start and end dates. A hotel has only a start place, so
     * the end location is left to EventSummary's default.
     */
    fun mapHotelEvent(hotelEvent: HotelEvent): EventSummary {
        val startLocalDate = hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now()
        val endLocalDate = hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now()
        val eventType = EventKind.HOTEL
        val startLocation = mapLocation(hotelEvent.destination)
        return EventSummary(
                startDate = startLocalDate,
                endDate = endLocalDate,
                kind = eventType,
                start = startLocation)
    }
}
