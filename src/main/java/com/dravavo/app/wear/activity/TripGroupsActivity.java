/*
 * Lists trip groups parsed from the intent's trips JSON, adding a divider and then a
 * TripGroupWidget for each group to the container. Tapping a widget calls
 * WearNavigation.openTripEvent with the same JSON, that group's index and event 0.
 */
package com.dravavo.app.wear.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.mobile.Analytics;
import com.dravavo.app.R;
import com.dravavo.app.wear.navigation.WearNavigation;
import com.dravavo.app.wear.widget.TripGroupWidget;
import com.dravavo.common.model.WearTripGroup;
import com.dravavo.common.model.WearTrips;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.io.IOException;
import java.util.List;

public class TripGroupsActivity extends BaseActivity {

    @BindView(R.id.tripGroupItemContainer)
    ViewGroup tripGroupItemContainer;

    private WearTrips trips;
    /**
     * Kept as a field so every click listener passes on the same raw JSON.
     */
    String tripsJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trips_activity);

        ButterKnife.bind(this);

        tripsJson = getIntent().getStringExtra("extraTripsJson");

        if (CollectionUtils.isNotEmpty(tripsJson)) {
            try {
                trips = BundleUtils.fromJson(tripsJson, WearTrips.class);

                if (trips != null) {
                    List<WearTripGroup> groups = trips.getGroups();
                    if (CollectionUtils.isNotEmpty(groups)) {
                        for (int i = 0 ; i < groups.size() ; i++) {
                            // A final copy of i is captured so each widget's listener keeps its
                            // own index.
                            final int groupIndex = i;
                            WearTripGroup group = groups.get(i);
                            TripGroupWidget tripGroupItem = new TripGroupWidget(this, group);
                            tripGroupItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WearNavigation.openTripEvent(TripGroupsActivity.this,
                                            tripsJson, groupIndex, 0);
                                }
                            });
                            // Inflating with a root attaches the divider to the container, so each
                            // group, including the first, gets a divider before it.
                            LayoutInflater.from(this).inflate(R.layout.trip_group_divider, tripGroupItemContainer);
                            tripGroupItemContainer.addView(tripGroupItem);
                        }
                    }
                    // Tracked whenever parsing yields trips, even if the group list is empty.
                    Analytics.trackState("WatchApp.TripGroupsScreen", null);
                }
            } catch (IOException e) {
                timber.log.Timber.e(e, "Failed to deserialize WearTrips json");
            }
        }
    }
}
