/*
 * Drives TransitOptionsActivity, the screen of ground transport options between two places,
 * against a local BackendServer. Each test starts the server on a free port and points the app at
 * it, then opens the screen with an intent built from TransitRequestParams. The test waits for the
 * walk widget to show an arrival estimate as the sign that estimates have loaded. The origin
 * picker tests start TransitLocationSuggestionsActivity from the intent the screen fires, click a
 * place in its Compose list through ComposeScreen, and hand the picker's result back by hand.
 * tearDown stops the server and clears the application's initialized flag with endProcess, which
 * TransitEstimatesTest also uses.
 */
package com.dravavo.app.trips;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import androidx.appcompat.app.AlertDialog;

import com.dravavo.app.R;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.enums.LocationType;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.start.ComposeScreen;
import com.dravavo.app.trips.transit.TransitOptionsActivity;
import com.dravavo.app.trips.transit.UberDetailsActivity;
import com.google.android.gms.maps.model.LatLng;

import client.travel.mobile.trips.transit.TransitLocationSuggestionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TransitOptionsTest {

    private Context context;
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, so test runs don't clash over a fixed one.
        backend = new BackendServer().start(0);
        Backend.pointAt(context, backend);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        endProcess();
    }

    /** The next test starts as a new process does: the app not yet initialized. */
    static void endProcess() throws Exception {
        // Reaches a private static field by reflection, so set is called with a null target. If
        // the field is renamed, getDeclaredField throws NoSuchFieldException and every test fails
        // during tear-down.
        Field initialized = DravavoApplication.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    /** From the London Eye to the British Museum. */
    private static TransitRequestParams params() {
        TransitRequestParams params = new TransitRequestParams();
        params.setLocation(LocationType.ORIGIN, new LatLng(51.5033, -0.1196), "London Eye");
        params.setLocation(LocationType.DESTINATION, new LatLng(51.5194, -0.1270), "British Museum");
        return params;
    }

    /**
     * setup() runs create, start and resume, so the screen sends its request as soon as it opens.
     */
    private ActivityController<TransitOptionsActivity> open(TransitRequestParams params) {
        return Robolectric.buildActivity(TransitOptionsActivity.class,
                TransitOptionsActivity.newIntent(context, null, params)).setup();
    }

    /**
     * Finds the card by its id first, then the text inside it, because several cards share the
     * same inner ids.
     */
    private static String text(View root, int cardId, int textId) {
        return ((TextView) root.findViewById(cardId).findViewById(textId)).getText().toString();
    }

    @Test
    public void theOptionsBetweenTheTripsPlacesShowAndTheUberCardOpensTheRides() throws Exception {
        // Signing in before opening the screen lets its first request succeed; compare the retry
        // test, which signs in only afterwards.
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        TransitOptionsActivity activity = open(params()).get();
        View root = activity.getWindow().getDecorView();
        // A non-empty walk estimate marks that the answer has been shown.
        Session.await(() -> text(root, R.id.walkWidget, R.id.arrivalEstimate).length() > 0);

        assertEquals("via Citymapper", text(root, R.id.publicTransitWidget, R.id.estimateProvider));
        assertEquals("via Google Maps", text(root, R.id.driveWidget, R.id.estimateProvider));
        assertEquals("Uber", text(root, R.id.uberOptionWidget, R.id.uberTitle));

        root.findViewById(R.id.uberOptionWidget).performClick();
        Intent rides = shadowOf(activity).getNextStartedActivity();
        assertEquals(UberDetailsActivity.class.getName(), rides.getComponent().getClassName());
    }

    @Test
    public void aPlacePickedFromTheSuggestionsBecomesTheOriginAndTheOptionsAreAskedForAgain() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        ActivityController<TransitOptionsActivity> options = open(params());
        View root = options.get().getWindow().getDecorView();
        Session.await(() -> text(root, R.id.walkWidget, R.id.arrivalEstimate).length() > 0);
        // Kept so that the later wait can tell a fresh estimate from this one.
        String walkBefore = text(root, R.id.walkWidget, R.id.arrivalEstimate);

        // Tapping the origin field opens the suggestions screen rather than letting the user type
        // in place.
        root.findViewById(R.id.fromEditText).performClick();
        Intent pick = shadowOf(options.get()).getNextStartedActivity();
        assertEquals(TransitLocationSuggestionsActivity.class.getName(), pick.getComponent().getClassName());

        Activity picker = Robolectric.buildActivity(TransitLocationSuggestionsActivity.class, pick).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        // The composed list draws on the frames of the looper's clock.
        Session.await(() -> {
            // Each retry moves the clock forward 100 ms, so another frame is composed before the
            // texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ComposeScreen.texts(pickerRoot).contains("King's Cross St Pancras, London");
        });
        assertTrue(ComposeScreen.click(pickerRoot, "King's Cross St Pancras, London"));
        // Picking a place sets the result and finishes the picker.
        assertTrue(picker.isFinishing());

        // Pausing and resuming around receiveResult follows the real order, where the result is
        // delivered before onResume.
        options.pause();
        // The original pick intent is passed with the picker's own result code and data, so the
        // screen matches the result to its request.
        shadowOf(options.get()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        options.resume();
        assertEquals("King's Cross St Pancras, London", ((EditText) root.findViewById(R.id.fromEditText)).getText().toString());
        assertEquals("British Museum", ((EditText) root.findViewById(R.id.toEditText)).getText().toString());
        // Waits for a walk estimate that differs from the earlier one and is not empty, which
        // shows that a new request with the new origin was answered.
        Session.await(() -> !text(root, R.id.walkWidget, R.id.arrivalEstimate).equals(walkBefore)
                && text(root, R.id.walkWidget, R.id.arrivalEstimate).length() > 0);
    }

    @Test
    public void theOriginPickerRecreatedBeforeThePickStillSetsTheOrigin() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        ActivityController<TransitOptionsActivity> options = open(params());
        View root = options.get().getWindow().getDecorView();
        root.findViewById(R.id.fromEditText).performClick();
        Intent pick = shadowOf(options.get()).getNextStartedActivity();

        // The picker is recreated (a rotation) before the user picks a place.
        ActivityController<TransitLocationSuggestionsActivity> pickerController =
                Robolectric.buildActivity(TransitLocationSuggestionsActivity.class, pick).setup().recreate();
        // After recreate, get() returns the new instance, so the root view must be taken from it
        // and not from the first picker.
        Activity picker = pickerController.get();
        View pickerRoot = picker.getWindow().getDecorView();
        Session.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ComposeScreen.texts(pickerRoot).contains("King's Cross St Pancras, London");
        });
        assertTrue(ComposeScreen.click(pickerRoot, "King's Cross St Pancras, London"));

        options.pause();
        shadowOf(options.get()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        options.resume();
        assertEquals("King's Cross St Pancras, London", ((EditText) root.findViewById(R.id.fromEditText)).getText().toString());
        assertEquals("British Museum", ((EditText) root.findViewById(R.id.toEditText)).getText().toString());
    }

    @Test
    public void aFailedRequestOffersARetryThatAsksAgain() throws Exception {
        // No one is signed in yet, so the first request fails and the screen shows an error
        // dialog.
        TransitOptionsActivity activity = open(params()).get();
        View root = activity.getWindow().getDecorView();
        Session.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.failed_to_load_transit_data),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Signing in before the retry lets the second request succeed; the positive button sends
        // the request again.
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(() -> text(root, R.id.walkWidget, R.id.arrivalEstimate).length() > 0);
    }

    @Test
    public void withoutBothPlacesNoOptionsAreAskedFor() {
        // Only the origin is set, with no destination.
        TransitRequestParams params = new TransitRequestParams();
        params.setLocation(LocationType.ORIGIN, new LatLng(51.5033, -0.1196), "London Eye");
        View root = open(params).get().getWindow().getDecorView();

        // Without both places the screen shows the no-routes message and hides the estimates, with
        // no request and no wait.
        assertEquals(View.VISIBLE, root.findViewById(R.id.noRoutesMessage).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.transitEstimateContainer).getVisibility());
    }
}
