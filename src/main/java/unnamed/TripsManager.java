/*
 * Keeps the signed-in user's current, past and traveler-filtered itineraries in memory and loads
 * them through two paths: queued requests whose callbacks parse the JSON text, and reactive
 * service calls whose success steps do the same work. After each load the itinerary is prepared
 * (trip ids, inserted connection events), filtered by the traveler filters in travelerResults,
 * stored in one of the itinerary fields, broadcast as a bundle, and announced on updateSubject.
 * The AtomicBoolean flags let only one load of each kind run at a time, and resetGeneration lets a
 * reset make late current-trip responses be dropped. initialize() must run before any method that
 * touches travelerResults or the itinerary fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.dravavo.app.trips.model.api.TripService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.travel.core.error.ApiException;
import renteLio.n1spo6.me9bK9.c4Zav7.lbfw38.n1g2e1.Itinerary;
import app.trip.model.FilterableTrip;
import app.trip.model.GroupTraveler;
import app.trip.model.GroupTrip;
import app.trip.model.HotelTripEvent;
import app.travel.core.trips.data.model.trip.Location;
import app.travel.core.trips.data.model.trip.Trip;
import app.travel.core.trips.data.model.trip.TripEvent;
import app.travel.core.trips.data.model.trip.TripEventType;
import app.trips.model.event.flight.FlightTripItem;
import app.travel.core.trips.data.model.trip.hotel.HotelItem;
import trip.request.CurrentTripsRequest;
import trip.request.FlightSearchRequest;
import trip.request.TravelerUpdateRequest;
import trip.request.TravelersRequest;
import trip.request.TripSearchRequest;
import trip.request.TripsRequest;
import app.trip.filter.BaseTravelerFilter;
import app.trip.filter.TravelerFilter;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import crypto.text.StringDecoder;

import retrofit2.HttpException;
import retrofit2.Response;

@AppSingleton
public class TripsManager {
	/**
	 * Minimum number of days between a flight's end and the next flight's start before
	 * isConnectionValid accepts the pair.
	 */
	public static final int SIX = 6;
	/**
	 * Minimum number of nights between the two flights in isConnectionValid.
	 */
	public static final int ONE = 1;

	public TripService tripService;
	/**
	 * Each loading flag is set when a load of that kind starts and cleared when its result or
	 * error has been handled; the compareAndSet calls on pastLoading and currentLoading stop a
	 * second load from starting while one is running.
	 */
	public AtomicBoolean pastLoading = new AtomicBoolean(false);
	public AtomicBoolean currentLoading = new AtomicBoolean(false);
	public AtomicBoolean searchLoading = new AtomicBoolean(false);
	public AtomicBoolean pastSearchLoading = new AtomicBoolean(false);
	public Itinerary pendingItinerary;
	public Map<String, BaseTravelerFilter> travelerResults;
	/**
	 * Reference counts per trip id: each entry holds the latest Trip object and how many holders
	 * have registered it with incrementTripCount.
	 */
	public Map<String, ValuePair<Trip, Integer>> tripCounts = new HashMap<>();
	public ProfileRepository requestQueue;
	public Context context;
	public Broadcaster broadcastManager;
	public PreferenceStore preferences;
	public ConfigManager config;
	public AnalyticsTracker cache;
	/**
	 * Minutes that a freshly loaded current or past itinerary stays valid; read from config in
	 * initialize().
	 */
	public int cacheMinutes;

	public static final String TAG_A = StringDecoder.decode("PVCefB");
	public static final String TAG_B = StringDecoder.decode("PVCefk");
	public static final String TAG_C = StringDecoder.decode("PVCefH");
	public static final String TAG_D = StringDecoder.decode("PVCefT");
	public static final String TAG_E = StringDecoder.decode("PVCefR");

	@Injected
	public TripsManager(Context context, ItineraryRepository session, Broadcaster broadcastManager, PreferenceStore preferences,
						ProfileRepository reqQueue, ConfigManager config, AnalyticsTracker cache, UserSession eventBus,
						TripService travelRequestService) {
		this.context = context;
		this.session = session;
		this.broadcastManager = broadcastManager;
		this.preferences = preferences;
		this.requestQueue = reqQueue;
		this.config = config;
		this.cache = cache;
		this.eventBus = eventBus;
		this.tripService = travelRequestService;
		this.subscriptions = new EventQueue(0);
		this.updateSubject = new EventSubject<>();
	}

	/**
	 * Must be called once before use: it creates travelerResults and the three itineraries, which
	 * the other methods read without null checks. A config value that is not a whole number makes
	 * parseInt throw and stops setup.
	 */
	public void initialize() {
		cacheMinutes = Integer.parseInt(config.getPathForType(UrlType.API_BASE, StringDecoder.decode("PVCefa")));
		travelerResults = new LinkedHashMap<>();
		// Receivers are registered before the itineraries are created, so this method should not
		// be split from the assignments below it.
		registerReceivers();
		currentItinerary = new Itinerary();
		pastItinerary = new Itinerary();
		searchItinerary = new Itinerary();
		// Only a signed-in user has a stored itinerary to restore; FALSE restores it without
		// starting a network refresh afterwards.
		if (session.isAuthenticated()) {
			loadCurrentFromNetwork(Boolean.FALSE);
		}
	}

	/**
	 * Registers three receivers: one refreshes an expired, event-less current itinerary; one
	 * restores the stored itinerary and then refreshes; one resets all state.
	 */
	public final void registerReceivers() {
		broadcastManager.register(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// hasItinerary() is checked before isItineraryExpired(), which dereferences
				// currentItinerary.
				if (session.isAuthenticated() && hasItinerary() && isItineraryExpired()) {
					List<TripEvent> events = currentItinerary.getAllEvents();
					// A full clear and refresh happens only when the expired itinerary has no
					// events at all; an expired itinerary that still has events is left as it is.
					if (CollectionChecks.isEmpty(events)) {
						clearCaches();
						refreshAll();
					}
				}
			}
		}, StringDecoder.decode("PVCefD"));

		broadcastManager.register(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				loadCurrentFromNetwork(Boolean.TRUE);
				Logger2.tree.info(StringDecoder.decode("PVCdLi"));
			}
		}, StringDecoder.decode("PVCefL"));

		broadcastManager.register(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Bumping resetGeneration after the reset makes any CurrentTripsCallback built
				// before this point ignore its response, so an old answer cannot refill the
				// just-cleared state.
				resetState();
				resetGeneration++;
				subscriptions.clear();
				Logger2.tree.info(StringDecoder.decode("PVCEey"));
			}
		}, StringDecoder.decode("PVCefW"));
	}

	/**
	 * Reads the stored itinerary JSON from preferences on an I/O thread and, on the main thread,
	 * makes it the current itinerary with the stored expiration time. When shouldInitialize is
	 * true, a full refresh follows once the task ends, whether it succeeded or failed.
	 */
	public final void loadCurrentFromNetwork(final Boolean shouldInitialize) {
		Logger2.logDebug(StringDecoder.decode("PVCefb"));

		subscriptions.add(DeferredTask.fromCallable(() -> {
					String cachedItinerary = preferences.getString(StringDecoder.decode("PVCefd"));
					Itinerary result = null;
					try {
						// A parse failure is logged and leaves result null; a missing stored value
						// becomes an empty Itinerary inside parseItinerary.
						result = parseItinerary(cachedItinerary);
					} catch (IOException e) {
						Logger2.logException(e, StringDecoder.decode("PVCef2"), cachedItinerary);
					}
					return result;
				})
				.subscribeOn(TaskSchedulers.io())
				.observeOn(UiSchedulers.mainThread())
				.doAfterTerminate(() -> {
					// doAfterTerminate runs after both success and error, so the refresh is
					// attempted even when the stored copy could not be restored.
					if (shouldInitialize) {
						refreshAll();
					}
				})
				.subscribe(result -> {
					String cachedItineraryTime = preferences.getString(StringDecoder.decode("PVCeff"));
					currentItinerary = result;
					currentItinerary.setExpirationDate(new DateTime(cachedItineraryTime));
					publishTripsUpdate();
				}, throwable -> {
					// Any failure leaves an empty itinerary rather than a null one, so
					// hasItinerary() stays true.
					currentItinerary = new Itinerary();
				}));
	}

	/**
	 * Turns JSON text into an Itinerary: null text gives a new empty Itinerary, and a parsed
	 * result is passed through prepareItinerary. A null result from the mapper is returned
	 * unprepared, and malformed JSON surfaces as IOException.
	 */
	public final Itinerary parseItinerary(String cachedItinerary) throws IOException {
		Itinerary result;
		if (cachedItinerary != null) {
			result = JsonMapper.fromJson(cachedItinerary, Itinerary.class);
			if (result != null) {
				prepareItinerary(result);
			}
		} else {
			result = new Itinerary();
		}
		return result;
	}

	@MaybeNull
	public Trip getTripById(String tripId) {
		Trip trip = null;
		if (tripCounts.containsKey(tripId)) {
			ValuePair<Trip, Integer> pair = tripCounts.get(tripId);
			trip = pair.first();
		} else {
			Logger2.report(new ApiException(StringBuilders.of(StringDecoder.decode("PVCefQ"), tripId, StringDecoder.decode("PVCefz")).append(tripCounts.keySet()).toString()));
		}
		return trip;
	}

	/**
	 * Adds one reference for the trip and stores this Trip object as the latest one. For example,
	 * two calls give count 2; decrementTripCount then brings it to 1 and a second decrement
	 * removes the entry.
	 */
	public void incrementTripCount(Trip trip) {
		String tripId = trip.getId();
		if (tripCounts.containsKey(tripId)) {
			ValuePair<Trip, Integer> pair = tripCounts.get(tripId);
			int count = pair.second();
			tripCounts.put(tripId, Pairs.of(trip, count + 1));
		} else {
			tripCounts.put(tripId, Pairs.of(trip, 1));
		}
	}

	/**
	 * A count of 1 or less removes the entry instead of storing 0; an unknown id does nothing.
	 */
	public void decrementTripCount(String tripId) {
		if (tripCounts.containsKey(tripId)) {
			ValuePair<Trip, Integer> pair = tripCounts.get(tripId);
			int count = pair.second();
			if (count > 1) {
				tripCounts.put(tripId, Pairs.of(tripCounts.get(tripId).first(), count - 1));
			} else {
				Logger2.logVerbose(StringDecoder.decode("PVCefp"), tripId);
				tripCounts.remove(tripId);
			}
		}
	}

	/**
	 * Replaces the stored Trip object but keeps its count; trips that were never registered are
	 * not added.
	 */
	public void updateTripCount(Trip trip) {
		String tripId = trip.getId();
		if (tripCounts.containsKey(tripId)) {
			ValuePair<Trip, Integer> pair = tripCounts.get(tripId);
			int count = pair.second();
			tripCounts.put(tripId, Pairs.of(trip, count));
		}
	}

	/**
	 * Drops both itineraries and the search state, and clears the current and past loading flags
	 * so the next load can start at once.
	 */
	public final void resetState() {
		Logger2.logDebug(StringDecoder.decode("PVCefN"));
		clearCaches();
		currentItinerary = new Itinerary();
		pastItinerary = new Itinerary();
		currentLoading.set(false);
		pastLoading.set(false);
	}

	public Trip getTripAt(int i) {
		return currentItinerary.getTrip(i);
	}

	/**
	 * Returns the past itinerary's hotels first, then the current itinerary's booked hotels whose
	 * start date is still to come.
	 */
	public List<HotelItem> getHotelEvents() {
		List<TripEvent> events = currentItinerary.getAllEvents();
		List<HotelItem> hotels = getPastHotelEvents();
		if (currentItinerary != null && CollectionChecks.isNotEmpty(events)) {
			for (TripEvent event : events) {
				if (TripEventType.HOTEL == event.getType() && DateChecks.isUpcoming(event.getStartDate()) && event.isBooked()) {
					HotelItem hotelItem = (HotelItem) event;
					hotels.add(hotelItem);
				}
			}
		}
		return hotels;
	}

	/**
	 * Collects hotel events from the past itinerary whose start date has passed; the returned list
	 * is new and may be added to by the caller.
	 */
	public final List<HotelItem> getPastHotelEvents() {
		List<TripEvent> events = pastItinerary.getAllEvents();
		List<HotelItem> hotels = new ArrayList<>();
		for (TripEvent event : events) {
			if (TripEventType.HOTEL == event.getType() && DateChecks.isPast(event.getStartDate())) {
				HotelItem hotelItem = (HotelItem) event;
				hotels.add(hotelItem);
			}
		}
		return hotels;
	}

	/**
	 * Handles the text response of a traveler-filtered trip search: parses it, filters it, stores
	 * it as searchItinerary, broadcasts it and passes it on.
	 */
	public class SearchTripsCallback extends BaseCallback<String> {
		public ResponseCallback<Itinerary> callback;

		public SearchTripsCallback(ResponseCallback<Itinerary> travelRequestResponseCallback) {
			super(0);
			this.callback = travelRequestResponseCallback;
		}

		@Override
		public void onError(VolleyError error) {
			callback.onErrorResponse(error);
		}

		@Override
		public void onResponse(String response) {
			try {
				Itinerary result = parseItinerary(response);
				// A search result expires at once, since it reflects the filter at the moment it
				// was fetched.
				result.setExpirationDate(DateTime.now());
				// applyFilters also clears searchLoading, so the flag is released on success here
				// and on failure in the catch block.
				applyFilters(result, getSearchLoading());
				updateSearchItinerary(result);
				broadcastItinerary(result, "Search");
				callback.onResponse(result);
			} catch (IOException e) {
				getSearchLoading().set(false);
				// A parse failure is reported to the caller with a null error.
				callback.onErrorResponse(null);
			}
		}

		public void updateSearchItinerary(Itinerary result) {
			searchItinerary = result;
		}

		public AtomicBoolean getSearchLoading() {
			return searchLoading;
		}

		public boolean isCacheEnabled() {
			return false;
		}
	}

	/**
	 * Stores the raw itinerary JSON and its expiration time in preferences.
	 */
	public final void cacheItineraryTime(String cachedItinerary, DateTime time) {
		preferences.putString(StringDecoder.decode("PVCef6"), cachedItinerary);
		preferences.putString(StringDecoder.decode("PVCefr"), time.toString());
	}

	/**
	 * Clears every trip's filtered-out mark before filtering again, so a trip hidden by an earlier
	 * filter set can show again, then clears the given loading flag.
	 */
	public final void applyFilters(Itinerary result, AtomicBoolean loading) {
		List<FilterableTrip> allTrips = result.getAllTrips();
		for (FilterableTrip trip : allTrips) {
			trip.setFilteredOut(false);
		}
		filterAllTrips(allTrips);
		loading.set(false);
	}

	/**
	 * Resets the traveler-filter state: removes all filters, empties the search and pending
	 * itineraries, and clears both search flags. The current and past itineraries are kept.
	 */
	public void clearCaches() {
		travelerResults.clear();
		pendingItinerary = new Itinerary();
		searchItinerary = new Itinerary();
		searchLoading.set(false);
		pastSearchLoading.set(false);
	}

	public boolean isCurrentLoading() {
		return currentLoading.get();
	}

	/**
	 * Handles the text response of the current-trips request: parses it, caches it with a new
	 * expiration time, makes it the current itinerary, then notifies the caller and updateSubject.
	 */
	public class CurrentTripsCallback extends BaseCallback<String> {
		public ResponseCallback<Itinerary> callback;

		/**
		 * Taken from resetGeneration when the callback is built; a reset receiver in between makes
		 * the response stale.
		 */
		public final int generation = resetGeneration;

		public CurrentTripsCallback(ResponseCallback<Itinerary> callback) {
			super(0);
			this.callback = callback;
		}

		@Override
		public void onError(VolleyError error) {
			handleError(error);
			currentLoading.set(false);
		}

		public final void handleError(VolleyError error) {
			if (callback != null) {
				callback.onErrorResponse(error);
			}

			// updateSubject is told of the failure even when no caller callback was given.
			updateSubject.onNext(StringDecoder.decode("PVCuv8"));
		}

		@Override
		public void onResponse(final String response) {
			// A stale response is dropped without touching currentLoading; the reset that made it
			// stale has already cleared the flag in resetState.
			if (generation != resetGeneration) {
				return;
			}
			try {
				final Itinerary result = parseItinerary(response);
				// With cacheMinutes of 30, a response handled now expires 30 minutes from now, and
				// that same time is stored next to the JSON.
				DateTime expirationDate = DateTime.now().plusMinutes(cacheMinutes);
				result.setExpirationDate(expirationDate);
				// The raw response text is stored, not the prepared itinerary, so the connection
				// events added by prepareItinerary are added again when the stored copy is parsed.
				cacheItineraryTime(response, expirationDate);
				currentItinerary = result;
				publishTripsUpdate();
				broadcastItinerary(result, "Current");
				filterAllTrips(result.getAllTrips());
				handleResponse(result);
			} catch (IOException e) {
				Logger2.logException(e, StringDecoder.decode("PVCuvn"), response);
				handleError(new VolleyError(e));
			}

			// Runs after both success and parse failure, so the next loadCurrentTrips can start.
			currentLoading.set(false);
		}

		public final void handleResponse(Itinerary result) {
			if (callback != null) {
				callback.onResponse(result);
			}

			updateSubject.onNext(StringDecoder.decode("PVCuve"));
		}
	}

	/**
	 * After a group trip loads, links tripId to the signed-in traveler when that traveler does not
	 * list it yet, by sending only the changed fields.
	 */
	public class BookingTripCallback implements ResponseCallback<GroupTrip> {

		public int travelerInterfaceId;
		public String tripId;
		public String bookingReference;

		public BookingTripCallback(int travelerInterfaceId, String tripId, String bookingReference) {
			this.travelerInterfaceId = travelerInterfaceId;
			this.tripId = tripId;
			this.bookingReference = bookingReference;
		}

		@Override
		public void onResponse(GroupTrip response) {
			GroupTraveler groupTraveler = response.getAuthenticatedTraveler(travelerInterfaceId);
			if (groupTraveler != null && !groupTraveler.getTripIds().contains(tripId)) {
				// make copy
				try {
					// The diff is taken between the loaded traveler and a deep copy with the id
					// added, so only the added trip id goes into the update.
					GroupTraveler copy = JsonMapper.deepCopy(groupTraveler, GroupTraveler.class);
					copy.addTripId(tripId);
					String travelerJson = JsonMapper.diff(groupTraveler, copy);
					TravelerUpdateRequest travelRequestRequest = new TravelerUpdateRequest(bookingReference, travelerInterfaceId, travelerJson,
							new ResponseCallback<GroupTraveler>() {
								@Override
								public void onResponse(GroupTraveler response) {
									Logger2.logDebug(StringDecoder.decode("PVCBpY"), tripId, bookingReference);
									// Clear caches
									clearSecondTripId();
									clearThirdTripId();
									clearFourthTripId();
									clearFirstTripId();
									// A null expiration makes isItineraryExpired() return true, so
									// the next check treats the current itinerary as out of date.
									currentItinerary.setExpirationDate(null);
								}

								@Override
								public void onErrorResponse(VolleyError error) {
									Logger2.logError(error, StringDecoder.decode("PVCBpA"), travelerInterfaceId, bookingReference);
								}
							});
					requestQueue.add(travelRequestRequest);
				} catch (IOException e) {
					// Copy or diff failures are rethrown as ApiException.
					throw new ApiException(StringDecoder.decode("PVCS5Z"), e);
				}
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			Logger2.logError(error, StringDecoder.decode("PVCS5K"), tripId, bookingReference);
		}
	}

	/**
	 * Runs a trip search at the given offset and ignores its body; on success it either loads the
	 * group trip for tripId or passes null to the caller, and errors are passed on.
	 */
	public void loadTripDetails(final String tripId, int offset, final boolean allowTripInfo, final ResponseCallback<GroupTrip> travelersCallback) {
		TripSearchRequest travelRequestRequest = new TripSearchRequest(tripId, offset, new ResponseCallback<String>() {
			@Override
			public void onResponse(String response) {
				if (allowTripInfo) {
					loadTripByIdentifier(tripId, travelersCallback);
				} else {
					travelersCallback.onResponse(null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				Logger2.logWarning(StringDecoder.decode("PVCsg"));
				travelersCallback.onErrorResponse(error);
			}
		});
		requestQueue.add(travelRequestRequest);
	}

	public Itinerary currentItinerary;
	public Itinerary pastItinerary;
	public Itinerary searchItinerary;

	public ItineraryRepository session;
	public EventQueue subscriptions;
	public UserSession eventBus;
	public EventSubject<String> updateSubject;
	/**
	 * Raised by the reset receiver; CurrentTripsCallback compares against it to drop responses
	 * that arrive after a reset.
	 */
	public int resetGeneration;

	/**
	 * Uses the traveler-filtered search when any TravelerFilter is active, otherwise the signed-in
	 * user's current trips.
	 */
	public void loadTrips(final ResponseCallback<Itinerary> itineraryCallback) {
		if (hasTravelerResults()) {
			loadTripsByTravelers(itineraryCallback);
		} else {
			loadCurrentTrips(itineraryCallback);
		}
	}

	/**
	 * With no traveler ids the current itinerary is filtered and returned right away, and
	 * applyFilters clears searchLoading.
	 */
	public final void loadTripsByTravelers(ResponseCallback<Itinerary> itineraryCallback) {
		searchLoading.set(true);
		List<Integer> tuids = getTravelerUserIds();
		if (CollectionChecks.isNotEmpty(tuids)) {
			TripsRequest request = new TripsRequest(new FlightSearchRequest(context, tuids,
					config.isSharedTripEnabled()), new SearchTripsCallback(itineraryCallback));
			request.setTag(StringDecoder.decode("PVCefX"));
			requestQueue.add(request);
		} else {
			applyFilters(currentItinerary, searchLoading);
			itineraryCallback.onResponse(currentItinerary);
		}
	}

	public final void loadCurrentTrips(@MaybeNull ResponseCallback<Itinerary> callback) {
		// compareAndSet runs first, so the flag is set even when a callback forces the request; a
		// request without a callback is skipped while another load is running.
		if (currentLoading.compareAndSet(false, true) || callback != null) {
			Logger2.logDebug(StringDecoder.decode("PVCefJ"));
			// The user id may be null when no user is signed in, and it is still sent as a
			// one-item list.
			Integer uid = session.getCurrentUser() != null ? session.getCurrentUser().getUserId() : null;
			TripsRequest request = buildCurrentTripsRequest(uid, callback);
			request.setTag(StringDecoder.decode("PVCefg"));
			requestQueue.add(request);
		}
	}

	/**
	 * Reactive form of the traveler-filtered current-trips search: the result goes to
	 * searchItinerary, not currentItinerary. With no traveler ids it filters and returns the
	 * current itinerary at once.
	 */
	public AsyncResult<Itinerary> fetchCurrentTrips(final boolean updateState) {
		searchLoading.set(true);
		List<Integer> userIds = getTravelerUserIds();
		if (CollectionChecks.isNotEmpty(userIds)) {
			return tripService.getCurrentTrips(userIds, false)
					.map(new CurrentTripsFilter(0))
					.doOnSuccess(result -> {
						Itinerary itinerary = (Itinerary) result;
						prepareItinerary(itinerary);
						itinerary.setExpirationDate(DateTime.now());
						applyFilters(itinerary, searchLoading);
						searchItinerary = itinerary;
						broadcastItinerary(itinerary, StringDecoder.decode("PVCefm"));
						if (updateState) {
							// The update notice is sent only when the caller asks for it.
							updateSubject.onNext(StringDecoder.decode("PVCefi"));
						}
					});
		} else {
			applyFilters(currentItinerary, searchLoading);
			return AsyncResult.just(currentItinerary);
		}
	}

	/**
	 * Reactive traveler-filtered past-trips search, whose result is stored in pendingItinerary;
	 * with no traveler ids the past itinerary is filtered and returned at once.
	 */
	public AsyncResult<Itinerary> fetchPastTrips() {
		pastSearchLoading.set(true);
		List<Integer> userIds = getTravelerUserIds();
		if (CollectionChecks.isNotEmpty(userIds)) {
			return tripService
					.getPastTrips(userIds, true)
					.observeOn(TaskSchedulers.io())
					.map(new PastTripsLoader(0))
					.doOnSuccess(itinerary -> {
						prepareItinerary(itinerary);
						itinerary.setExpirationDate(DateTime.now());
						applyFilters(itinerary, pastSearchLoading);
						pendingItinerary = itinerary;
						broadcastItinerary(itinerary, StringDecoder.decode("PVCefE"));
					});

		} else {
			applyFilters(pastItinerary, pastSearchLoading);
			return AsyncResult.just(pastItinerary);
		}
	}

	/**
	 * Builds the bundle off the main thread and posts it to eventBus under a fixed key on the main
	 * thread; type tells listeners which load produced it.
	 */
	public final void broadcastItinerary(final Itinerary itinerary, final String type) {
		subscriptions.add(AsyncResult.fromCallable(() -> ItineraryBundles.bundleOf(itinerary, type))
				.subscribeOn(TaskSchedulers.io())
				.observeOn(SchedulerTransformers.create(TaskSchedulers.MAIN))
				.subscribe(bundle -> eventBus.putBundle(StringDecoder.decode("PVCef9"), bundle), ErrorHandlers.DEFAULT_ERROR));
	}

	/**
	 * Filters run in travelerResults insertion order, and a trip that one filter marks filtered
	 * out is skipped by the later filters.
	 */
	public final void filterAllTrips(List<FilterableTrip> trips) {
		for (BaseTravelerFilter filter : travelerResults.values()) {
			for (FilterableTrip trip : trips) {
				if (!trip.isFilteredOut()) {
					filter.filter(trip);
				}
			}
		}
	}

	/**
	 * Four trip ids kept for callers; BookingTripCallback clears all of them after a traveler
	 * update succeeds.
	 */
	public String firstTripId;
	public String secondTripId;
	public String thirdTripId;
	public String fourthTripId;

	public void clearFirstTripId() {
		firstTripId = null;
	}

	public void clearSecondTripId() {
		secondTripId = null;
	}

	public void clearThirdTripId() {
		thirdTripId = null;
	}

	public void clearFourthTripId() {
		fourthTripId = null;
	}

	public void setFirstTripId(String firstTripId) {
		this.firstTripId = firstTripId;
	}

	public void setSecondTripId(String secondTripId) {
		this.secondTripId = secondTripId;
	}

	public void setThirdTripId(String thirdTripId) {
		this.thirdTripId = thirdTripId;
	}

	public void setFourthTripId(String fourthTripId) {
		this.fourthTripId = fourthTripId;
	}

	public String getFirstTripId() {
		return firstTripId;
	}

	public String getSecondTripId() {
		return secondTripId;
	}

	public String getThirdTripId() {
		return thirdTripId;
	}

	public String getFourthTripId() {
		return fourthTripId;
	}

	/**
	 * Returns a reactive load of the current trips: the traveler-filtered search when a
	 * TravelerFilter is active, a network load when no current load is running, otherwise the
	 * in-memory itinerary.
	 */
	public AsyncResult<Itinerary> getCurrentTripsObservable(final boolean updateState) {
		if (hasTravelerResults()) {
			return fetchCurrentTrips(updateState);
		}

		if (currentLoading.compareAndSet(false, true)) {
			Logger2.logDebug(StringDecoder.decode("PVCefl"));
			Integer uid = session.getCurrentUser() != null ? session.getCurrentUser().getUserId() : null;
			updateSubject.onNext(StringDecoder.decode("PVCefG"));
			return tripService.getCurrentTrips(Collections.singletonList(uid), true)
					.map(new CurrentTripsMapper(0))
					.doOnSuccess(result -> {
						Itinerary itinerary = (Itinerary) result;
						// One expiration time is used both for the stored copy and for the
						// in-memory itinerary.
						DateTime expiration = DateTime.now().plusMinutes(cacheMinutes);
						itinerary.setUpdatedTime(DateTime.now());
						// The JSON is taken before prepareItinerary runs, so inserted connection
						// events are not stored and are rebuilt when the stored copy is parsed.
						cacheItineraryTime(JsonMapper.toJson(itinerary), expiration);
						prepareItinerary(itinerary);
						itinerary.setExpirationDate(expiration);
						currentItinerary = itinerary;
						filterAllTrips(itinerary.getAllTrips());
						publishTripsUpdate();
						broadcastItinerary(itinerary, StringDecoder.decode("PVCefx"));
						if (updateState) {
							updateSubject.onNext(StringDecoder.decode("PVCefu"));
						}
					})
					.doOnError(error -> {
						Logger2.logException(error, StringDecoder.decode("PVCefI"), error.getMessage());
						if (updateState) {
							updateSubject.onNext(StringDecoder.decode("PVCef3"));
						}
					})
					.doFinally(() -> currentLoading.set(false));
		}
		return AsyncResult.just(currentItinerary);
	}

	/**
	 * Wraps a current-trips request for one user id with a CurrentTripsCallback, which takes its
	 * generation at this moment.
	 */
	public final TripsRequest buildCurrentTripsRequest(Integer uid, @MaybeNull ResponseCallback<Itinerary> callback) {
		return new TripsRequest(new CurrentTripsRequest(context, Collections.singletonList(uid),
				config.isSharedTripEnabled()), new CurrentTripsCallback(callback));
	}

	/**
	 * Past-trip counterpart of getCurrentTripsObservable: it stores into pastItinerary and writes
	 * nothing to preferences.
	 */
	public AsyncResult<Itinerary> getPastTripsObservable(final boolean shouldPublish) {
		if (hasTravelerResults()) {
			return fetchPastTrips();
		}

		if (pastLoading.compareAndSet(false, true)) {
			Logger2.logDebug(StringDecoder.decode("PVCefy"));
			Integer uid = session.getCurrentUser() != null ? session.getCurrentUser().getUserId() : null;
			return tripService.getPastTrips(Collections.singletonList(uid), false)
					.map(new PastTripsMapper(0))
					.doOnSuccess(result -> {
						Itinerary pastIt = (Itinerary) result;
						prepareItinerary(pastIt);
						filterAllTrips(pastIt.getAllTrips());
						pastIt.setExpirationDate(DateTime.now().plusMinutes(cacheMinutes));
						pastItinerary = pastIt;
						broadcastItinerary(pastIt, StringDecoder.decode("PVCefM"));
						if (shouldPublish) {
							updateSubject.onNext(StringDecoder.decode("PVCefw"));
						}
					})
					.doOnError(throwable -> {
						Logger2.logException(throwable, StringDecoder.decode("PVCef1"), throwable.getMessage());
						if (shouldPublish) {
							updateSubject.onNext(StringDecoder.decode("PVCefU"));
						}
					})
					.doFinally(() -> pastLoading.set(false));
		}
		return AsyncResult.just(pastItinerary);
	}

	/**
	 * Forces a current-trips load, finds the event with the booking reference, takes the id of the
	 * trip that holds it, then loads the group trip by booking reference to link that id to the
	 * traveler.
	 */
	public void loadBookingTrip(final String tripId, final String bookingReference, final int travelerInterfaceId, final TripEventType eventType) {
		loadCurrentTrips(new ResponseCallback<Itinerary>() {
			@Override
			public void onResponse(Itinerary response) {
				Integer eventIndex = response.getIndexForEventWithBookingReference(eventType, tripId, travelerInterfaceId);
				if (eventIndex != null) {
					String id = response.getTrip(response.getTripIndex(eventIndex)).getId();
					// The booking reference, not the trip id, is passed to loadTripByIdentifier as
					// the identifier.
					loadTripByIdentifier(bookingReference, new BookingTripCallback(travelerInterfaceId, id, bookingReference));
				} else {
					Logger2.logWarning(StringDecoder.decode("PVCYZe"));
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				Logger2.logError(error, StringDecoder.decode("PVCYZn"), tripId, bookingReference);
			}
		});
	}

	/**
	 * Only TravelerFilter entries count; other BaseTravelerFilter values filter trips but do not
	 * switch loading to the search paths.
	 */
	public boolean hasTravelerResults() {
		for (BaseTravelerFilter result : travelerResults.values()) {
			if (result instanceof TravelerFilter) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Ids come out in travelerResults order; the list is empty when no TravelerFilter is present.
	 */
	public final List<Integer> getTravelerUserIds() {
		List<Integer> userIds = new ArrayList<>();
		for (BaseTravelerFilter result : travelerResults.values()) {
			if (result instanceof TravelerFilter) {
				userIds.add(((TravelerFilter) result).getTravelerResult().getUserId());
			}
		}
		return userIds;
	}

	/**
	 * Runs an ItineraryLoader for this manager on an I/O thread, then builds a trip summary and
	 * sets it as custom keys on the main thread.
	 */
	public void publishTripsUpdate() {
		subscriptions.add(AsyncResult.fromCallable(new ItineraryLoader(this))
				.subscribeOn(TaskSchedulers.io())
				.observeOn(SchedulerTransformers.create(TaskSchedulers.MAIN))
				.map(cache::buildTripSummary)
				.subscribe(customKeys -> cache.setCustomKeys(customKeys), ErrorHandlers.DEFAULT_ERROR));
	}

	/**
	 * Clears and refills the existing map instead of replacing it, so a map returned earlier by
	 * getTravelerResults sees the new filters; an empty map also drops the search and pending
	 * results.
	 */
	public void setTravelerResults(Map<String, BaseTravelerFilter> val) {
		travelerResults.clear();
		travelerResults.putAll(val);
		if (CollectionChecks.isMapEmpty(val)) {
			searchItinerary = new Itinerary();
			pendingItinerary = new Itinerary();
		}
		updateSubject.onNext(StringDecoder.decode("PVCef0"));
	}

	public boolean hasItinerary() {
		return currentItinerary != null;
	}

	public boolean hasPastItinerary() {
		return pastItinerary != null;
	}

	/**
	 * Assumes currentItinerary is not null; a missing expiration counts as expired.
	 */
	public boolean isItineraryExpired() {
		AbstractInstant expiration = currentItinerary.getExpirationDate();
		return expiration == null || expiration.isBeforeNow();
	}

	/**
	 * Returns the body of a successful Retrofit response, or throws HttpException when the status
	 * fails or the body is null.
	 */
	public static Itinerary bodyOrThrow(Response<Itinerary> response) {
		if (response.isSuccessful() && response.body() != null) {
			return response.body();
		} else {
			throw new HttpException(response);
		}
	}

	/**
	 * Same check as bodyOrThrow.
	 */
	public static Itinerary checkedBody(Response<Itinerary> response) {
		if (response.isSuccessful() && response.body() != null) {
			return response.body();
		} else {
			throw new HttpException(response);
		}
	}

	/**
	 * Same check as bodyOrThrow.
	 */
	public static Itinerary requireBody(Response<Itinerary> response) {
		if (response.isSuccessful() && response.body() != null) {
			return response.body();
		} else {
			throw new HttpException(response);
		}
	}

	/**
	 * Same check as bodyOrThrow.
	 */
	public static Itinerary successfulBody(Response<Itinerary> response) {
		if (response.isSuccessful() && response.body() != null) {
			return response.body();
		} else {
			throw new HttpException(response);
		}
	}

	public static Bundle createBundle(Itinerary itinerary, String type) {
		return ItineraryBundles.bundleOf(itinerary, type);
	}

	public static void logCurrentTripsLoaded(Itinerary itinerary) {
		Logger2.logDebug(StringDecoder.decode("PVCefS"));
	}

	public static void logCurrentTripsError(Throwable throwable) {
		Logger2.logException(throwable, StringDecoder.decode("PVCefn"));
	}

	public static void logPastTripsLoaded(Itinerary itinerary) {
		Logger2.logDebug(StringDecoder.decode("PVCefe"));
	}

	public static void logPastTripsError(Throwable throwable) {
		Logger2.logException(throwable, StringDecoder.decode("PVCef8"));
	}

	public Itinerary getItinerary() {
		return currentItinerary;
	}

	public final Itinerary currentItinerarySnapshot() throws Exception {
		return currentItinerary;
	}

	@ForTesting
	public void setCurrentItinerary(Itinerary itinerary) {
		this.currentItinerary = itinerary;
	}

	public Itinerary getPastItinerary() {
		return pastItinerary;
	}

	public Map<String, BaseTravelerFilter> getTravelerResults() {
		return travelerResults;
	}

	/**
	 * Refreshes current and past trips after clearing the traveler-filter caches.
	 */
	public void refreshAll() {
		refreshTrips(true);
	}

	public void refreshTrips(boolean cleanCaches) {
		if (cleanCaches) {
			clearCaches();
		}
		// The current-trips load subscribes on an I/O thread, while the past-trips load below
		// subscribes on the main thread.
		subscriptions.add(getCurrentTripsObservable(true)
				.subscribeOn(TaskSchedulers.io())
				.observeOn(SchedulerTransformers.create(TaskSchedulers.MAIN))
				.subscribe(new ConsumerAdapter(0), new ErrorConsumer(0)));
		subscriptions.add(getPastTripsObservable(true)
				.subscribeOn(SchedulerTransformers.create(TaskSchedulers.MAIN))
				.observeOn(SchedulerTransformers.create(TaskSchedulers.MAIN))
				.subscribe(new PastSuccessConsumer(0), new PastErrorConsumer(0)));
	}

	/**
	 * Generates trip ids for every traveler's trips before passing the group trip to the caller.
	 */
	public class TravelersCallback extends BaseCallback<GroupTrip> {
		public ResponseCallback<GroupTrip> callback;

		public TravelersCallback(ResponseCallback<GroupTrip> travelersCallback) {
			super(0);
			this.callback = travelersCallback;
		}

		@Override
		public void onResponse(final GroupTrip response) {
			for (GroupTraveler groupTraveler : response.getTravelers()) {
				Trips.generateTripsId(groupTraveler.getTrips());
			}
			callback.onResponse(response);
		}

		@Override
		public void onError(VolleyError error) {
			callback.onErrorResponse(error);
		}
	}

	public void loadTripByIdentifier(String tripId, final ResponseCallback<GroupTrip> travelersCallback) {
		TravelersRequest request = new TravelersRequest(tripId, new TravelersCallback(travelersCallback));
		requestQueue.add(request);
	}

	/**
	 * Assigns trip ids and writes the list back when any were generated, then inserts connection
	 * events when the itinerary has trips and the hotel feature is on.
	 */
	public void prepareItinerary(Itinerary itinerary) {
		if (Trips.generateTripsId(itinerary.getAllTrips())) {
			itinerary.setAllTrips(itinerary.getAllTrips());
		}
		if (CollectionChecks.isNotEmpty(itinerary.getTrips()) && config.isHotelActive()) {
			attachConnections(itinerary);
		}
	}

	@ForTesting
	public void attachConnections(Itinerary itinerary) {
		List<Trip> trips = itinerary.getTrips();
		for (Trip trip : trips) {
			int travelersSize = trip.getTravelersSize();
			if (travelersSize > 1) {
				break;
			}
			List<TripEvent> events = trip.getTripEventList();
			// it is the look-ahead index and i the event being examined. For [F0, F1]: F0 finds F1
			// at index 1, a connection is inserted giving [F0, C, F1], and i moves to 2; F1 is now
			// last and, if its arrival code differs from F0's departure code, a second connection
			// may be added at the end.
			int it = 1;
			Location departure = null;
			int i = 0;
			while (i < events.size()) {
				TripEvent event = events.get(i);
				if (event.getType() == TripEventType.FLIGHT) {
					FlightTripItem flight = (FlightTripItem) event;
					if (departure == null) {
						departure = flight.getEventDepartureLocation();
					}
					boolean checkNextEvent = (it < events.size())
							|| (i == events.size() - 1 && !TextChecks.isSame(flight.getEventArrivalLocation().getCode(), departure.getCode()));
					FlightTripItem nextFlight = null;
					while ((it < events.size()) && checkNextEvent) {
						TripEvent nextEvent = events.get(it);
						TripEventType type = nextEvent.getType();
						if (type == TripEventType.HOTEL) {
							// A hotel already between the flights means no connection is added.
							checkNextEvent = false;
						} else if (type == TripEventType.FLIGHT) {
							nextFlight = (FlightTripItem) nextEvent;
							break;
						} else {
							// Events other than flights and hotels are passed over while looking
							// for the next flight.
							it++;
						}
					}
					if (checkNextEvent && isConnectionValid(flight, nextFlight)) {
						HotelTripEvent connection = new HotelTripEvent(flight, nextFlight);
						connection.setEventTravelers(flight.getEventTravelers());
						// Connections already stored, or any connection while signed out, are not
						// inserted again.
						if (!isConnectionCached(connection)) {
							// The connection goes right after the flight, and it is moved on
							// because every later event has shifted one place.
							events.add(++i, connection);
							it++;
						}
					}
				}
				// continue after the last event looked at
				i = it;
				it = i + 1;
			}
		}
	}

	/**
	 * With a next flight, the pair is valid when that flight is still to come and the gap is at
	 * least one night and at least six days: seven days and seven nights pass, three days fail.
	 * Without one, the flight's end date only has to be still to come.
	 */
	public final boolean isConnectionValid(FlightTripItem flight, FlightTripItem nextFlight) {
		if (nextFlight != null) {
			int days = DateChecks.daysBetween(flight.getEndDate(), nextFlight.getStartDate());
			int night = DateChecks.nightsBetween(flight.getEndDate(), nextFlight.getStartDate());
			return DateChecks.isUpcoming(nextFlight.getStartDate()) && night >= ONE && days >= SIX;
		} else {
			return DateChecks.isUpcoming(flight.getEndDate());
		}
	}

	/**
	 * Returns true when signed out or when preferences hold a value for the fixed prefix plus the
	 * connection's app id.
	 */
	public final boolean isConnectionCached(HotelTripEvent connection) {
		return !session.isAuthenticated()
				|| preferences.getString(StringDecoder.decode("PVCefq") + connection.getAppId()) != null;
	}

	/**
	 * Removes the event from the first current trip that holds it.
	 */
	public void decouple(HotelTripEvent event) {
		for (Trip trip : currentItinerary.getTrips()) {
			if (trip.getTripEventList().remove(event)) {
				break;
			}
		}
	}

	/**
	 * Replaces the first trip with the same id, or removes it when the new trip has no events, and
	 * returns whether a match was found. Removing inside the for-each loop is followed at once by
	 * break, so the loop does not go on over the changed list.
	 */
	public final boolean replaceTripInItinerary(Itinerary travelRequest, Trip trip) {
		String tripId = trip.getId();
		List<Trip> trips = travelRequest.getTrips();
		int index = 0;
		boolean replacedTrip = false;
		for (Trip tr : trips) {
			if (TextChecks.isSame(tripId, tr.getId())) {
				if (CollectionChecks.isEmpty(trip.getTripEventList())) {
					trips.remove(index);
				} else {
					trips.set(index, trip);
				}
				replacedTrip = true;
				break;
			}
			index++;
		}
		return replacedTrip;
	}

	public boolean replaceSearchTrip(@NeverNull Trip trip) {
		return replaceTripInItinerary(searchItinerary, trip);
	}

	public boolean replaceCurrentTrip(@NeverNull Trip trip) {
		return replaceTripInItinerary(currentItinerary, trip);
	}
}
