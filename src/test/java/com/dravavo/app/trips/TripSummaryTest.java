/*
 * Checks the timeline, event details and trip summary screens, and TripManager.reconstructTrip,
 * against the test back end with one signed-in traveler. Before each test,
 * TripManagerTest.loadTrips loads the trips and the manager is kept in a field. openTripWith
 * instead builds a Trip from inline JSON and opens its summary without that manager. Refresh
 * results arrive in a TripManagerTest.Result, which the tests poll with Session.await until done
 * is set, then read its response or error.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.AllEventsSummaryActivity;
import com.dravavo.app.activity.trips.TripEventDetailsActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.common.util.BundleUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Anna's events on the timeline, an event's details, and the refresh of one trip. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripSummaryTest {

    // The app starts as its first screen would start it, before the trips are loaded.
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    /**
     * The manager that loadTrips returned, shared by the tests that read or refresh trips from it.
     */
    private TripManager tripManager;

    @Before
    public void start() throws Exception {
        // JUnit runs this inside the rule, so the back end is up and signed in before the trips
        // load.
        tripManager = TripManagerTest.loadTrips();
    }

    /**
     * Collects titles only from children that have a tripCardTitle. Day headers and transit cards
     * lack one and are skipped, so the result counts stay cards, not children.
     */
    private static List<String> cardTitles(ViewGroup container) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView title = container.getChildAt(i).findViewById(R.id.tripCardTitle);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void timelineShowsTheEventsAndACardOpensItsDetails() throws Exception {
        AllEventsSummaryActivity timeline = Robolectric.buildActivity(AllEventsSummaryActivity.class).setup().get();
        ViewGroup container = timeline.findViewById(R.id.eventsContainer);
        // Anna's current stays (Oslo and Hamburg), one card each, under their days' headers and transit cards.
        Session.await(() -> cardTitles(container).size() == 2);
        // The two stays must appear in this order.
        assertEquals(List.of("Hotel Bristol", "Hafen Hotel"), cardTitles(container));

        // Finds the card by its title; if several match, the last one wins. If none matches,
        // bristol stays null and the click below throws.
        View bristol = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView title = container.getChildAt(i).findViewById(R.id.tripCardTitle);
            if (title != null && "Hotel Bristol".contentEquals(title.getText())) {
                bristol = container.getChildAt(i);
            }
        }
        bristol.performClick();
        // Reading the started intent consumes it, so it can be read only once.
        Intent details = shadowOf(timeline).getNextStartedActivity();
        assertEquals(TripEventDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The details screen is built from the intent the card started, so it sees exactly the
        // extras the card put there.
        TripEventDetailsActivity screen = Robolectric.buildActivity(TripEventDetailsActivity.class, details).setup().get();
        assertEquals("Hotel Bristol", screen.getTitle().toString());
        assertTrue(((TextView) screen.findViewById(R.id.eventDetailsTravelers)).getText().toString().contains("Anna Berg"));
    }

    /**
     * The traveler list for inline events, with the user marked as the main traveler. It starts
     * with a space and ends with a comma so it can be spliced between the status and the datetime
     * fields.
     */
    private static final String ANNA = " \"travelers\": [{\"user_id\": 100101, \"main_traveler\": true, \"first_name\": \"Anna\", \"last_name\": \"Berg\"}],";

    /** Opens the summary of a trip of Anna's that holds only the given event. */
    private static TripSummaryActivity openTripWith(String event) throws Exception {
        // The given event becomes the trip's only timeline entry, so it must be one complete JSON
        // object.
        String json = "{\"trips\": [{\"type\": \"TRIP\", \"trip_id\": \"T-9001\", \"name\": \"Bergen visit\", \"timelines\": [" + event + "]}]}";
        Trip trip = (Trip) BundleUtils.fromJson(json, TripsResponse.class).getAllTrips().get(0);
        return Robolectric.buildActivity(TripSummaryActivity.class, TripSummaryActivity.createIntent(
                RuntimeEnvironment.getApplication(), trip, TripAccessMode.TRAVELER)).setup().get();
    }

    @Test
    public void aTripWithAHotelThatHasNoLocationOpens() throws Exception {
        // The hotel has only a vendor name and no location fields. The test passes if the summary
        // opens and takes the trip's name as its title.
        TripSummaryActivity summary = openTripWith("{\"item_type\": \"HOTEL\", \"item_id\": \"H-9001\", \"status\": {\"code\": \"CONFIRMED\"}," + ANNA
                + " \"start_datetime\": \"2099-05-01T15:00:00Z\", \"end_datetime\": \"2099-05-03T11:00:00Z\","
                + " \"hotel\": {\"vendor\": {\"name\": \"Hotel Norge\"}}}");
        assertEquals("Bergen visit", summary.getTitle().toString());
    }

    @Test
    public void aTripWithACarThatHasNoLocationsOpens() throws Exception {
        // The car likewise has only a vendor, a START segment type and its own times, with no
        // locations.
        TripSummaryActivity summary = openTripWith("{\"item_type\": \"CAR\", \"item_id\": \"C-9001\", \"status\": {\"code\": \"CONFIRMED\"}," + ANNA
                + " \"start_datetime\": \"2099-05-01T09:00:00Z\", \"end_datetime\": \"2099-05-03T09:00:00Z\","
                + " \"car\": {\"vendor\": {\"name\": \"Hertz\"}, \"car_segment_type\": \"START\","
                + " \"start_datetime\": \"2099-05-01T09:00:00Z\", \"end_datetime\": \"2099-05-03T09:00:00Z\"}}");
        assertEquals("Bergen visit", summary.getTitle().toString());
    }

    @Test
    public void timelineStartedBeforeTheTripsAreLoadedLoadsThem() throws Exception {
        // Started on its own (as `am start` would), before any screen has loaded the trips.
        tripManager.initialize();
        // The timeline must load the trips by itself and show the same two cards, in the same
        // order, as the first test.
        AllEventsSummaryActivity timeline = Robolectric.buildActivity(AllEventsSummaryActivity.class).setup().get();
        ViewGroup container = timeline.findViewById(R.id.eventsContainer);
        Session.await(() -> cardTitles(container).size() == 2);
        assertEquals(List.of("Hotel Bristol", "Hafen Hotel"), cardTitles(container));
    }

    @Test
    public void refreshingATripTellsWhetherItChanged() throws Exception {
        // A refresh right after loading, with nothing changed locally, must report no change.
        Trip oslo = tripManager.getTrip("T-5101");
        TripManagerTest.Result<ReconstructResponse> same = new TripManagerTest.Result<>();
        tripManager.reconstructTrip(true, oslo, true, same);
        Session.await(() -> same.done);
        assertFalse(same.response.hasDataChanged());

        // A trip whose event differs from the service's is replaced by the service's.
        oslo.getTripEventList().get(0).setStartDate(oslo.getTripEventList().get(0).getStartDate().minusDays(1));
        // The first event is moved one day earlier, so the local copy now differs from the
        // service's.
        TripManagerTest.Result<ReconstructResponse> changed = new TripManagerTest.Result<>();
        tripManager.reconstructTrip(true, oslo, true, changed);
        Session.await(() -> changed.done);
        assertTrue(changed.response.hasDataChanged());
        // The changed response carries the service's trip under the same id.
        assertEquals("T-5101", changed.response.getTrip().getId());
    }

    @Test
    public void aTripOfAnotherTravelerIsRefused() throws Exception {
        // Munich is Lukas's trip: Anna's refresh of it is refused and the screen keeps what it has.
        Backend.signIn(RuntimeEnvironment.getApplication(), backend, "lukas.meyer", "Rhein-4417");
        // Loading under the second account puts T-5105 into the same manager, so getTrip still
        // finds it after the switch back.
        TripManagerTest.loadTrips();
        Trip munich = tripManager.getTrip("T-5105");
        Backend.signIn(RuntimeEnvironment.getApplication(), backend, "anna.berg", "Fjord-2031");
        TripManagerTest.Result<ReconstructResponse> refused = new TripManagerTest.Result<>();
        tripManager.reconstructTrip(false, munich, true, refused);
        Session.await(() -> refused.done);
        assertNotNull(refused.error);
        // The refusal arrives as an error carrying HTTP status 403 (Forbidden), not as a response.
        assertEquals(403, refused.error.networkResponse.statusCode);
    }

    @Test
    public void theSummaryOpenedAfterACheckoutLeavesTheTripOfTheSummaryBelowIt() throws Exception {
        // Oslo's summary is open; a check-out then opens Oslo's summary again by its id.
        TripSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), tripManager.getTrip("T-5101"), TripAccessMode.TRAVELER);
        Intent back = TripSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), "T-5101");
        // setup() runs the screen through create, start and resume. The screen is then finished
        // and driven through pause, stop and destroy.
        ActivityController<TripSummaryActivity> summary = Robolectric.buildActivity(TripSummaryActivity.class, back).setup();
        summary.get().finish();
        summary.pause().stop().destroy();
        // Destroying the summary that was opened by id must leave T-5101 in activeTrips, because
        // the summary opened earlier for the same trip still shows it.
        assertTrue(tripManager.activeTrips.containsKey("T-5101"));
    }
}
