/*
 * Drives the phone's side of the watch link under Robolectric and checks the data item that the
 * watch receives. A message sent to MessageUpdateService makes it start WearDataService with a
 * fetch flag. WearDataService loads from the back-end replacement, stops itself and starts
 * MessageUpdateService again with result extras. That second command makes the phone publish a
 * DataMap. The watch listener collects every published item in watchData, so each test reads the
 * latest one, and a test that expects loaded data must sign in first and run both services in that
 * order.
 */
package com.dravavo.app.service;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone side of the watch link: the watch asks for its data, the phone loads the trips and
 * the agent assistance and puts them in the data item that the watch reads.
 */
@RunWith(AppTestRunner.class)
public class WearLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;
    /**
     * Filled in arrival order by the listener. Tests read its last element because earlier items,
     * such as a sign-in request, may come before the one under test.
     */
    private final List<DataMap> watchData = new ArrayList<>();
    /** The watch's side of the link: the data items that reach it. */
    private final DataApi.DataListener watch = events -> events.forEach(event -> watchData.add(DataMap.fromByteArray(event.getDataItem().getData())));

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start(0);
        Backend.pointAt(app, backend);
        // Registered before any test body runs, so no item published during the test is missed.
        Wearable.DataApi.addListener(null, watch);
    }

    @After
    public void stop() {
        // Removed before the server stops, so this test's list no longer grows from items that
        // later tests publish.
        Wearable.DataApi.removeListener(null, watch);
        backend.stop();
    }

    /** The phone's listener service, as the link starts it, and the watch's message to it. */
    private ServiceController<MessageUpdateService> askForData() {
        // The service is created before the message is sent so that it exists to receive it;
        // idling the main looper then delivers the message and whatever its handling posts.
        ServiceController<MessageUpdateService> phone = Robolectric.buildService(MessageUpdateService.class).create();
        Wearable.MessageApi.sendMessage(null, MessageUpdateService.class.getName(), "/message_fetch_data_on_launch", null);
        shadowOf(Looper.getMainLooper()).idle();
        return phone;
    }

    @Test
    public void theWatchGetsTheTripsAndTheCallBackState() throws Exception {
        Backend.signIn(app, backend, "anna.berg", "Fjord-2031");
        ServiceController<MessageUpdateService> phone = askForData();

        // Neither the trips nor the assistance is loaded yet: WearDataService loads both.
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(WearDataService.class.getName(), fetch.getComponent().getClassName());
        // The flag asks WearDataService to load. Without it, as in the bare-intent test below, the
        // service answers at once.
        assertTrue(fetch.getBooleanExtra("extraFetchTripData", false));
        ServiceController<WearDataService> loader = Robolectric.buildService(WearDataService.class, fetch).create().startCommand(0, 1);
        // Session.await waits until the service has stopped itself, which marks the end of its
        // background loading.
        Session.await(() -> shadowOf(loader.get()).isStoppedBySelf());
        // Destroyed as the system destroys a service that stopped itself, so that its receivers
        // don't answer the broadcasts of later tests.
        loader.destroy();

        Intent results = shadowOf(app).getNextStartedService();
        assertEquals("tripDataAvailable", results.getStringExtra("extraTripDataResult"));
        // The results go to the same service instance as a second command (start id 2), which
        // publishes the data item and then stops itself, as the last assertion checks.
        phone.withIntent(results).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        DataMap data = watchData.get(watchData.size() - 1);
        assertTrue(data.getString("dataWearTrips").contains("Oslo sales visit"));
        assertTrue(data.getBoolean("dataCallBackEnabled"));
        assertEquals(5, data.getInt("dataCallBackEstimate"));
        assertTrue(shadowOf(phone.get()).isStoppedBySelf());
    }

    @Test
    public void theWatchsTripsOpenTheTripListOnThePhone() throws Exception {
        Backend.signIn(app, backend, "anna.berg", "Fjord-2031");
        Robolectric.buildService(MessageUpdateService.class).create();
        Wearable.MessageApi.sendMessage(null, MessageUpdateService.class.getName(), "/message_launch_trips", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TripListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWatchThatAskedBeforeTheSignInIsNoLongerToldToSignIn() throws Exception {
        // The first answer, given while signed out, carries the sign-in request.
        ServiceController<MessageUpdateService> phone = askForData();
        assertTrue(watchData.get(watchData.size() - 1).getBoolean("dataNeedToSignIn"));

        Backend.signIn(app, backend, "anna.berg", "Fjord-2031");
        // The same phone instance receives a second ask after the sign-in, so it now takes the
        // fetch path of the first test.
        Wearable.MessageApi.sendMessage(null, MessageUpdateService.class.getName(), "/message_fetch_data_on_launch", null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent fetch = shadowOf(app).getNextStartedService();
        ServiceController<WearDataService> loader = Robolectric.buildService(WearDataService.class, fetch).create().startCommand(0, 1);
        Session.await(() -> shadowOf(loader.get()).isStoppedBySelf());
        loader.destroy();
        phone.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        DataMap data = watchData.get(watchData.size() - 1);
        assertTrue(data.getString("dataWearTrips").contains("Oslo sales visit"));
        assertFalse(data.getBoolean("dataNeedToSignIn"));
    }

    @Test
    public void withNothingToFetchTheResultsGoBackAtOnce() throws Exception {
        Backend.signIn(app, backend, "anna.berg", "Fjord-2031");
        // A bare intent has no fetch extra, so nothing is loaded and both "available" results go
        // to MessageUpdateService before startCommand returns.
        ServiceController<WearDataService> loader = Robolectric.buildService(WearDataService.class,
                new Intent(app, WearDataService.class)).create().startCommand(0, 1);

        Intent results = shadowOf(app).getNextStartedService();
        assertEquals(MessageUpdateService.class.getName(), results.getComponent().getClassName());
        assertEquals("tripDataAvailable", results.getStringExtra("extraTripDataResult"));
        assertEquals("assistDataAvailable", results.getStringExtra("extraAssistDataResult"));
        assertTrue(shadowOf(loader.get()).isStoppedBySelf());
        loader.destroy();
    }

    @Test
    public void aSignedOutPhoneAsksTheWatchToSignIn() {
        askForData();

        DataMap data = watchData.get(watchData.size() - 1);
        assertTrue(data.getBoolean("dataNeedToSignIn"));
        // Signed out, the item has no trips key at all, not an empty value.
        assertFalse(data.containsKey("dataWearTrips"));
    }
}
