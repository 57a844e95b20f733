/*
 * The central store of the traveler's trips. fetchTrips and requestPastTrips send GET requests to
 * the URL built by tripsUrl, and TripsRequest prepares the parsed trips on the network thread. The
 * success handlers stamp a five-minute expiry, mark trips with the current filters, and publish
 * the result to a callback or a broadcast. Filters act twice: traveler filters go into the request
 * URL, and all filters mark trips after loading. Screens register shown trips in activeTrips,
 * which getTrip and findEvent search before the loaded list.
 */
package com.dravavo.app.manager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.EventStatus;
import com.dravavo.app.entity.event.EventTraveler;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.entity.event.hotel.HotelEvent;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.enums.FeatureFlag;
import com.dravavo.app.trips.model.TripExtensionsKt;
import com.dravavo.app.trips.model.request.GroupTripRemoveTravelerRequest;
import com.dravavo.app.trips.model.request.GroupTripRequest;
import com.dravavo.app.ui.filter.TripFilter;
import com.dravavo.app.ui.filter.TripTravelerFilter;
import com.dravavo.app.util.DateUtils;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.model.WearTripGroup;
import com.dravavo.common.model.WearTrips;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.apache.commons.lang3.tuple.Pair;

import timber.log.Timber;

/**
 * The traveler's trips. Started by DravavoApplication.initialize() as the app starts; the current
 * trips are loaded from the back end on the first screen that asks for them (or has them expired)
 * and kept for a few minutes, the past trips likewise. The filters of the trip search mark the
 * trips they leave out; the lists show the rest.
 */
public class TripManager {

    /**
     * TRIPS_DATA_CHANGED and TRIPS_REFRESH_FAILED are sent only by a fetchTrips call without a
     * callback, FILTER_CHANGED by setFilters, and the past-trip pair only when requestPastTrips is
     * told to broadcast.
     */
    public static final String ACTION_TRIPS_DATA_CHANGED = "com.dravavo.app.event.TRIPS_DATA_CHANGED";
    public static final String ACTION_TRIPS_REFRESH_FAILED = "com.dravavo.app.event.TRIPS_REFRESH_FAILED";
    public static final String ACTION_TRIPS_FILTER_CHANGED = "com.dravavo.app.event.TRIPS_FILTER_CHANGED";
    public static final String ACTION_PAST_TRIPS_DATA_CHANGED = "com.dravavo.app.event.PAST_TRIPS_DATA_CHANGED";
    public static final String ACTION_PAST_TRIPS_REFRESH_FAILED = "com.dravavo.app.event.PAST_TRIPS_REFRESH_FAILED";

    /** How long loaded trips count as fresh. */
    static final int CACHE_MINUTES = 5;
    /** Past trips reach back this many months. */
    static final int PAST_MONTHS = 12;

    private final Context context;
    private final BroadcastManager broadcastManager;
    private final RequestManager requestManager;
    private final AuthManager authManager;

    /** A request for the current trips is on its way. */
    public final AtomicBoolean refreshing = new AtomicBoolean(false);
    /** A refresh was promised (e.g. after a booking); its result comes by broadcast. */
    public final AtomicBoolean refreshQueued = new AtomicBoolean(false);
    /**
     * Set when requestPastTrips sends and cleared on either answer, before the callback runs.
     */
    public final AtomicBoolean pastTripsLoading = new AtomicBoolean(false);

    /**
     * Replaced wholesale by setTrips on each successful load; while a filter is set, filteredTrips
     * points to this same object.
     */
    public TripsResponse trips;
    /** The current trips with the filters' marks, while a filter is set. */
    public TripsResponse filteredTrips;
    /**
     * The list from the loaded response's getAllTrips, which applyFilters marked.
     */
    public List<BaseTrip> unfilteredTrips;
    public TripsResponse pastTripsResponse;
    /**
     * The same object as pastTripsResponse while a filter is set, otherwise null; set by
     * requestPastTrips.
     */
    public TripsResponse filteredPastTripsResponse;
    /** The trip search's filters by key, in the order they were set. */
    public final Map<String, TripFilter> tripFilters = new LinkedHashMap<>();

