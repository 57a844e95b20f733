/*
 * Shows the events of one trip group in a GridViewPager. It parses the trips JSON from the intent
 * and picks the group by index. After the first layout it moves the pager to the requested event.
 * PageChangeListener reports the action-screen analytics state once per activity instance, the
 * first time a column past the first is reached.
 */
package com.dravavo.app.wear.activity;

import android.os.Bundle;
import android.support.wearable.view.GridViewPager;
import android.view.View;

import com.adobe.mobile.Analytics;
import com.dravavo.app.R;
import com.dravavo.app.wear.adapter.TripEventPagerAdapter;
import com.dravavo.common.model.WearEvent;
import com.dravavo.common.model.WearTripGroup;
import com.dravavo.common.model.WearTrips;
import com.dravavo.common.util.BundleUtils;
import com.dravavo.common.util.CollectionUtils;

import java.io.IOException;
import java.util.List;

public class TripEventsActivity extends BaseActivity {

    /**
     * Per-instance flag so the action-screen state is tracked only once per screen.
     */
    private boolean actionScreenShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.trip_events_activity);

        String tripsJson = getIntent().getStringExtra("extraTripsJson");
        // Both indexes default to 0, the first group and its first event.
        int groupIndex = getIntent().getIntExtra("extraTripGroupIndex", 0);
        final int eventIndex = getIntent().getIntExtra("extraTripEventIndex", 0);

        if (CollectionUtils.isNotEmpty(tripsJson)) {
            try {
                final WearTrips trips = BundleUtils.fromJson(tripsJson, WearTrips.class);
                // The group index must be in range; only IOException is caught, so a bad index
                // ends the activity with an exception.
                final WearTripGroup group = trips.getGroups().get(groupIndex);
                final List<WearEvent> events = group.getEvents();

                final GridViewPager pager = findViewById(R.id.pager);
                pager.setAdapter(new TripEventPagerAdapter(this, events));

                Analytics.trackState("WatchApp.TripDetails", null);

                // Only the upper bound is checked; for example, index 3 with 5 events positions
                // the pager, while index 5 does not.
                if (eventIndex < events.size()) {
                    // The call on pager waits until the pager has been laid out, then the listener
                    // removes itself so it runs only once.
                    pager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            pager.a(eventIndex, 0, false);
                            pager.removeOnLayoutChangeListener(this);
                        }
                    });
                }

                pager.setOnPageChangeListener(new PageChangeListener());

            } catch (IOException e) {
                timber.log.Timber.e(e, "Failed to deserialize WearTrips json");
            }
        }
    }

    private final class PageChangeListener implements GridViewPager.e {

        @Override
        public final void a(int verticalPos, int horizontalPos, float verticalOffset,
                            float horizontalOffset) {
            // The first call with horizontalPos above 0 records the state; the flag stops later
            // calls from repeating it.
            if (horizontalPos > 0 && !actionScreenShown) {
                trackState("WatchApp.TripDetailsActionScreen");
                actionScreenShown = true;
            }
        }

        @Override
        public final void a(int verticalPos, int horizontalPos) {
        }

        @Override
        public final void a(int state) {
        }

    }
}
