/*
 * Checks, against a started back end, the cancelling of a trip's flight from its card on the trip
 * summary. The test taps the card's change button, then picks the second row of the popup menu. It
 * checks that the started change screen gets the page address with the signed-in user's token, and
 * it posts the page's empty form. A reconstruct of the trip must then report changed data with
 * only item H-5105 left.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.TripFlightChangeActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.ReconstructResponse;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripEvent;
import com.dravavo.app.entity.event.flight.FlightEvent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A flight cancelled from its card on the trip summary: the Change menu, the back end's change page, the refreshed trip. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class FlightChangeTest {

    // Lukas flies from Hamburg to Munich for his audit.
    @Rule
    public final Backend.Started backend = new Backend.Started("lukas.meyer", "Rhein-4417");

    /**
     * Depth-first search for the first view of that id whose own visibility and every ancestor's
     * visibility inside the searched subtree is VISIBLE; unlike Steps.shown it ignores position on
     * screen.
     */
    private static View visible(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, returning the first ListView, or null when none is inside.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theFlightIsCancelledOnTheChangePageFromItsCard() throws Exception {
        // Trips are loaded through TripManagerTest, so T-5105 comes from the same back end the
        // rule started.
        TripManager tripManager = TripManagerTest.loadTrips();
        Trip munich = tripManager.getTrip("T-5105");
        assertEquals("Lufthansa", ((FlightEvent) munich.getTripEventList().get(0)).getAirlineName());
        TripSummaryActivity summary = Robolectric.buildActivity(TripSummaryActivity.class,
                TripSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), munich, TripAccessMode.TRAVELER)).setup().get();

        // Several cards may carry a change button; the first visible one in the events container
        // is tapped.
        visible(summary.findViewById(R.id.eventsContainer), R.id.eventActionFlightChange).performClick();
        // Idling the main looper lets the click show the popup before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The menu offers to exchange the flight, then to cancel it.
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals("Cancel flight", menu.getAdapter().getItem(1).toString());
        // No row view is passed; row 1 is the "Cancel flight" entry checked above.
        menu.performItemClick(null, 1, menu.getAdapter().getItemId(1));
        Intent page = Session.awaitStarted(summary);
        assertEquals(TripFlightChangeActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("extraUrl");
        String token = DravavoApplication.getComponent().getAuthManager().getToken(null);
        // The qscr parameter carries the flight and the action, "F-5105/cancel" with '/' encoded
        // as %2F, followed by the current token.
        assertEquals(backend.getBaseUrl() + "trip-webapp/flight-change?qscr=F-5105%2Fcancel&token=" + token, url);
        String path = url.substring(backend.getBaseUrl().length());
        assertTrue(Session.call(backend, "GET", path, null, null, null).contains("Cancel flight"));

        // The page's form, sent as the page sends it (to its own address).
        String done = Session.call(backend, "POST", path, null, "application/x-www-form-urlencoded", "");
        // The answer text is the failure message, so a wrong page shows what came back.
        assertTrue(done, done.contains("Your flight LH 2069 on ") && done.contains(" is cancelled."));

        TripManagerTest.Result<ReconstructResponse> refreshed = new TripManagerTest.Result<>();
        // The result fills refreshed, and its done flag is what Session.await polls.
        tripManager.reconstructTrip(true, munich, true, refreshed);
        Session.await(() -> refreshed.done);
        // The summary's refresh finds the trip changed: a cancelled item is no longer shown.
        assertTrue(refreshed.response.hasDataChanged());
        // Only the flight was removed, so item H-5105 is the one item left.
        assertEquals(List.of("H-5105"), refreshed.response.getTrip().getTripEventList().stream().map(TripEvent::getItemId).collect(Collectors.toList()));
    }
}