    /** The group trip that the next hotel, flight or rail booking belongs to. */
    public String hotelGroupTripId;
    public String flightGroupTripId;
    public String railGroupTripId;

    /** The trips that open screens show, by id, each with the number of screens holding it. */
    public final Map<String, Pair<Trip, Integer>> activeTrips = new HashMap<>();
    /** The image code to show for a destination, where it is not the destination's own code. */
    public final Map<EventLocation, String> destinationImageCodes = new HashMap<>();

    public TripManager(Context context, BroadcastManager broadcastManager, RequestManager requestManager, AuthManager authManager) {
        this.context = context;
        this.broadcastManager = broadcastManager;
        this.requestManager = requestManager;
        this.authManager = authManager;
    }

    /**
     * Nothing of a previous run is kept: the first list that shows asks for the trips.
     */
    public void initialize() {
        // Clears only the loaded lists. Filters, held trips, group trip ids and the flags keep
        // their values, and isDataExpired is true until the next load.
        trips = null;
        filteredTrips = null;
        unfilteredTrips = null;
        pastTripsResponse = null;
        filteredPastTripsResponse = null;
    }

    // region current trips

    /** The current trips as last loaded; null before the first load. */
    public TripsResponse getCachedTrips() {
        return trips;
    }

    /** True when no trips are loaded or their time has run out. */
    public boolean isDataExpired() {
        // E.g. trips loaded at 10:00 carry 10:05 as their expiry and count as expired from 10:05
        // on. A response without an expiry always counts as expired.
        return trips == null || trips.getExpirationDate() == null || trips.getExpirationDate().isBeforeNow();
    }

    /** Trips are only asked for a signed-in user. */
    public boolean isRefreshNeeded() {
        // Depends only on sign-in, not on whether the loaded trips have expired.
        return authManager.isLoggedIn();
    }

    public void queueRefresh() {
        // Any answer of fetchTrips or requestPastTrips clears the flag, success or failure, not
        // only the refresh it was set for.
        refreshQueued.set(true);
    }

    public void resetRefreshQueue() {
        refreshQueued.set(false);
    }

    /**
     * Loads the current trips; the answer goes to the callback, or, without one, to the
     * TRIPS_DATA_CHANGED and TRIPS_REFRESH_FAILED broadcasts.
     */
    public void fetchTrips(final ResponseCallback2<TripsResponse> callback) {
        // Every call sends its own request; refreshing is a flag for others to read and does not
        // hold back a second call.
        refreshing.set(true);
        requestManager.send(new TripsRequest(currentTripsUrl(), new ResponseCallback2<TripsResponse>() {
            @Override
            public void onSuccess(TripsResponse response) {
                // The data is stored and the flags are cleared before anyone is told, so a
                // callback or receiver that reads the manager sees the new trips and no refresh in
                // progress.
                setTrips(response);
                refreshing.set(false);
                refreshQueued.set(false);
                if (callback != null) {
                    // While a filter is set, filteredTrips is the same response as trips, so the
                    // callback gets that response in either case, with its trips marked.
                    callback.onSuccess(isFilterActive() ? filteredTrips : trips);
                } else {
                    broadcastManager.sendBroadcast(ACTION_TRIPS_DATA_CHANGED);
                }
            }

            @Override
            protected void onFailure(VolleyError error) {
                // On failure the previous trips, if any, stay as they were, with their old expiry.
                Timber.w(error, "Current trips not loaded");
                refreshing.set(false);
                refreshQueued.set(false);
                if (callback != null) {
                    callback.onErrorResponse(error);
                } else {
                    broadcastManager.sendBroadcast(ACTION_TRIPS_REFRESH_FAILED);
                }
            }
        }));
    }

    /** Loads the current trips anew, whatever their age. */
    public void refreshTrips(ResponseCallback2<TripsResponse> callback) {
        fetchTrips(callback);
    }

