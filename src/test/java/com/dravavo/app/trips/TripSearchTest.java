/*
 * Drives the trip search across three activities: TripListActivity opens TripSearchActivity for a
 * result, which can in turn open ArrangeeSearchActivity for a result. Results are not passed
 * between Robolectric controllers here, so open builds each next screen from the intent the
 * previous one started. returnResult then hands a finished screen's code and data back to the
 * screen below, in the same order the app would. After the last result, the assertions read
 * TripManager's filters and trips and the rows rendered in the trip RecyclerView.
 */
package com.dravavo.app.trips;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavo.app.R;
import com.dravavo.app.activity.trips.ArrangeeSearchActivity;
import com.dravavo.app.activity.trips.TripListActivity;
import com.dravavo.app.activity.trips.TripSearchActivity;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trip search from the list: an arranger finds a traveler and sees that traveler's trips. */
@RunWith(AppTestRunner.class)
@Config(application = DravavoApplication.class)
public class TripSearchTest {

    /**
     * A fresh test back end for each test; each test signs in its own account with Backend.signIn.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();

    /**
     * Returns the text of each bound row. Each poll measures and lays out the list at exactly 720
     * by 2000 pixels, until the adapter has bound at least one child. Only rows that fit in those
     * 2000 pixels are read.
     */
    private static List<String> rows(RecyclerView list, int textId) throws InterruptedException {
        Session.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
            return list.getChildCount() > 0;
        });
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without a view of textId makes findViewById return null, and the test fails
            // here.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The screen that the activity started for a result, built and shown. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Consumes the next start-for-result, so each screen's start can be opened only once.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private static void returnResult(Activity from, Activity to) {
        Intent result = shadowOf(from).getResultIntent();
        // The request intent names the finishing screen's class, which lets the receiving screen
        // match the result to its pending request. The result code and data are passed on
        // unchanged.
        shadowOf(to).receiveResult(new Intent(to, from.getClass()), shadowOf(from).getResultCode(), result);
    }

    @Test
    public void anArrangerFindsATravelerAndSeesTheirTrips() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), backend, "sofia.lind", "Skarg-7305");
        TripListActivity list = Robolectric.buildActivity(TripListActivity.class).setup().get();
        // A RoboMenuItem carrying only the search id reaches the handler without an inflated menu.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.tripListSearch));
        TripSearchActivity search = open(list, TripSearchActivity.class);
        // The signed-in account is an arranger, so the traveler search is visible. The next test
        // shows it GONE for a non-arranger.
        assertEquals(View.VISIBLE, search.findViewById(R.id.travelerSearchContainer).getVisibility());

        search.findViewById(R.id.searchTraveler).performClick();
        ArrangeeSearchActivity travelers = open(search, ArrangeeSearchActivity.class);
        RecyclerView found = travelers.findViewById(R.id.searchSuggestionsRecyclerView);
        // Sofia's arrangees first, then those matching what she types.
        assertEquals(List.of("Anna Berg", "Lukas Meyer"), rows(found, android.R.id.text1));
        ((EditText) travelers.findViewById(R.id.searchSuggestionsInput)).setText("luk");
        // Filtering by the typed text happens asynchronously, so the test waits for exactly one
        // item. Otherwise rows() could still read the earlier two.
        Session.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Lukas Meyer"), rows(found, android.R.id.text1));
        // Tapping the row picks that traveler and must finish the picker, which leaves its choice
        // as the result.
        found.getChildAt(0).performClick();
        assertTrue(travelers.isFinishing());

        // The picker's result must reach the search screen before the search button is pressed, so
        // that the search includes the chosen traveler.
        returnResult(travelers, search);
        search.findViewById(R.id.tripsSearchButton).performClick();
        assertTrue(search.isFinishing());
        returnResult(search, list);

        // The list loads again for Lukas: his current trips.
        TripManager tripManager = DravavoApplication.getComponent().getTripManager();
        // After the search there is exactly one filter, keyed "Traveler100102", and nothing from
        // before remains.
        assertEquals(List.of("Traveler100102"), new ArrayList<>(tripManager.tripFilters.keySet()));
        RecyclerView trips = list.findViewById(R.id.currentTripsRecyclerView);
        // The list reloads asynchronously under the new filter. The test waits until no refresh is
        // running and the manager's trips include T-5105.
        Session.await(() -> !tripManager.refreshing.get() && tripManager.trips != null
                && tripManager.trips.getTrips().stream().anyMatch(t -> "T-5105".equals(t.getId())));
        List<String> titles = rows(trips, R.id.tripItemTitle);
        // The chosen traveler's trip is listed, and a trip that belongs to the signed-in
        // arranger's own traveler is not. The joined titles serve as the failure message.
        assertTrue(titles.toString(), titles.contains("Munich supplier audit"));
        assertFalse(titles.contains("Oslo sales visit"));
    }

    @Test
    public void aTripNameSearchKeepsOnlyTheTripsOfThatName() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), backend, "anna.berg", "Fjord-2031");
        TripListActivity list = Robolectric.buildActivity(TripListActivity.class).setup().get();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.tripListSearch));
        TripSearchActivity search = open(list, TripSearchActivity.class);
        // Not an arranger: no traveler search.
        assertEquals(View.GONE, search.findViewById(R.id.travelerSearchContainer).getVisibility());

        ((Spinner) search.findViewById(R.id.otherSearchSpinner)).setSelection(TripSearchActivity.SearchField.TRIP_NAME.ordinal());
        // Spinner selection is delivered through the main looper. Idling lets the selection take
        // effect before the criteria are typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.searchCriteria)).setText("Hamburg");
        search.findViewById(R.id.tripsSearchButton).performClick();
        // The search screen's result goes to the list without opening a traveler picker first.
        returnResult(search, list);

        RecyclerView trips = list.findViewById(R.id.currentTripsRecyclerView);
        TripManager tripManager = DravavoApplication.getComponent().getTripManager();
        // Two waits: first the manager must have settled with filtered trips, then the adapter
        // must show exactly two rows.
        Session.await(() -> !tripManager.refreshing.get() && tripManager.filteredTrips != null);
        Session.await(() -> trips.getAdapter() != null && trips.getAdapter().getItemCount() == 2);
        // Both titles are kept, and the second only starts with the typed text, so a name is kept
        // when it starts with the search text, not only when it equals it.
        assertEquals(List.of("Hamburg trade fair", "Hamburg trade fair team"), rows(trips, R.id.tripItemTitle));
    }

    @Test
    public void aSearchWithNothingToSearchByStaysOpen() throws Exception {
        Backend.signIn(RuntimeEnvironment.getApplication(), backend, "anna.berg", "Fjord-2031");
        // An empty LinkedHashMap opens the search with no filters set.
        Intent intent = TripSearchActivity.createIntent(RuntimeEnvironment.getApplication(), new java.util.LinkedHashMap<>());
        TripSearchActivity search = Robolectric.buildActivity(TripSearchActivity.class, intent).setup().get();
        search.findViewById(R.id.tripsSearchButton).performClick();
        // With no criteria given, pressing search must leave the screen open.
        assertFalse(search.isFinishing());
        // The toast is shown through the looper, so the test idles before reading it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(search.getString(R.string.select_search_filter), ShadowToast.getTextOfLatestToast());
    }
}
