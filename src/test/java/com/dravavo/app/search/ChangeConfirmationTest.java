/*
 * Opens the change-confirmation screen for a changed hotel booking against the test back end and
 * follows its trip-details action. The screen's content is waited for, read and clicked by its
 * text through the ComposeScreen helpers on the window's root view. The action finishes the screen
 * and starts the trip list. The trip list loads the trip and only then starts its summary, so the
 * test waits for that second start.
 */
package com.dravavo.app.search;

import android.content.Intent;
import android.view.View;

import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.start.ComposeScreen;
import com.dravavo.common.model.TripEventType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.aiEcd6.ChangeConfirmationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The confirmation of a changed booking (elrolia ChangeConfirmationActivity), whose trip details open the trip's summary. */
@RunWith(AppTestRunner.class)
public class ChangeConfirmationTest {

    /**
     * The rule starts the back end around each test with one account's credentials.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");

    @Test
    public void aChangedHotelBookingIsConfirmedAndItsTripDetailsOpenTheTripSummary() throws Exception {
        // Anna's Oslo hotel, under the back end's booking reference for it.
        Intent intent = ChangeConfirmationActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                TripEventType.HOTEL, "5FCGWL", "T-5101");
        // The intent carries the event type, the back end's booking reference and the trip id;
        // only the trip id is checked later, on the summary.
        ChangeConfirmationActivity screen = Robolectric.buildActivity(ChangeConfirmationActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // settle is given 5000 to wait for the screen's content before its texts are read; the
        // text list doubles as the failure message, so a miss shows what was on screen.
        ComposeScreen.settle(root, 5000);
        assertTrue(ComposeScreen.texts(root).toString(), ComposeScreen.texts(root).contains("Your booking is changed"));

        // Clicks the element whose text matches; the call returns whether one was found.
        assertTrue(ComposeScreen.click(root, "View trip details"));
        assertTrue(screen.isFinishing());
        // The trip is not loaded yet: the trip list loads it and opens its summary.
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripListActivity.class.getName(), list.getComponent().getClassName());
        // awaitStarted waits for the trip list to start its next screen, which it does only after
        // loading the trip.
        Intent summary = Session.awaitStarted(Robolectric.buildActivity(TripListActivity.class, list).setup().get());
        assertEquals(TripSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The trip id given to the confirmation reaches the summary unchanged, under the
        // extraTripId key.
        assertEquals("T-5101", summary.getStringExtra("extraTripId"));
    }
}
