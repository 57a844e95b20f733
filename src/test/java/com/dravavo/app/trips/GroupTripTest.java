/*
 * Tests the group trip's traveler rows and the traveler options sheet apart from the group trip
 * screen. Before each test, group trip G-7001 is fetched through the app's TripManager and a bare
 * Host activity is started. The tests then either place a GroupTripResultsAdapter in a
 * RecyclerView on Host or show a GroupTripTravelerOptionsDialogFragment on its fragment manager.
 * Host implements both listener interfaces and records every callback as a short string in asked,
 * so the assertions check exactly which requests the views made and in what order, not any
 * navigation.
 */
package com.dravavo.app.trips;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.activity.fragment.trip.GroupTripTravelerOptionsDialogFragment;
import com.dravavo.app.entity.event.GroupTrip;
import com.dravavo.app.entity.event.GroupTripTraveler;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.listadapter.GroupTripResultsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group trip's traveler rows and traveler options, for the group manager Anna. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class GroupTripTest {

    /** Hosts the group trip's views as the group trip screen does, and keeps what they ask for. */
    public static class Host extends AppCompatActivity implements GroupTripResultsAdapter.Listener,
            GroupTripTravelerOptionsDialogFragment.TravelerOptionsListener {
        /**
         * Each callback adds one entry, an action word plus the traveler's user id or the trip's
         * name. The tests compare the whole list, so a missing, extra or repeated callback fails
         * them.
         */
        final List<String> asked = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that inflated rows can resolve the app's
            // attributes; AppCompatActivity needs an AppCompat theme.
            setTheme(R.style.Theme_Dravavo);
            super.onCreate(savedInstanceState);
        }

        @Override public void onTripClicked(Trip trip, int position) { asked.add("trip " + trip.getName()); }
        @Override public void onTripImportRequested(GroupTripTraveler traveler) { asked.add("import " + traveler.getUserId()); }
        @Override public void onTravelerRemoveRequested(GroupTripTraveler traveler) { asked.add("remove " + traveler.getUserId()); }
        @Override public void onRemoveTripRequested(GroupTripTraveler traveler) { asked.add("remove trip " + traveler.getUserId()); }
        @Override public void onTravelerMoreClicked(GroupTripTraveler traveler) { asked.add("more " + traveler.getUserId()); }
        @Override public void onBookHotelClicked() { asked.add("hotel"); }
        @Override public void onBookFlightClicked() { asked.add("flight"); }
        @Override public void onBookRailClicked() { asked.add("rail"); }
    }

    /**
     * The rule signs in as the group manager, which decides the traveler order and which actions
     * are shown.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started("anna.berg", "Fjord-2031");
    private Host host;
    private GroupTrip groupTrip;

    @Before
    public void start() throws Exception {
        // The result holder is filled by fetchGroupTrip; done signals the answer, and response is
        // read only after the wait.
        TripManagerTest.Result<GroupTrip> result = new TripManagerTest.Result<>();
        DravavoApplication.getComponent().getTripManager().fetchGroupTrip("G-7001", result);
        Session.await(() -> result.done);
        groupTrip = result.response;
        // Host is built after the fetch, so every test can use groupTrip at once.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private RecyclerView showTravelers() {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // All three flags are passed as true, and host receives every row callback.
        list.setAdapter(new GroupTripResultsAdapter(groupTrip, true, true, true, host));
        // Setting the list as the content view attaches it to a window, so that layout binds its
        // rows.
        host.setContentView(list);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // Idles the main looper first, so adapter changes posted by a click are applied before
        // measuring. The 4000-pixel height leaves room for every row to be bound.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
    }

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void travelerRowsOpenTheirTrips() {
        RecyclerView list = showTravelers();
        // Anna first (the signed-in traveler), then Lukas with two trips, then Sofia with none.
        assertEquals(3, list.getAdapter().getItemCount());
        View anna = list.getChildAt(0);
        assertEquals("Anna Berg", text(anna, R.id.travelerName));
        anna.findViewById(R.id.groupTripHeaderContainer).performClick();
        // A traveler with one trip reports that trip directly on a header click, rather than
        // expanding.
        assertEquals(List.of("trip Hamburg trade fair"), host.asked);

        View lukas = list.getChildAt(1);
        assertEquals("2 trips", text(lukas, R.id.multipleTrips));
        // A traveler with two trips expands instead. Two trip rows are inserted after the header,
        // the count goes from 3 to 5, the trips sit at indexes 2 and 3, and the third traveler
        // moves to index 4.
        lukas.findViewById(R.id.groupTripHeaderContainer).performClick();
        // The list is laid out again so the inserted rows are bound before they are read.
        layOut(list);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Munich supplier audit", text(list.getChildAt(3), R.id.tripName));

        View sofia = list.getChildAt(4);
        assertEquals(View.VISIBLE, sofia.findViewById(R.id.noTrips).getVisibility());
        // Anna manages the group but neither is nor arranges for Sofia: no trip to add for her.
        assertEquals(View.GONE, sofia.findViewById(R.id.importTripButton).getVisibility());
        assertEquals(View.GONE, sofia.findViewById(R.id.moreButton).getVisibility());
    }

    private GroupTripTravelerOptionsDialogFragment showOptions(GroupTripTraveler traveler) {
        // The sheet gets the traveler, the group's number of managers and the group's own user,
        // which it uses to choose the actions it shows.
        GroupTripTravelerOptionsDialogFragment sheet = GroupTripTravelerOptionsDialogFragment.newInstance(traveler,
                groupTrip.getNumberOfGroupManagers(), groupTrip.getGroupTripUser());
        // show() commits the fragment transaction without running it at once; idling the looper
        // runs it, so getDialog() is no longer null.
        sheet.show(host.getSupportFragmentManager(), "options");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void managerRemovesAnotherTravelerFromTheOptions() {
        // Index 1 is a traveler other than the signed-in manager, so removing them is offered.
        GroupTripTravelerOptionsDialogFragment sheet = showOptions(groupTrip.getTravelers().get(1));
        View content = sheet.getDialog().findViewById(R.id.removeTravelerAction);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("Remove traveler", text(content, R.id.actionText));
        content.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one callback, carrying that traveler's user id.
        assertEquals(List.of("remove 100102"), host.asked);
        // The sheet dismisses itself after the action, so its tag no longer finds it.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("options"));
    }

    @Test
    public void soleManagerCannotLeaveTheGroup() {
        // Index 0 is the signed-in traveler, who is the only manager, so the action reads as
        // leaving but stays hidden.
        GroupTripTravelerOptionsDialogFragment sheet = showOptions(groupTrip.getTravelers().get(0));
        View remove = sheet.getDialog().findViewById(R.id.removeTravelerAction);
        assertEquals(View.GONE, remove.getVisibility());
        assertEquals("Leave group", text(remove, R.id.actionText));
        // Adding a trip is still offered for one's own row.
        assertTrue(sheet.getDialog().findViewById(R.id.importTripAction).getVisibility() == View.VISIBLE);
    }
}
