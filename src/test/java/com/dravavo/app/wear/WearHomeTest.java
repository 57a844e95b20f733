package com.dravavo.app.wear;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.wear.activity.HomeActivity;
import com.dravavo.app.wear.service.WearMessageService;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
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
        assertEquals("Hotel Am Park", ((TextView) home.findViewById(R.id.middleHeader)).getText().toString());
        assertEquals("Berlin", ((TextView) home.findViewById(R.id.topHeader)).getText().toString());
    }

    /** One delivery with a deleted item first and then the trips: the trips are still read. */
    @Test
    public void homeScreenReadsTheTripsAfterAnotherEventOfTheSameDelivery() throws Exception {
        Wearable.MessageApi.addListener("phone", event -> { });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DataMap data = new DataMap();
        data.putString("dataWearTrips", "{\"groups\":[]}");
        Constructor<DataEventBuffer> buffer = DataEventBuffer.class.getDeclaredConstructor(DataEvent[].class);
        buffer.setAccessible(true);
        Method handle = HomeActivity.class.getDeclaredMethod("handleDataEvents", DataEventBuffer.class);
        handle.setAccessible(true);
        handle.invoke(home, buffer.newInstance((Object) new DataEvent[] {
                event(2, "/data_fetch_data_on_launch", null),
                event(1, "/data_fetch_data_on_launch", data.toByteArray())}));

        assertEquals(View.GONE, home.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.noTripsView).getVisibility());
    }

    private static DataEvent event(final int type, String path, final byte[] data) {
        final Uri uri = new Uri.Builder().scheme("wear").path(path).build();
        return new DataEvent() {
            @Override
            public int getType() {
                return type;
            }

            @Override
            public DataItem getDataItem() {
                return new DataItem() {
                    @Override
                    public Uri getUri() {
                        return uri;
                    }

                    @Override
                    public byte[] getData() {
                        return data;
                    }
                };
            }
        };
    }
}