    /** Keeps the loaded trips, marked by the filters, fresh for CACHE_MINUTES. */
    void setTrips(TripsResponse response) {
        // Both stamps use the device clock at the moment the answer is handled, not when the
        // request was sent.
        response.setExpirationDate(new DateTime().plusMinutes(CACHE_MINUTES));
        response.setUpdatedTime(new DateTime());
        trips = response;
        unfilteredTrips = response.getAllTrips();
        // Filters mark the trips inside the response itself, so trips, unfilteredTrips and
        // filteredTrips all carry the same marks.
        applyFilters(unfilteredTrips);
        filteredTrips = isFilterActive() ? response : null;
    }

    public boolean isFilterActive() {
        return !tripFilters.isEmpty();
    }

    /** Sets the trip search's filters and has the lists load again. */
    public void setFilters(Map<String, TripFilter> filters) {
        // The given map's iteration order becomes the filters' order. No trips are marked here, so
        // loaded lists keep their old marks until the next load applies the new filters.
        tripFilters.clear();
        tripFilters.putAll(filters);
        broadcastManager.sendBroadcast(ACTION_TRIPS_FILTER_CHANGED);
    }

    /**
     * Marks each trip that a filter leaves out; a trip stays in only when every filter keeps it.
     */
    public void applyFilters(List<BaseTrip> list) {
        if (list == null) {
            return;
        }
        for (BaseTrip trip : list) {
            // Resetting first lets a trip that an earlier set of filters left out come back when
            // the new filters keep it. With no filters, every trip ends up kept.
            trip.setFilteredOut(false);
            for (TripFilter filter : tripFilters.values()) {
                filter.filter(trip);
                // Stops at the first filter that leaves the trip out, so later filters are not
                // consulted for it. E.g. with filters A, B and C where B drops the trip, C never
                // sees it.
                if (trip.isFilteredOut()) {
                    break;
                }
            }
        }
    }

