/*
 * Exercises TripManager directly against a BackendServer that is started on a free port before
 * each test and stopped after it. Backend.pointAt sends the app's calls to that server. The
 * manager is the application component's shared instance, so its loaded trips, filters and flags
 * stay for the rest of a test. Every asynchronous call reports to a Result, whose done flag
 * Session.await polls. The other trip tests also use loadTrips and Result to get a manager that is
 * already loaded.
 */
package com.dravavo.app.trips;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.entity.user.TravelerResult;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.filter.TripFilter;
import com.dravavo.app.ui.filter.TripNameFilter;
import com.dravavo.app.ui.filter.TripTravelerFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripManagerTest {

    private BackendServer backend;
    private Context context;
    private TripManager tripManager;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the server pick any free port, and pointAt tells the app which one it got.
        backend = new BackendServer().start(0);
        Backend.pointAt(context, backend);
        tripManager = DravavoApplication.getComponent().getTripManager();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Keeps the answer or the error of one call. */
    static final class Result<T> extends ResponseCallback2<T> {
        T response;
        VolleyError error;
        /**
         * Set only after response or error has been stored, so a poll that sees done can read the
         * outcome right away.
         */
        boolean done;

        @Override
        public void onSuccess(T response) {
            this.response = response;
            done = true;
        }

        @Override
        protected void onFailure(VolleyError error) {
            this.error = error;
            done = true;
        }
    }

    /** Loads the signed-in traveller's current trips, as the trip list does: the manager that holds them. */
    static TripManager loadTrips() throws InterruptedException {
        // Uses the shared manager, so the trips stay loaded in it for the caller. It returns
        // without checking for an error, so a failed load still returns the manager.
        TripManager tripManager = DravavoApplication.getComponent().getTripManager();
        Result<TripsResponse> loaded = new Result<>();
        tripManager.fetchTrips(loaded);
        Session.await(() -> loaded.done);
        return tripManager;
    }

    private static List<String> names(TripsResponse response) {
        List<String> names = new ArrayList<>();
        for (BaseTrip trip : response.getAllTrips()) {
            names.add(trip.getName());
        }
        return names;
    }

    private TripsResponse currentTrips() throws InterruptedException {
        Result<TripsResponse> result = new Result<>();
        tripManager.fetchTrips(result);
        Session.await(() -> result.done);
        // Fails the test on any error, so callers only get a response from a successful call.
        assertNull(result.error);
        return result.response;
    }

    @Test
    public void currentTripsOfTheSignedInTravelerLoad() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        // Before any fetch the data counts as expired. The successful fetch below clears that.
        assertTrue(tripManager.isDataExpired());

        TripsResponse trips = currentTrips();

        // The trip in progress first, then the coming ones and the group trip she travels on; the
        // Helsinki trip has only a reserved hotel, which is not shown, so the trip is left out.
        assertEquals(List.of("Oslo sales visit", "Hamburg trade fair", "Hamburg trade fair team"), names(trips));
        // The first trip's first event is its hotel. getTitle needs a context to build its text.
        assertEquals("Hotel Bristol", trips.getTrip(0).getTripEventList().get(0).getTitle(context));
        assertFalse(tripManager.isDataExpired());
        // The refreshing flag is false again once the fetch has answered.
        assertFalse(tripManager.refreshing.get());
    }

    @Test
    public void pastTripsComeLatestFirst() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        Result<TripsResponse> result = new Result<>();
        // Besides the callback, the reply is kept as pastTripsResponse, which TripMapTest clears
        // and waits on.
        tripManager.requestPastTrips(result, false);
        Session.await(() -> result.done);

        assertEquals(List.of("Stockholm workshop", "Copenhagen kick-off"), names(result.response));
        assertEquals(result.response, tripManager.pastTripsResponse);
        assertFalse(tripManager.pastTripsLoading.get());
    }

    @Test
    public void nameFilterMarksTheOtherTrips() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        // Filters are keyed by name, so putting the same key again replaces the filter.
        Map<String, TripFilter> filters = new LinkedHashMap<>();
        filters.put("name", new TripNameFilter("oslo", "Name"));
        tripManager.setFilters(filters);

        TripsResponse trips = currentTrips();

        // The fetched response is also what the manager keeps as filteredTrips. Filtering flags
        // trips without removing them, so getAllTrips still returns the trips that do not match.
        assertEquals(trips, tripManager.filteredTrips);
        List<BaseTrip> all = trips.getAllTrips();
        // The lower-case "oslo" still matches the Oslo trip, so the name match here ignores case.
        assertFalse(all.get(0).isFilteredOut());
        assertTrue(all.get(1).isFilteredOut());
        // isAllFilteredOut is false as long as one trip is left unflagged.
        assertFalse(TripManager.isAllFilteredOut(all));

        filters.put("name", new TripNameFilter("Lisbon", "Name"));
        tripManager.setFilters(filters);
        // Replacing the filter and calling applyFilters on the same list flags it again without a
        // new fetch. Lisbon matches no trip, so every trip is flagged.
        tripManager.applyFilters(all);
        assertTrue(TripManager.isAllFilteredOut(all));
    }

    @Test
    public void travelerFilterAsksForThatTravelersTrips() throws Exception {
        Backend.signIn(context, backend, "sofia.lind", "Skarg-7305");
        Map<String, TripFilter> filters = new LinkedHashMap<>();
        // The key is the traveller's user id as text. With this filter set, the fetch returns that
        // traveller's trips and not the signed-in account's own.
        filters.put("100102", new TripTravelerFilter("Traveler", new TravelerResult(100102, "Lukas Meyer", "lukas.meyer@example.com")));
        tripManager.setFilters(filters);

        // Lukas's own trips; Sofia arranges for the group trip's travelers, so it shows as well.
        assertEquals(List.of("Hamburg trade fair", "Hamburg trade fair team", "Munich supplier audit"), names(currentTrips()));
    }

    @Test
    public void refusedCallFailsAndBroadcastsWithoutCallback() throws Exception {
        // commit writes the preference synchronously, unlike apply, so initialize on the next line
        // already reads the stored session.
        context.getSharedPreferences("auth_session", Context.MODE_PRIVATE).edit()
                .putString("auth_response", "{\"access_token\":\"expired\"}").commit();
        // Makes the auth manager take up the stored session with a token that the back end
        // refuses, in place of a sign-in.
        DravavoApplication.getComponent().getAuthManager().initialize();
        Result<TripsResponse> result = new Result<>();
        tripManager.fetchTrips(result);
        Session.await(() -> result.done);
        assertNotNull(result.error);
        // A failed fetch leaves the data marked expired.
        assertTrue(tripManager.isDataExpired());

        // A one-element array lets the anonymous receiver set a flag that the polling lambda below
        // can read.
        boolean[] failed = {false};
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                failed[0] = true;
            }
        }, new IntentFilter(TripManager.ACTION_TRIPS_REFRESH_FAILED));
        // With a null callback, the failure is only reported through the
        // ACTION_TRIPS_REFRESH_FAILED local broadcast. The receiver is registered before the call
        // so that it cannot miss it.
        tripManager.refreshTrips(null);
        Session.await(() -> failed[0]);
        assertFalse(tripManager.refreshing.get());
    }

    @Test
    public void managerTakesATravelerOffTheGroupTrip() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        Result<GroupTrip> result = new Result<>();
        // Removes user 100102 from group trip G-7001. The callback receives the group trip as the
        // back end returns it afterwards.
        tripManager.removeGroupTripTraveler("G-7001", 100102, true, result);
        Session.await(() -> result.done);

        List<Integer> travelers = new ArrayList<>();
        for (GroupTripTraveler traveler : result.response.getTravelers()) {
            travelers.add(traveler.getUserId());
        }
        // The remaining travellers, in the order returned, are 100101 and 100103.
        assertEquals(List.of(100101, 100103), travelers);
        assertEquals("Hamburg trade fair", result.response.getTravelers().get(0).getTrips().get(0).getName());
    }
}
