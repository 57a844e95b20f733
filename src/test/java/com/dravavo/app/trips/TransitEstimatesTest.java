/*
 * Tests the transit estimate request path with no screen at all. FragmentRequestManager sends
 * TransitRequestParams to a local BackendServer, and the answer comes back as a broadcast with the
 * action "transitOptionsFragmentRequest". setUp starts the server on port 0, so a free port is
 * used, points the app at it, and registers a receiver that stores every broadcast in answers; ask
 * sends one request and waits for the first answer. tearDown stops the server and resets the
 * application's initialized flag through TransitOptionsTest.endProcess, so the next test sets the
 * app up again.
 */
package com.dravavo.app.trips;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.entity.transit.TransitMode;
import com.dravavo.app.entity.transit.TransitProvider;
import com.dravavo.app.entity.transit.TransitServiceResponse;
import com.dravavo.app.enums.LocationType;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.FragmentRequestManager;
import com.dravavo.app.manager.RequestManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.trips.transit.UberDetailsActivity;
import com.dravavo.common.util.BundleUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class TransitEstimatesTest {

    private Context context;
    private BackendServer backend;
    private FragmentRequestManager requests;
    /**
     * Written by the receiver and read by ask at index 0, so each test must send only one request.
     */
    private final List<Intent> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = new BackendServer().start(0);
        Backend.pointAt(context, backend);
        // The request manager and the receiver use the same BroadcastManager instance, so the
        // answer to the request reaches this receiver.
        BroadcastManager broadcasts = new BroadcastManager(context);
        requests = new FragmentRequestManager(new RequestManager(context), broadcasts);
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                answers.add(intent);
            }
        }, "transitOptionsFragmentRequest");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TransitOptionsTest.endProcess();
    }

    /** Two places in London, about 5 km apart. */
    private static TransitRequestParams params() {
        TransitRequestParams params = new TransitRequestParams();
        params.setLocation(LocationType.ORIGIN, new LatLng(51.5033, -0.1196), "London Eye");
        params.setLocation(LocationType.DESTINATION, new LatLng(51.5194, -0.1270), "British Museum");
        return params;
    }

    private TransitServiceResponse ask(TransitRequestParams params) throws InterruptedException {
        requests.sendRequest(null, params, "transitOptionsFragmentRequest", true);
        // While the request is out, it is held in pendingRequests, keyed by params.toString(); an
        // empty set after the answer shows the entry was removed.
        assertTrue(requests.pendingRequests.contains(params.toString()));
        Session.await(() -> !answers.isEmpty());
        assertTrue(requests.pendingRequests.isEmpty());
        // The response object is read from the broadcast's extra.
        return BundleUtils.getObject(answers.get(0), "transitResponseExtra", TransitServiceResponse.class);
    }

    @Test
    public void rideOptionsBetweenTwoPlacesOpenInTheRideDetails() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        TransitRequestParams params = params();
        TransitServiceResponse response = ask(params);

        // Without a mode set, all modes are asked for: walking, public transport through
        // Citymapper, and Uber products.
        assertTrue(response.getWalkingEstimateProvider().isOk());
        assertEquals(TransitProvider.TransitProviderType.CITYMAPPER,
                response.getPublicTransportEstimateProvider().getTransitProviderType());
        assertEquals("UberX", response.getUberProducts().get(0).getDisplayType());

        UberDetailsActivity details = Robolectric.buildActivity(UberDetailsActivity.class,
                UberDetailsActivity.createIntent(context, response, params)).setup().get();
        LinearLayout options = details.findViewById(R.id.optionsContainer);
        // The details screen lists two ride options, with UberX first.
        assertEquals(2, options.getChildCount());
        assertEquals("UberX", ((TextView) options.getChildAt(0).findViewById(R.id.uberTitle)).getText().toString());
    }

    @Test
    public void oneModeIsAskedForAloneAndAnsweredWithItsMode() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        TransitRequestParams params = params().deepCopy();
        // Setting a single mode asks for that mode only.
        params.setTransitMode(TransitMode.DRIVING);
        TransitServiceResponse response = ask(params);

        // The broadcast echoes the mode that was asked for, and no walking estimate comes back
        // because walking was not requested.
        assertEquals(TransitMode.DRIVING, answers.get(0).getSerializableExtra("transitModeExtra"));
        assertTrue(response.getDrivingEstimateProvider().isOk());
        assertNull(response.getWalkingEstimateProvider());
    }
}
