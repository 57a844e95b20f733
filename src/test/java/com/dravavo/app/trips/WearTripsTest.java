/*
 * Loads the signed-in traveler's trips through TripManager and turns them into the watch model
 * with getWearTrips. The model is then round-tripped through JSON with BundleUtils to check what a
 * watch reads back. The test waits on hasTripData after refreshTrips because the refresh completes
 * asynchronously.
 */
package com.dravavo.app.trips;

import android.content.Context;

import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.common.model.WearHotelEvent;
import com.dravavo.common.model.WearTripGroup;
import com.dravavo.common.model.WearTrips;
import com.dravavo.common.util.BundleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone's trips as it sends them to the watch: a group for each current trip, its events in
 * the Wear model, which reads back from the JSON that the data item carries.
 */
@RunWith(AppTestRunner.class)
public class WearTripsTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();
    /**
     * The application context used both for signing in and for building the watch model.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCurrentTripsGoToTheWatchAsTripGroups() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        TripManager tripManager = DravavoApplication.getComponent().getTripManager();
        // There is no trip data before the refresh, so any data found later came from this
        // refresh.
        assertFalse(tripManager.hasTripData());
        tripManager.refreshTrips(null);
        Session.await(tripManager::hasTripData);

        // The model is serialized and parsed back, so the assertions see only what survives the
        // JSON.
        String json = BundleUtils.serializeToString(tripManager.getWearTrips(context));
        WearTrips watch = BundleUtils.fromJson(json, WearTrips.class);

        WearTripGroup oslo = watch.getGroups().get(0);
        assertEquals("Oslo sales visit", oslo.getGroupName());
        WearHotelEvent hotel = (WearHotelEvent) oslo.getEvents().get(0);
        assertEquals("Hotel Bristol", hotel.getHotelName());
        assertEquals("Oslo", hotel.getCity());
        // The hotel event's date is already past, so the stay has begun and counts as current.
        assertTrue(hotel.getEventDate().isBeforeNow());
        // The trips that the traveler has booked; the group trip she joins is not among them.
        assertEquals(2, watch.getGroups().size());
        // The group order is part of the contract: the second group must be this trip.
        assertEquals("Hamburg trade fair", watch.getGroups().get(1).getGroupName());
    }
}
