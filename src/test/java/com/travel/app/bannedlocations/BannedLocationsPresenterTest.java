/*
 * Checks the banned-locations presenter with a recording view, then the real activity. The
 * presenter is built from a view model that holds a title, an optional description, origin,
 * destination, a search mode and a final boolean. attachView pushes the texts and locations to the
 * view. handleChangeSearch then either reopens the search in that mode or closes the screen. The
 * activity test starts the back end, builds the screen from its own intent, taps the button and
 * checks the intent that opens the search hub.
 */
package com.travel.app.bannedlocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import app.banned.presenters.BannedLocationsActivity;

import app.banned.presenters.BannedLocationsViewModel;
import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity;
import stubs.backend.BackendServer;

import unnamed.BannedLocationsView;
import unnamed.SearchFormTab;
import unnamed.SearchMode;

/** The banned-locations screen: what it shows, and where "Change search" goes. */
@RunWith(AppTestRunner.class)
public class BannedLocationsPresenterTest {

    /**
     * Each callback appends a label, so the list holds the calls in the order they were made.
     */
    static class View implements BannedLocationsView {
        final List<String> calls = new ArrayList<>();

        @Override public void showTitle(String text) { calls.add("title " + text); }
        @Override public void showDescription(String text) { calls.add("description " + text); }
        @Override public void showLocations(String origin, String destination) { calls.add(origin + " - " + destination); }
        @Override public void closeScreen() { calls.add("close"); }
        @Override public void openSearch(SearchMode lob) { calls.add("search " + lob); }
    }

    @Test
    public void showsTheBanAndReopensTheSearch() {
        BannedLocationsPresenter presenter = new BannedLocationsPresenter(new BannedLocationsViewModel(
                "Travel to Lyon is not allowed", null, "Paris", "Lyon", SearchMode.RAIL, false));
        View view = new View();
        presenter.attachView(view);
        presenter.handleChangeSearch();
        assertEquals(Arrays.asList("title Travel to Lyon is not allowed", "Paris - Lyon", "search RAIL"), view.calls);
    }

    @Test
    public void withOneEndMissingNoLocationsShowAndChangeSearchGoesBack() {
        BannedLocationsPresenter presenter = new BannedLocationsPresenter(new BannedLocationsViewModel(
                "Not allowed", "Ask your travel manager", null, "Lyon", SearchMode.HOTEL, true));
        View view = new View();
        presenter.attachView(view);
        presenter.handleChangeSearch();
        assertEquals(Arrays.asList("title Not allowed", "description Ask your travel manager", "close"), view.calls);
    }

    @Test
    public void changeSearchOpensTheSearchFormHubOnTheSearchsTab() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Started by hand and stopped in finally, so a failed assertion does not leave the server
        // running.
        BackendServer backend = Backend.start(app);
        try {
            BannedLocationsActivity banned = Robolectric.buildActivity(BannedLocationsActivity.class,
                    BannedLocationsActivity.createIntent(app, new BannedLocationsViewModel(
                            "Travel to Lyon is not allowed", null, "Paris", "Lyon", SearchMode.RAIL, false))).setup().get();
            banned.findViewById(R.id.changeSearchButton).performClick();
            Intent hub = shadowOf(banned).getNextStartedActivity();
            assertEquals(SearchFormActivity.class.getName(), hub.getComponent().getClassName());
            // RAIL mode opens the hub on the TRAINS tab, passed under the extra key "DWz".
            assertEquals(SearchFormTab.TRAINS, hub.getSerializableExtra("DWz"));
            // The flag brings a hub already in the task to the front instead of stacking a new
            // one, and the banned screen finishes itself.
            assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
            assertTrue(banned.isFinishing());
        } finally {
            backend.stop();
        }
    }
}
