/*
 * Keeps one list fragment at a time in tripListContainer. Selecting a tab calls showTab, which
 * swaps in a new fragment; for the past tab it also starts the past-trips request when tripManager
 * has neither a response nor a request in flight. CurrentTripListFragment reports back through
 * onListUpdated, which rebuilds the options menu and opens the pending trip. Search results come
 * back through onActivityResult and are set on tripManager as its filters. The map entry runs the
 * same past-trips check before opening TripMapActivity.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.android.volley.VolleyError;

import androidx.fragment.app.Fragment;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseNavigationActivity;
import com.dravavo.app.activity.fragment.trip.CurrentTripListFragment;
import com.dravavo.app.activity.fragment.trip.PastTripListFragment;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.app.entity.event.TripsResponse;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.TripManager;
import com.dravavo.app.ui.filter.TripFilter;
import com.dravavo.common.util.BundleUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;

/**
 * The traveler's trips: the current and upcoming trips (CurrentTripListFragment) and the past
 * ones (PastTripListFragment) under two tabs; its Search opens the trip search (TripSearchActivity),
 * whose filters the lists then show. Started with a trip id (extra "tripId", as the home's
 * trip cards do), it opens that trip's summary once the current trips are loaded.
 */
public class TripListActivity extends BaseNavigationActivity implements CurrentTripListFragment.UpdateListener {

    private static final String EXTRA_TRIP_ID = "tripId";
    private static final String EXTRA_TAB = "extraSelectedTab";
    /**
     * Request code that onActivityResult matches to know a result comes from the trip search.
     */
    private static final int REQ_TRIP_SEARCH = 100;

    private TripManager tripManager;
    private TabLayout tabLayout;
    /** The trip whose summary opens once the trips are loaded; null when none is asked for. */
    private String pendingTripId;

    /** The trip list, opening the summary of the trip of the id once loaded (none when null). */
    public static Intent createIntent(Context context, String tripId) {
        return new Intent(context, TripListActivity.class).putExtra(EXTRA_TRIP_ID, tripId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_list);
        setTitle(getString(R.string.trips_title));
        tripManager = DravavoApplication.getComponent(this).getTripManager();
        // Read only on a fresh start. After recreation it is null, so the same intent does not
        // open the summary a second time.
        pendingTripId = savedInstanceState == null ? getIntent().getStringExtra(EXTRA_TRIP_ID) : null;

        tabLayout = findViewById(R.id.tripListTabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.trips_tab_current));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.trips_tab_past));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The first tab added is already selected, so selecting it again fires onTabReselected,
        // not onTabSelected; a fresh start therefore calls showTab(0) itself. On recreation the
        // fragment manager restores the shown list, and selectTab calls showTab only when the
        // saved tab is the past one.
        int tab = savedInstanceState != null ? savedInstanceState.getInt(EXTRA_TAB) : 0;
        if (savedInstanceState == null) {
            showTab(0);
        }
        tabLayout.selectTab(tabLayout.getTabAt(tab));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TAB, tabLayout.getSelectedTabPosition());
    }

    @Override
    public int getNavigationItemId() {
        return 1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trip_list, menu);
        // The map entry shows when the trips have a hotel to put on the map.
        if (!tripManager.getHotelEvents().isEmpty()) {
            getMenuInflater().inflate(R.menu.trip_menu_list_view, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tripListSearch) {
            // The current filters go to the search screen, and its results come back under
            // REQ_TRIP_SEARCH.
            startActivityForResult(TripSearchActivity.createIntent(this, tripManager.tripFilters), REQ_TRIP_SEARCH);
            return true;
        }
        if (item.getItemId() == R.id.trip_map_view) {
            openMapScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The trip search's filters: the lists load again with them. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one that returns no data, leaves the filters as they were.
        if (requestCode == REQ_TRIP_SEARCH && resultCode == RESULT_OK && data != null) {
            tripManager.setFilters(BundleUtils.get(data, "extraTripFilters",
                    new TypeReference<LinkedHashMap<String, TripFilter>>() {}));
        }
    }

    /**
     * The hotels of the current and past trips on the map; the past trips load first when their
     * tab has not loaded them (the map then shows what there is).
     */
    private void openMapScreen() {
        // When the past trips are loaded or still loading, no second request starts, and the map
        // opens with what tripManager holds now.
        if (tripManager.pastTripsResponse != null || tripManager.pastTripsLoading.get()) {
            startActivity(TripMapActivity.createIntent(this));
            return;
        }
        // The map opens whether this request succeeds or fails.
        tripManager.requestPastTrips(new ResponseCallback2<TripsResponse>() {
            @Override
            public void onSuccess(TripsResponse response) {
                startActivity(TripMapActivity.createIntent(TripListActivity.this));
            }

            @Override
            protected void onFailure(VolleyError error) {
                startActivity(TripMapActivity.createIntent(TripListActivity.this));
            }
        }, true);
    }

    /** The current trips (0) or the past trips (1). */
    private void showTab(int position) {
        // The past trips are first loaded here; the past list shows them as they come.
        if (position == 1 && tripManager.pastTripsResponse == null && !tripManager.pastTripsLoading.get()) {
            // Selecting the past tab again while the request is in flight starts no new request.
            tripManager.requestPastTrips(null, true);
        }
        Fragment list = position == 0 ? CurrentTripListFragment.newInstance() : PastTripListFragment.newInstance();
        // commitNow applies the swap at once instead of queueing it, so the new list is in place
        // when showTab returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.tripListContainer, list).commitNow();
    }

    /**
     * The current trips are shown: a trip asked for by id opens when it is among them, as the
     * traveler's own trip or as an arranger's.
     */
    @Override
    public void onListUpdated() {
        // Rebuilds the menu so the map entry follows the hotel events of the trips just loaded.
        invalidateOptionsMenu();
        // pendingTripId is cleared only once the trip is found. Later updates keep looking until
        // the trip appears, and it opens at most once; the mode is TRAVELER when the signed-in
        // user is among its travelers, and ARRANGER otherwise.
        Trip trip = pendingTripId == null ? null : tripManager.getTrip(pendingTripId);
        if (trip != null) {
            pendingTripId = null;
            TripAccessMode mode = trip.containsTraveler(userSession.getUser().getUserId())
                    ? TripAccessMode.TRAVELER : TripAccessMode.ARRANGER;
            startActivity(TripSummaryActivity.createIntent(this, trip, mode));
        }
    }
}
