/*
 * Covers the trips map screen, which draws its hotels from both the current trips and the past
 * trips the manager holds. start loads both before each test through TripManagerTest.loadTrips and
 * requestPastTrips. Markers are rows of a ListView with the id tripsMap: openMap waits for its
 * adapter to have rows, and tapMarker finds a row by its text and clicks it, which opens that
 * hotel's panel. The tests read the counts, the panel's fields and the intent that booking again
 * starts.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripMapActivity;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.hotel.search.HotelSearchActivity;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Anna's hotels on the trips' map: the trip list's map item, the counts, a hotel's panel, booking it again. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripMapTest {

    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    private TripManager tripManager;

    @Before
    public void start() throws Exception {
        // Both loads must finish before the map opens, because its counts include past stays.
        tripManager = TripManagerTest.loadTrips();
        TripManagerTest.Result<TripsResponse> past = new TripManagerTest.Result<>();
        tripManager.requestPastTrips(past, false);
        Session.await(() -> past.done);
    }

    private static String text(TripMapActivity map, int id) {
        return ((TextView) map.findViewById(id)).getText().toString();
    }

    private static TripMapActivity openMap() throws InterruptedException {
        // Setup returns before the markers are filled, so the adapter count is polled.
        TripMapActivity map = Robolectric.buildActivity(TripMapActivity.class).setup().get();
        ListView markers = map.findViewById(R.id.tripsMap);
        Session.await(() -> markers.getAdapter().getCount() > 0);
        return map;
    }

    private static void tapMarker(TripMapActivity map, String title) {
        ListView markers = map.findViewById(R.id.tripsMap);
        for (int i = 0; i < markers.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, which is read as a TextView
            // holding the hotel's name.
            View row = markers.getAdapter().getView(i, null, markers);
            if (title.contentEquals(((TextView) row).getText())) {
                // The index serves as both position and id. If no row's text matches, the loop
                // ends and an AssertionError names the missing marker.
                markers.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("No marker " + title);
    }

    @Test
    public void theTripListsMapItemLoadsThePastTripsAndOpensTheMap() throws Exception {
        // Clearing pastTripsResponse means that the map menu item has to load the past trips
        // again. Polling the field shows that this load happened before the map started.
        tripManager.pastTripsResponse = null;
        TripListActivity list = Robolectric.buildActivity(TripListActivity.class).setup().get();
        assertTrue(shadowOf(list).clickMenuItem(R.id.trip_map_view));
        Session.await(() -> tripManager.pastTripsResponse != null);
        Intent map = shadowOf(list).getNextStartedActivity();
        assertEquals(TripMapActivity.class.getName(), map.getComponent().getClassName());
    }

    @Test
    public void theMapShowsEveryStayAndAHotelsPanel() throws Exception {
        TripMapActivity map = openMap();
        // Stockholm and Copenhagen in the past, Hamburg to come; Oslo's stay is under way.
        assertEquals("3", text(map, R.id.cityCount));
        assertEquals("3", text(map, R.id.tripCount));
        assertEquals("8", text(map, R.id.nightCount));
        assertEquals("Nights", text(map, R.id.nightCountLabel));
        assertEquals(3, ((ListView) map.findViewById(R.id.tripsMap)).getAdapter().getCount());

        tapMarker(map, "Hafen Hotel");
        assertEquals(View.VISIBLE, map.findViewById(R.id.tripMapsHotelOverlay).getVisibility());
        assertEquals("Hafen Hotel", text(map, R.id.tripsMapHotelName));
        // An upcoming stay gets an "Upcoming stay: " line and a button to open its trip, and no
        // count of earlier stays.
        assertTrue(text(map, R.id.tripsMapUpcomingStay).startsWith("Upcoming stay: "));
        assertEquals(View.VISIBLE, map.findViewById(R.id.tripMapViewTrip).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.tripsMapPreviouslyBooked).getVisibility());

        // A past stay has no trip to open, and counts as a stay before.
        tapMarker(map, "Grand Central");
        assertEquals("Grand Central", text(map, R.id.tripsMapHotelName));
        assertEquals(View.GONE, map.findViewById(R.id.tripsMapUpcomingStay).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.tripMapViewTrip).getVisibility());
        // One past stay at this hotel gives the count of 1.
        assertEquals("Stayed here 1 time", text(map, R.id.tripsMapPreviouslyBooked));
    }

    @Test
    public void bookAgainSearchesTheHotelForTonight() throws Exception {
        TripMapActivity map = openMap();
        tapMarker(map, "Nyhavn Inn");
        // Booking again starts a hotel search for one night, from today to tomorrow.
        map.findViewById(R.id.tripMapBookAgain).performClick();
        Intent search = shadowOf(map).getNextStartedActivity();
        assertEquals(HotelSearchActivity.class.getName(), search.getComponent().getClassName());
        // The dates are Joda LocalDate values in the default time zone, and the extras are
        // compared by equality, so the activity must put the same type into them.
        assertEquals(LocalDate.now(), search.getSerializableExtra("extraStartDate"));
        assertEquals(LocalDate.now().plusDays(1), search.getSerializableExtra("extraEndDate"));
    }
}
