/*
 * Checks the trip list screen against a local back end: which trips the current and past tabs show
 * and in what order, the empty state, the failure message, and which summary each row or incoming
 * intent opens. Each test signs in through signIn before building TripListActivity, because the
 * trips load asynchronously for whoever is signed in at setup. The tests then wait with awaitRows
 * or Session.await. awaitRows forces a measure and layout on every poll, because a RecyclerView
 * only creates child rows during layout and Robolectric does no layout pass on its own.
 */
package com.dravavo.app.trips;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.PastTripSummaryActivity;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripSummaryActivity;
import com.dravavo.app.entity.event.BaseTrip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.app.ui.listadapter.TripListAdapter2;
import com.dravavo.common.model.TripEventType;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trip list's current and past trips, its empty state and error, and a trip's summary. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripListTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();

    private void signIn(String user, String password) throws Exception {
        // Signs in against this test's own back end instance. It must run before the activity is
        // built so that the first load uses that account.
        Backend.signIn(RuntimeEnvironment.getApplication(), backend, user, password);
    }

    private static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's items, not the views, so the order checked is the adapter's and does
        // not depend on which rows are laid out.
        for (BaseTrip trip : ((TripListAdapter2) list.getAdapter()).items) {
            titles.add(trip.getName());
        }
        return titles;
    }

    private static RecyclerView awaitRows(TripListActivity screen, int listId) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        Session.await(() -> {
            // A fixed exact size of 720 by 2000 pixels leaves room for the few expected rows to be
            // bound, which the later getChildAt calls rely on.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            // The wait ends once at least one row exists. Because the adapter fills all its items
            // at once, the title check that follows sees the full list.
            return list.getChildCount() > 0;
        });
        return list;
    }

    @Test
    public void theCurrentTripsListAndATripOpensItsSummary() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        TripListActivity screen = Robolectric.buildActivity(TripListActivity.class).setup().get();
        RecyclerView list = awaitRows(screen, R.id.currentTripsRecyclerView);
        // Anna's current and upcoming trips, soonest first, and the group trip she is on (Helsinki's
        // hotel is only reserved: not shown).
        assertEquals(List.of("Oslo sales visit", "Hamburg trade fair", "Hamburg trade fair team"), rowTitles(list));
        assertEquals("Oslo sales visit", ((TextView) list.getChildAt(0).findViewById(R.id.tripItemTitle)).getText().toString());
        // The group trip's row shows its trips.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.noTripsBooked).getVisibility());

        // Tapping the first row, the trip under way, must start its summary in traveller mode.
        list.getChildAt(0).performClick();
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(TripAccessMode.TRAVELER, summary.getSerializableExtra("extraTripAccessMode"));

        TripSummaryActivity trip = Robolectric.buildActivity(TripSummaryActivity.class, summary).setup().get();
        // Idling the main looper runs the summary's posted work, so its title, traveller and cards
        // are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Oslo sales visit", trip.getTitle().toString());
        assertEquals("Anna Berg", ((TextView) trip.findViewById(R.id.tripTimelineTraveler)).getText().toString());
        TextView card = trip.findViewById(R.id.tripCardTitle);
        // The trip's first card is its hotel, the same first event the manager tests check.
        assertEquals("Hotel Bristol", card.getText().toString());
    }

    @Test
    public void thePastTabListsThePastTripsLatestFirst() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        TripListActivity screen = Robolectric.buildActivity(TripListActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tripListTabs);
        // Index 1 is the past tab, whose trips appear in their own RecyclerView.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView list = awaitRows(screen, R.id.pastTripsRecyclerView);
        assertEquals(List.of("Stockholm workshop", "Copenhagen kick-off"), rowTitles(list));

        list.getChildAt(0).performClick();
        Intent summary = shadowOf(screen).getNextStartedActivity();
        // Past trips open a different summary activity from current trips.
        assertEquals(PastTripSummaryActivity.class.getName(), summary.getComponent().getClassName());
    }

    @Test
    public void aTravelerWithoutTripsSeesTheEmptyState() throws Exception {
        // Erik of Nordlys Travel (one of two accounts of that name) has no trips.
        signIn("erik.holm&gpid=4101", "Vinter-5520");
        TripListActivity screen = Robolectric.buildActivity(TripListActivity.class).setup().get();
        View empty = screen.findViewById(R.id.noTripsContainer);
        // The empty state is polled for and not asserted at once, because it only appears after
        // the load answers. The list itself must then be hidden.
        Session.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.currentTripsRecyclerView).getVisibility());
    }

    @Test
    public void aFailedLoadSaysSoAndStopsTheSpinner() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        // Stopping the back end after sign-in means only the trip load fails.
        backend.stop();
        TripListActivity screen = Robolectric.buildActivity(TripListActivity.class).setup().get();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout spinner = screen.findViewById(R.id.currentTripsSwipeRefreshLayout);
        // Waiting for the spinner to stop checks that the refresh indicator is cleared on failure
        // too. The snackbar is then found by the material library's own text id.
        Session.await(() -> !spinner.isRefreshing());
        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.trips_msg_refreshFailed), message.getText().toString());
    }

    @Test
    public void aTripAskedForByIdOpensOnceTheTripsAreLoaded() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        // A tripId extra asks the list to open that trip. The summary only starts once the trips
        // have loaded, hence awaitStarted instead of reading the next started activity at once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripListActivity.class).putExtra("tripId", "T-5102");
        TripListActivity screen = Robolectric.buildActivity(TripListActivity.class, intent).setup().get();
        Intent summary = Session.awaitStarted(screen);
        assertEquals(TripSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The incoming key is tripId and the outgoing key is extraTripId.
        assertEquals("T-5102", summary.getStringExtra("extraTripId"));
    }

    @Test
    public void anEventOfNoLoadedTripLeadsToTheTripList() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        // Nothing is loaded yet: the watch's tap on an event opens the list instead.
        Intent intent = TripSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), TripEventType.HOTEL, "BRS-1",
                100101, TripAccessMode.TRAVELER);
        // Called before any trips are loaded, createIntent finds no trip holding this event. It
        // therefore returns an intent for the list that carries no trip id, either without extras
        // or without that key.
        assertEquals(TripListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getExtras() == null || !intent.hasExtra("extraTripId"));
    }
}
