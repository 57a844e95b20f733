/*
 * Presents a trip summary: when the view first attaches, it finds the trip by id in the trip
 * repository, fetches advisories, may start a reconstruct load from the trip service, and loads a
 * destination image. A reconstruct load wraps the response in a one-trip repository and applies it
 * to the stored trip on the IO scheduler. It then hands the result to the view on the main thread.
 * The shared fields trip, reconstructing, forceRefresh and selectedAdvisoryId link these steps,
 * and trip must be set before loadTrip or fetchReconstructedTrip runs.
 */
package miriNor.op9R06.wPcVo0.icf6n8.k63SE3

import com.dravavo.app.advisory.destinationadvisory.model.DestinationAdvisoryResponse
import com.dravavo.app.trips.model.api.TripService
import com.travel.app.base.BasePresenter
import com.travel.app.errors.MissingExtraException
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.TripEventRepository
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import com.travel.app.trips.data.model.trip.Place
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEvent
import com.travel.app.trips.data.model.trip.car.CarEvent
import com.travel.app.trips.data.model.trip.flight.FlightTripEvent
import com.travel.app.trips.data.model.trip.hotel.HotelEvent
import app.travel.luggage.rail.TrainTripEvent
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.joda.time.LocalDate
import retrofit2.HttpException
import util.text.StringDecoder
import unnamed.AdvisoryMapper
import unnamed.AdvisoryRepository
import unnamed.AdvisoryRequest
import unnamed.AdvisoryType
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AndroidSchedulers
import unnamed.DestinationImageRepository
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.ItemKind
import unnamed.Logger
import unnamed.ReconstructStatus
import unnamed.SearchObservable
import unnamed.TripItem
import unnamed.TripLocation
import unnamed.TripRepository
import unnamed.TripSummaryView

