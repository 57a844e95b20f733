package com.dravavo.app.hotel;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.hotel.details.room.HotelRoomDetailsActivity;
import com.dravavo.app.hotel.results.HotelResultsActivity;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.eUuwo1.l739U2.HotelDetailsActivity;
import stubs.backend.BackendServer;

import static com.dravavo.app.notification.Session.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A hotel of the results: its details, its rooms (here all held back, so loaded as more rates) and a room's details. */
@RunWith(AppTestRunner.class)
public class HotelDetailsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer().start(0);
        Backend.pointAt(app, backend);
        DravavoApplication.initialize();
        Session.signIn(app, backend, "anna.berg", "Fjord-2031");
        DravavoApplication.getComponent().getAuthManager().initialize();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aResultOpensTheHotelItsRoomsAndARoom() throws Exception {
        HotelResultsActivity results = new HotelResultsTest().searchSeattle();
        RecyclerView hotels = results.findViewById(R.id.bottomSheet);
        assertEquals("Harbor View Grand", HotelResultsTest.hotelAt(hotels, 0));
        hotels.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent toDetails = shadowOf(results).getNextStartedActivity();
        HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, toDetails).setup().get();
        assertEquals("Harbor View Grand", ((TextView) details.findViewById(R.id.hotelName)).getText().toString());
        assertTrue(HotelResultsTest.shows(details.getWindow().getDecorView(), "Rooms"));

        RecyclerView rooms = details.findViewById(R.id.roomList);
        await(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 2);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 360, 4000);
        assertEquals("Other rates", ((TextView) rooms.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        rooms.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent toRoom = shadowOf(details).getNextStartedActivity();
        HotelRoomDetailsActivity room = Robolectric.buildActivity(HotelRoomDetailsActivity.class, toRoom).setup().get();
        assertEquals("Standard room, 1 queen bed, non-refundable",
                ((TextView) room.findViewById(R.id.rate_header_description)).getText().toString());
        assertEquals("Non-refundable", ((TextView) room.findViewById(R.id.hotel_rate_details_cancel_policy)).getText().toString());
    }
}
