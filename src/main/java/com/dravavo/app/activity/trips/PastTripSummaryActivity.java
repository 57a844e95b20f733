/*
 * Reuses TripSummaryActivity whole: createIntent takes the summary's intent, extras included, and
 * setClass retargets it to this class. openGroupTrip is the only behaviour that changes.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;

import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;

/**
 * The summary of a past trip, opened from the past trips list: the trip summary, whose group trip
 * link leads to the past group trip.
 */
public class PastTripSummaryActivity extends TripSummaryActivity {

    public static Intent createIntent(Context context, Trip trip, TripAccessMode mode) {
        return TripSummaryActivity.createIntent(context, trip, mode).setClass(context, PastTripSummaryActivity.class);
    }

    @Override
    protected void openGroupTrip() {
        Intent i = PastGroupTripActivity.createIntent(this, trip.getGroupTripMetadata());
        // CLEAR_TOP with SINGLE_TOP brings back a past group trip screen already in the task and
        // closes the screens above it, rather than stacking another one.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }
}