    /** True when there are trips and the filters leave out every one of them. */
    public static boolean isAllFilteredOut(List<BaseTrip> list) {
        // Having no trips at all is not "all filtered out", so an empty list and a fully filtered
        // one can be told apart.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BaseTrip trip : list) {
            if (!trip.isFilteredOut()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The hotels of all trips, for the trips' map: the past trips' stays that began before now,
     * then the current trips' booked stays that are still to begin.
     */
    public List<HotelEvent> getHotelEvents() {
        // Past stays come first, then current ones, each in its response's getAllEvents order.
        // With neither response loaded, the list is empty.
        List<HotelEvent> hotels = new ArrayList<>();
        if (pastTripsResponse != null) {
            for (TripEvent event : pastTripsResponse.getAllEvents()) {
                if (event instanceof HotelEvent && DateUtils.isInPast(event.getStartDate())) {
                    hotels.add((HotelEvent) event);
                }
            }
        }
        if (trips != null) {
            for (TripEvent event : trips.getAllEvents()) {
                if (event instanceof HotelEvent && event.isActive() && !EventStatus.equals(EventStatus.DRAFT, event.getStatus())) {
                    hotels.add((HotelEvent) event);
                }
            }
        }
        return hotels;
    }

    public boolean hasTripData() {
        return trips != null;
    }

    /**
     * The current trips as the watch shows them: a group for each trip, holding its events as its
     * main traveler has them (seat, booking reference), each at its start; the kinds of event that
     * the watch does not show are left out.
     */
    public WearTrips getWearTrips(Context context) {
        // trips must have been loaded, since the loop reads trips.getTrips() without a null check.
        List<WearTripGroup> groups = new ArrayList<>();
        for (Trip trip : trips.getTrips()) {
            EventTraveler traveler = trip.getMainTraveler();
            // Without a main traveler, the events are built for user id 0.
            int userId = traveler != null ? traveler.getUserId() : 0;
            List<WearEvent> events = new ArrayList<>();
            for (TripEvent event : trip.getTripEventList()) {
                WearEvent wearEvent = event.toWearEvent(context, userId);
                // An event whose toWearEvent gives null is a kind the watch does not show, and it
                // is skipped.
                if (wearEvent != null) {
                    // A car's pick-up or drop-off brings its own time.
                    if (wearEvent.getEventDate() == null) {
                        wearEvent.setEventDate(event.getStartDate());
                    }
                    wearEvent.setBookingReference(event.getBookingReference(userId));
                    events.add(wearEvent);
                }
            }
            groups.add(new WearTripGroup(trip.getName(), trip.getStartDate(), events));
        }
        return new WearTrips(groups);
    }

    /** The event with this item id of a trip that a screen holds or of the current trips, or null. */
    public TripEvent findEvent(String itemId) {
        // Held trips are searched before the loaded current trips and the first match wins, so a
        // screen's copy of an event takes precedence. Events without an item id never match, and a
        // null itemId finds nothing.
        List<TripEvent> events = new ArrayList<>();
        for (Pair<Trip, Integer> held : activeTrips.values()) {
            events.addAll(held.getLeft().getTripEventList());
        }
        if (trips != null) {
            events.addAll(trips.getAllEvents());
        }
        for (TripEvent event : events) {
            if (event.getItemId() != null && event.getItemId().equals(itemId)) {
                return event;
            }
        }
        return null;
    }

    /** Holds the trip for a screen that shows it: one more holder of its id. */
    public void addTrip(Trip trip) {
        Pair<Trip, Integer> held = activeTrips.get(trip.getId());
        // Pair is immutable, so a new pair replaces the entry. E.g. a trip already held once goes
        // from count 1 to 2, and the stored trip becomes the one just given.
        activeTrips.put(trip.getId(), Pair.of(trip, held == null ? 1 : held.getRight() + 1));
    }

    /** The trip with this id that a screen holds, else the loaded current trip, or null. */
    public Trip getTrip(String tripId) {
        // A held trip wins over the loaded one with the same id, and a null id returns null.
        if (tripId != null && activeTrips.containsKey(tripId)) {
            return activeTrips.get(tripId).getLeft();
        }
        if (trips != null && tripId != null) {
            for (Trip trip : trips.getTrips()) {
                if (tripId.equals(trip.getId())) {
                    return trip;
                }
            }
        }
        return null;
    }

    /**
     * Loads one trip anew from the trips service; the callback gets the trip, marked as changed
     * when its events differ from those of the trip given.
     */
    public void reconstructTrip(boolean forceRefresh, final Trip trip, boolean traveler,
                                final ResponseCallback2<ReconstructResponse> callback) {
        // The trip's id becomes a path segment under tripsUri, followed by force_refresh and
        // traveler as "true" or "false".
        String url = Uri.parse(new ConfigManager2(context).getUri(ConfigKey.TRIP_SVC, "tripsUri")).buildUpon()
                .appendPath(trip.getId()).appendQueryParameter("force_refresh", String.valueOf(forceRefresh))
                .appendQueryParameter("traveler", String.valueOf(traveler)).build().toString();
        requestManager.send(new TripsRequest(url, new ResponseCallback2<TripsResponse>() {
            @Override
            public void onSuccess(TripsResponse response) {
                // An empty answer keeps the trip the caller gave and reports it unchanged.
                Trip updated = response.getTrips().isEmpty() ? null : response.getTrips().get(0);
                if (updated == null) {
                    callback.onSuccess(new ReconstructResponse(trip, false));
                } else {
                    // Changed means the event keys differ, e.g. an event whose start moves by a
                    // minute or whose status changes. Differences outside ids, status and times
                    // are not detected.
                    boolean changed = !eventsKey(updated).equals(eventsKey(trip));
                    callback.onSuccess(new ReconstructResponse(updated, changed));
                }
            }

            @Override
            protected void onFailure(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }));
    }

    private static Long millis(DateTime date) {
        // Null-safe, so events without a date still produce a key, with "null" in place of the
        // time.
        return date == null ? null : date.getMillis();
    }

    /** What tells a trip's events apart: their ids, states and times. */
    private static String eventsKey(Trip trip) {
        StringBuilder key = new StringBuilder();
        for (TripEvent event : trip.getTripEventList()) {
            // Each event adds id/status code/start millis/end millis; e.g. an event "A" with no
            // status adds "A/null/1000/2000;". Order counts: the same events in another order give
            // a different key.
            key.append(event.getItemId()).append('/').append(event.getStatus() == null ? null : event.getStatus().getCode())
                    .append('/').append(millis(event.getStartDate())).append('/').append(millis(event.getEndDate())).append(';');
        }
        return key.toString();
    }

    // endregion

    // region past trips

    /**
     * Loads the past trips of the last PAST_MONTHS months; the answer goes to the callback, and
     * with broadcast also to PAST_TRIPS_DATA_CHANGED or PAST_TRIPS_REFRESH_FAILED.
     */
    public void requestPastTrips(final ResponseCallback2<TripsResponse> callback, final boolean broadcast) {
        // Like fetchTrips, each call sends its own request. Unlike fetchTrips, the callback and
        // the broadcast are independent, so both, one or neither may fire.
        pastTripsLoading.set(true);
        requestManager.send(new TripsRequest(pastTripsUrl(), new ResponseCallback2<TripsResponse>() {
            @Override
            public void onSuccess(TripsResponse response) {
                // The past trips get the same five-minute expiry stamp, but no updated time.
                response.setExpirationDate(new DateTime().plusMinutes(CACHE_MINUTES));
                pastTripsResponse = response;
                // The current filters mark the past trips too, inside the response itself.
                applyFilters(response.getAllTrips());
                filteredPastTripsResponse = isFilterActive() ? response : null;
                pastTripsLoading.set(false);
                // A past-trip answer also clears refreshQueued, the same flag that fetchTrips
                // clears.
                refreshQueued.set(false);
                if (callback != null) {
                    callback.onSuccess(isFilterActive() ? filteredPastTripsResponse : pastTripsResponse);
                }
                if (broadcast) {
                    broadcastManager.sendBroadcast(ACTION_PAST_TRIPS_DATA_CHANGED);
                }
            }

            @Override
            protected void onFailure(VolleyError error) {
                Timber.w(error, "Past trips not loaded");
                pastTripsLoading.set(false);
                refreshQueued.set(false);
                if (callback != null) {
                    callback.onErrorResponse(error);
                }
                if (broadcast) {
                    broadcastManager.sendBroadcast(ACTION_PAST_TRIPS_REFRESH_FAILED);
                }
            }
        }));
    }

    /** Loads the past trips again for the filters just set. */
    public void requestFilteredPastTrips(ResponseCallback2<TripsResponse> callback) {
        // With a callback only the callback hears the answer; without one only the broadcast does.
        requestPastTrips(callback, callback == null);
    }

    // endregion

    // region group trips

    public void fetchGroupTrip(String groupTripId, ResponseCallback2<GroupTrip> callback) {
        // parseNetworkResponse runs on Volley's network thread, so the group trip and its
        // travelers' trips are prepared before the callback receives it on the main thread.
        requestManager.send(new GroupTripRequest(groupTripId, callback) {
            @Override
            protected Response<GroupTrip> parseNetworkResponse(NetworkResponse networkResponse) {
                Response<GroupTrip> response = super.parseNetworkResponse(networkResponse);
                // A failed parse has no result and is passed on untouched, so it arrives as an
                // error.
                if (response.result != null) {
                    prepare(java.util.Collections.singletonList(response.result));
                }
                return response;
            }
        });
    }

    /**
     * Takes the traveler off the group trip; with reloadGroupTrip the callback then gets the group
     * trip as it is, else null.
     */
    public void removeGroupTripTraveler(final String groupTripId, int userId, final boolean reloadGroupTrip,
            final ResponseCallback2<GroupTrip> callback) {
        requestManager.send(new GroupTripRemoveTravelerRequest(groupTripId, userId, new ResponseCallback2<String>() {
            @Override
            public void onSuccess(String response) {
                // The group trip is fetched only after the service confirmed the removal, and a
                // failed reload also reaches the callback as an error.
                if (reloadGroupTrip) {
                    fetchGroupTrip(groupTripId, callback);
                } else {
                    // Without a reload, the caller gets null as its success value instead of the
                    // group trip.
                    callback.onSuccess(null);
                }
            }

            @Override
            protected void onFailure(VolleyError error) {
                callback.onErrorResponse(error);
            }
        }));
    }

    // endregion

    private String currentTripsUrl() {
        // From yesterday on, so that a trip ending today still shows.
        return tripsUrl().appendQueryParameter("from_date", day(new DateTime().minusDays(1)))
                .appendQueryParameter("content", "DETAILED").build().toString();
    }

    /**
     * The range reaches back PAST_MONTHS months and ends yesterday, the day currentTripsUrl starts
     * from; trips are listed by end date, newest first.
     */
    private String pastTripsUrl() {
        DateTime now = new DateTime();
        return tripsUrl().appendQueryParameter("from_date", day(now.minusMonths(PAST_MONTHS)))
                .appendQueryParameter("to_date", day(now.minusDays(1)))
                .appendQueryParameter("order_by", "END_DATE").appendQueryParameter("direction", "DESC")
                .appendQueryParameter("content", "DETAILED,PAST").build().toString();
    }

    private Uri.Builder tripsUrl() {
        // The configuration is read again for every URL, and every known booking status is sent as
        // its own booking_status parameter.
        Uri.Builder builder = Uri.parse(new ConfigManager2(context).getUri(ConfigKey.TRIP_SVC, "tripsUri"))
                .buildUpon().appendQueryParameter("view", "TIMELINE").appendQueryParameter("localized_labels", "true");
        for (String status : EventStatus.STATUS_CODES_ALL) {
            builder.appendQueryParameter("booking_status", status);
        }
        // The traveler filters are applied by the service: it lists the trips of those travelers.
        StringBuilder travelers = new StringBuilder();
        // The traveler filters' user ids are joined into one comma list, e.g. filters for users 11
        // and 42 give travelers=11,42. Without traveler filters the parameter is left out.
        for (TripFilter filter : tripFilters.values()) {
            if (filter instanceof TripTravelerFilter) {
                travelers.append(travelers.length() > 0 ? "," : "").append(((TripTravelerFilter) filter).getTravelerResult().getUserId());
            }
        }
        if (travelers.length() > 0) {
            builder.appendQueryParameter("travelers", travelers.toString());
        }
        return builder;
    }

    private static String day(DateTime date) {
        // Formats in the DateTime's own time zone, which is the device default for these new
        // DateTime() values, so day boundaries follow the device's local day.
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
    }

    /** The trips of the signed-in user as the trips service lists them. */
    static final class TripsRequest extends AuthenticatedRequest<TripsResponse> {
        TripsRequest(String url, ResponseCallback2<TripsResponse> callback) {
            // Used for current, past and single-trip loads alike; the same callback serves as both
            // the success and the error listener.
            super(Request.Method.GET, url, callback, callback, TripsResponse.class);
        }

        @Override
        protected Response<TripsResponse> parseNetworkResponse(NetworkResponse networkResponse) {
            // Runs on Volley's network thread: the parsed trips are prepared there, and the
            // prepared list is put back into the response before delivery.
            Response<TripsResponse> response = super.parseNetworkResponse(networkResponse);
            if (response.result != null) {
                List<BaseTrip> trips = response.result.getAllTrips();
                prepare(trips);
                response.result.setAllTrips(trips);
            }
            return response;
        }

        @Override
        protected String buildRequestDetailsLogEntry() {
            return null;
        }
    }

    /**
     * The trips as they are shown (TripExtensions.processTrips: flights split into their segments,
     * drafts kept only with the feature), the trips of a group trip's travelers too.
     */
    static void prepare(List<? extends BaseTrip> trips) {
        // The draft trips feature is read on every call, so switching it takes effect from the
        // next load.
        boolean drafts = new FeatureManager(DravavoApplication.getAppContext()).isActive(FeatureFlag.DRAFT_TRIPS);
        TripExtensionsKt.processTrips(trips, drafts);
        for (BaseTrip trip : trips) {
            if (trip instanceof GroupTrip) {
                // Each traveler of a group trip carries trips that need the same preparation as
                // the top-level list.
                for (GroupTripTraveler traveler : ((GroupTrip) trip).getTravelers()) {
                    TripExtensionsKt.processTrips(traveler.getTrips(), drafts);
                }
            }
        }
    }
}