@InjectViewState
class TripSummaryPresenter
	constructor(
		private val tripId : String,
		accessMode : AccessMode?,
		private val sharedTripView : Boolean) : BasePresenter<TripSummaryView>() {

	// A null constructor value becomes OTHER in init, and only this presenter can change it
	// afterwards.
	var accessMode : AccessMode? = accessMode
		private set

        @Inject
        lateinit var eventStore : ApiConfig

        @Inject
        lateinit var tripRepository : TripRepository

        @Inject
        lateinit var tripService : TripService

        @Inject
        lateinit var advisoryRepository : AdvisoryRepository

        @Inject
        lateinit var advisoryMapper: AdvisoryMapper

        @Inject
        lateinit var analytics : Analytics

        @Inject
        lateinit var destinationImageRepository : DestinationImageRepository

	// Each loadTrip call overwrites this; onLoadError reads it to decide whether a non-404 failure
	// is shown or ignored.
	private var forceRefresh = false
	// Stays true from the start of a fetch until finishLoading; while it is set, loadTrip only
	// shows refreshing and refreshIfNeeded does nothing.
	private var reconstructing = false
	// Read without a check by loadTrip and fetchReconstructedTrip, so onFirstViewAttach or setTrip
	// must assign it first; canRefresh checks isInitialized instead.
	private lateinit var trip: Trip
	// Stays -1 until checkAdvisories stores the id returned by addAdvisory; showAdvisory passes
	// whatever value is current to the mapper and view.
	private var selectedAdvisoryId = -1

	init {
		(component() as AppComponent.Builder).inject(this)
		if (this.accessMode == null) {
			this.accessMode = AccessMode.OTHER
		}
	}

	fun setTrip(trip: Trip) {
		this.trip = trip
	}

	/**
	 * Stops showing any loading indicators.
	 */
	private fun finishLoading() {
		reconstructing = false
		viewState.hideLoading()
	}

	private fun onTripLoaded(trip: Trip) {
		// An empty event list shows the empty state and leaves the previous trip and currentTrip
		// untouched.
		if (trip.tripEventList.isNotEmpty()) {
			this.trip = trip
			tripRepository.currentTrip = trip
			showAdvisory(this.trip.geoAdvisory)
			viewState.showTrip(trip)
			viewState.showTripDetails(trip)
		} else {
			viewState.showEmpty()
		}
		tripRepository.isLoading = false
	}

	private fun onLoadError(throwable : Throwable) {
		Logger.d(StringDecoder.decode("rDqD9"))
		// A 404 means there is no trip, so the empty state is shown; other failures surface only
		// after refresh() and are otherwise silent.
		if (throwable is HttpException && throwable.code() == 404) {
			tripRepository.isLoading = false
			viewState.showEmpty()
		} else if (forceRefresh) {
			viewState.showError()
		}
	}

    private fun wrapSingleTrip(trip: Trip): Trip {
        // Stores a non-empty trip as a one-trip list in the repository and returns the stored copy.
        if (trip.tripEventList.isNotEmpty()) {
            val nextTripList = TripEventRepository()
			nextTripList.setAllTrips(listOf(trip))

			tripRepository.saveTrip(nextTripList)

			return nextTripList.getTrip(0)
		}

		return trip
	}

	/**
	 * Fails when the reconstructed trip is not usable.
	 */
	private fun reconstructAndCheck(trip: Trip) {
		// Throwing inside doOnNext turns the stream into an error, so onLoadError handles the trip
		// instead of onTripLoaded.
		if (!applyReconstructedTrip(trip)) {
			throw Exception()
		}
	}

	/**
	 * Fetches the reconstructed trip from the API.
	 */
	fun fetchReconstructedTrip(subscribeFlights : Boolean) {
		Logger.d(StringDecoder.decode("rDqDe"), trip.id)

        // map and doOnNext run on the IO thread before observeOn, so repository writes happen off
        // the main thread and only the view callbacks run on it. doFinally clears reconstructing
        // and the loader after success or error.
        SearchObservable.from(tripService.getTripReconstruct(trip.id, subscribeFlights).subscribeOn(IoScheduler.io()))
            .map { wrapSingleTrip(it) }
            .doOnNext {  t ->
                reconstructAndCheck(t) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { finishLoading() }
            .subscribe(
                { result : Trip ->
                    onTripLoaded(result)
                },
                { error : Throwable -> onLoadError(error) })
            .also { subscriptions.add(it) }
	}

	/**
	 * Attempts to load the full trip.
	 *
	 * @param forceRefresh Whether a load error is shown to the user.
	 */
	private fun loadTrip(forceRefresh: Boolean) {
		this.forceRefresh = forceRefresh
		// Order matters: a running load wins over starting a new one. Otherwise a booked trip
		// starts a fetch that subscribes to flights only for TRAVELER, and any other trip just
		// hides the loader.
		if (reconstructing) {
			viewState.showRefreshing()
		} else if (trip.hasBookedTrip()) {
			reconstructing = true
			fetchReconstructedTrip(AccessMode.TRAVELER === accessMode)
		} else {
			viewState.hideLoading()
		}
	}

	fun canRefresh(): Boolean {
		// Example: an ARRANGER on a shared trip view gets false, as does any role whose trip has
		// no active events.
		return (AccessMode.TRAVELER === accessMode || AccessMode.ARRANGER === accessMode)
				&& !sharedTripView
				&& this::trip.isInitialized && trip.hasActiveEvents()
	}

	private fun showAdvisory(advisory : DestinationAdvisoryResponse?) {
		// If checkAdvisories has not finished yet, the advisory is stored under id -1.
		advisoryMapper.setAdvisory(selectedAdvisoryId, advisory)

		viewState.selectAdvisory(selectedAdvisoryId)

	}

	fun loadDestinationImages(trip : Trip) {
		// Runs in presenterScope; a null image result hides the image area.
		presenterScope.launch {
			val result = destinationImageRepository.fetchImages(trip)

			if(result != null) {
				viewState.showDestinationImage(result.mediumUrl)
			} else {
				viewState.hideDestinationImage()
			}
		}
	}

	/**
	 * Reloads the trip and shows an error if loading fails.
	 */
	fun refresh() {
		loadTrip(true)
	}

	/**
	 * Reloads the trip when it can be reconstructed, isn't reconstructed yet and no reload is running.
	 */
	fun refreshIfNeeded() {
		// Cheap repository checks come first, and the reconstructing check keeps this from
		// stacking a second load.
		if (tripRepository.canReconstruct() && !tripRepository.isReconstructed() && !reconstructing && canRefresh()) {
			loadTrip(false)
		}
	}

	/**
	 * Tracks analytics for the current page.
	 */
	fun trackPageView(analyticsPageName : String) {
		analytics.trackPage(analyticsPageName, tripId)
	}

	fun resetView() {
		viewState.clear()
	}

	private fun applyReconstructedTrip(reconstructedTrip: Trip): Boolean {
		// A reconstruct status of ERROR rejects the trip without touching the repository.
		if (ReconstructStatus.ERROR.value == reconstructedTrip.reconstructStatus) {
			Logger.d(StringDecoder.decode("rDqDK"))
			return false
		}
		// Both updates always run; only a change to the trip itself is committed. Example: if only
		// events change, the result is true with no commitChanges call.
		val tripUpdated = tripRepository.updateTrip(reconstructedTrip)
		val tripEventsUpdated = tripRepository.updateTripEvents(reconstructedTrip)

		if (tripUpdated) {
			tripRepository.commitChanges()
		}

		return tripUpdated || tripEventsUpdated
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		// The result may be null, which leads to the not-found branch below.
		val redux = tripRepository.findTrip(tripId)
		// Advisories are only checked for trips that are not in the trip list yet
		if(!tripRepository.getTripList().trips.contains(redux)) {
			checkAdvisories(redux)
		}

		if (redux != null) {
			trip = redux
			// canRefresh does not depend on reconstructing, so it returns the same value at both
			// checks; content is shown here only when no load was attempted.
			if (canRefresh()) {
				loadTrip(false)
			}
			loadDestinationImages(trip)
			// Content is shown here for a trip that no load was started for; otherwise it appears
			// once loading completes.
			if (!canRefresh()) {
				viewState.showContent()
			}
		} else {
			Logger.e(MissingExtraException(StringDecoder.decode("rDqDg")))
			viewState.showNotFound()
		}
	}

	private fun checkAdvisories(selectedTrip: Trip?) {
		presenterScope.launch {
			// runCatching turns any failure, including one while building the request, into a null
			// result. The request uses the trip field, not selectedTrip.
			val travelerMessages = runCatching { advisoryRepository.fetchTravelerMessages(trip.id, trip.buildAdvisoryRequest()) }
			val travelerGeoSuccess = travelerMessages.getOrNull()

			if(selectedTrip?.geoAdvisory != null || travelerGeoSuccess != null) {
				// An advisory is registered only if the trip's geoAdvisory or the fetched messages
				// exist, and it is registered with an empty item list.
				selectedAdvisoryId = advisoryMapper.addAdvisory(
					AdvisoryRequest(AdvisoryType.TRIP, emptyList()),
					selectedTrip?.geoAdvisory,
					travelerGeoSuccess)
				viewState.selectAdvisory(selectedAdvisoryId)
			}
		}
	}

	private fun toPlace(location: Place) : TripLocation {

		// Coordinates become strings. The code goes in the fourth slot for airports and the fifth
		// for stations, and airport is checked first.
		return when {
			location.isAirport -> TripLocation(location.latLng.latitude.toString(), location.latLng.longitude.toString(), 0, location.code, null, null)
			location.isStation -> TripLocation(location.latLng.latitude.toString(), location.latLng.longitude.toString(), 0, null, location.code, null)
			else -> TripLocation(location.latLng.latitude.toString(), location.latLng.longitude.toString(), 0, null, null, null)
		}

	}

	private fun mapTripEvent(tripEvent : TripEvent) : TripItem? {
		// Event types other than these four give null and are dropped by buildAdvisoryRequest.
		return when(tripEvent) {
			is HotelEvent -> hotelToItem(tripEvent)
			is FlightTripEvent -> flightToItem(tripEvent)
			is CarEvent -> carToItem(tripEvent)
			is TrainTripEvent -> trainToItem(tripEvent)
			else -> null
		}
	}

	private fun carToItem(carEvent: CarEvent) : TripItem {
		// A missing date falls back to today, so a car with no end date gets today's date as its
		// end; the other three mappers do the same.
		val start = carEvent.startDate?.toLocalDate() ?: LocalDate.now()
		val end = carEvent.endDate?.toLocalDate() ?: LocalDate.now()
		return TripItem(
			start,
			end,
			ItemKind.CAR,
			toPlace(carEvent.carInfo.startLocation),
			toPlace(carEvent.carInfo.endLocation))
	}
	private fun flightToItem(flightEvent: FlightTripEvent) : TripItem {
		val start = flightEvent.startDate?.toLocalDate() ?: LocalDate.now()
		val end = flightEvent.endDate?.toLocalDate() ?: LocalDate.now()
		return TripItem(
			start,
			end,
			ItemKind.FLIGHT,
			toPlace(flightEvent.eventDepartureLocation),
			toPlace(flightEvent.eventArrivalLocation))
	}

	private fun hotelToItem(hotelEvent: HotelEvent) : TripItem {
		val start = hotelEvent.checkInDate?.toLocalDate() ?: LocalDate.now()
		val end = hotelEvent.checkOutDate?.toLocalDate() ?: LocalDate.now()
		// A hotel has a single place, its destination, so the second location is null.
		return TripItem(
			start,
			end,
			ItemKind.HOTEL,
			toPlace(hotelEvent.destination),
			null)
	}

	private fun trainToItem(trainEvent: TrainTripEvent) : TripItem {
		val start = trainEvent.startDate?.toLocalDate() ?: LocalDate.now()
		val end = trainEvent.endDate?.toLocalDate() ?: LocalDate.now()
		// Only the current segment's endpoints are used, not the whole route.
		return TripItem(
			start,
			end,
			ItemKind.TRAIN,
			toPlace(trainEvent.currentSegment.startLocation),
			toPlace(trainEvent.currentSegment.endLocation))
	}

	// Declared as a member extension so it can call the private mapTripEvent; it can only be used
	// inside this presenter.
	fun Trip.buildAdvisoryRequest() : AdvisoryRequest {
		val itemList = this
			.tripEventList
			.mapNotNull { mapTripEvent(it) }
			.toList()
		return AdvisoryRequest(AdvisoryType.TRIP, itemList)
	}

}
