/*
 * Starts TripRoutingActivity with either a booking-reference intent or a DeepLinkRoute.Trips
 * intent, and checks which screen it starts next. A found trip leads to its summary, and a past
 * trip to the past-trip summary. An unknown reference leads to the trip list with a toast. A
 * stopped back end gives a retry dialog and no start at all. Lookups answer asynchronously, so
 * every test waits through Session before asserting.
 */
package com.dravavo.app.trips;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.PastTripSummaryActivity;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.common.interceptor.DeepLinkRoute;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.trips.routing.TripRoutingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trip links and booking references routed to the trip's summary, or to the trip list when no trip has them. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripRoutingTest {

    /**
     * Starts the test back end before each test, signed in with the given account and with remote
     * configuration added. The failure tests stop it themselves with backend.stop().
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031").withRemoteConfig();

    /**
     * Puts the reference under extra "46068" and true under "46069". Every reference test builds
     * its intent here, so both extras always travel together.
     */
    private static Intent byReference(String reference) {
        return new Intent(RuntimeEnvironment.getApplication(), TripRoutingActivity.class)
                .putExtra("46068", reference).putExtra("46069", true);
    }

    @Test
    public void bookingReferenceOpensItsTripSummary() throws Exception {
        // The back end's booking reference of Anna's Oslo hotel (the check-out page gives the same one).
        TripRoutingActivity screen = Robolectric.buildActivity(TripRoutingActivity.class, byReference("5fcgwl")).setup().get();
        // The lookup completes after setup returns, so the started intent is awaited rather than
        // peeked at once.
        Intent summary = Session.awaitStarted(screen);
        assertEquals(TripSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("T-5101", summary.getStringExtra("extraTripId"));
        // Once the routing screen has handed off to the summary, it must finish itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void linkToPastTripOpensPastSummary() throws Exception {
        // The route carries the link URI and the trip id T-5103. The two nulls and false fill the
        // remaining constructor arguments.
        Intent intent = TripRoutingActivity.createIntent(RuntimeEnvironment.getApplication(),
                new DeepLinkRoute.Trips(Uri.parse("dravavo://trips/T-5103"), null, null, "T-5103", false));
        TripRoutingActivity screen = Robolectric.buildActivity(TripRoutingActivity.class, intent).setup().get();
        Intent summary = Session.awaitStarted(screen);
        assertEquals(PastTripSummaryActivity.class.getName(), summary.getComponent().getClassName());
    }

    @Test
    public void unknownReferenceOpensTripListWithMessage() throws Exception {
        // "ZZZZZZ" matches no booking, so the lookup must end on the trip list and show the
        // booking-not-found toast.
        TripRoutingActivity screen = Robolectric.buildActivity(TripRoutingActivity.class, byReference("ZZZZZZ")).setup().get();
        assertEquals(TripListActivity.class.getName(), Session.awaitStarted(screen).getComponent().getClassName());
        assertEquals(screen.getString(R.string.toast_booking_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedLookupOffersRetry() throws Exception {
        backend.stop();
        TripRoutingActivity screen = Robolectric.buildActivity(TripRoutingActivity.class, byReference("5FCGWL")).setup().get();
        // With the back end stopped, the failure reaches the screen asynchronously, so the test
        // waits until the latest dialog is an AlertDialog.
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No activity was started: a failed lookup keeps the user on this screen with the dialog.
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void retryKeepsTheScreenOpenForTheNewLookup() throws Exception {
        backend.stop();
        TripRoutingActivity screen = Robolectric.buildActivity(TripRoutingActivity.class, byReference("5FCGWL")).setup().get();
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the click posted, so the dismissal has
        // happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The screen must stay open, because the retried lookup reports back to it.
        assertFalse(screen.isFinishing());
    }
}
