/*
 * Follows the watch's launch from the home screen's loading state to its content. The home screen
 * starts WearMessageService to ask the phone for data; the test runs that service and then posts
 * the phone's data item with one trip group. Idling the main looper after each step delivers the
 * message and the data item. After that the loading view hides and the upcoming trip card shows
 * the hotel and its city.
 */
package com.dravavo.app.wear;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.wear.activity.HomeActivity;
import com.dravavo.app.wear.service.WearMessageService;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wear app's start: its home screen shows, loads from the phone over the watch link and
 * shows the upcoming trip.
 */
@RunWith(AppTestRunner.Wear.class)
public class WearHomeTest {

    @After
    public void leaveLink() {
        // Removes the phone listener so recorded paths do not cross into later tests.
        Wearable.MessageApi.removeListener("phone");
    }

    @Test
    public void homeScreenLoadsTheUpcomingTripFromThePhone() {
        final List<String> phoneMessages = new ArrayList<>();
        Wearable.MessageApi.addListener("phone", event -> phoneMessages.add(event.getPath()));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getApplication() instanceof WearApplication);
        assertEquals(View.VISIBLE, home.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.contentView).getVisibility());

        // The home screen asks the phone for the data through WearMessageService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WearMessageService.class.getName(), started.getComponent().getClassName());
        // Robolectric records a started service without running it, so the test creates and starts
        // it here and idles the looper to let its message through.
        Robolectric.buildService(WearMessageService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/message_fetch_data_on_launch", phoneMessages.get(0));

        // The phone answers with the trips data item.
        long checkIn = DateTime.now().plusDays(2).getMillis();
        DataMap data = new DataMap();
        data.putString("dataWearTrips", "{\"groups\":[{\"groupName\":\"Berlin\",\"events\":[{\"type\":\"HOTEL\","
                + "\"eventDate\":" + checkIn + ",\"endDate\":" + (checkIn + 86400000L)
                + ",\"hotelName\":\"Hotel Am Park\",\"city\":\"Berlin\"}]}]}");
        Wearable.DataApi.putDataItem(null, "/data_fetch_data_on_launch", data.toByteArray());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, home.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.upcomingTripContainer).getVisibility());
        // The hotel name fills the middle header and the city fills the top header.
        assertEquals("Hotel Am Park", ((TextView) home.findViewById(R.id.middleHeader)).getText().toString());
        assertEquals("Berlin", ((TextView) home.findViewById(R.id.topHeader)).getText().toString());
    }
}
