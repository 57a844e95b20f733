/*
 * Differs from PastGroupTripActivity only in where a trip opens: createTripIntent sends each trip,
 * with its access mode, to TripSummaryActivity.createGroupTripIntent. The metadata is written
 * under "extraGroupTrip" through BundleUtils, the same key PastGroupTripActivity writes.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;

import com.dravavo.app.entity.event.GroupTripMetadata;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.common.util.BundleUtils;

/**
 * A current group trip: its travelers and their trips; a trip opens in the trip summary's group
 * view.
 */
public class GroupTripActivity extends BaseGroupTripActivity {

    public static Intent createIntent(Context context, GroupTripMetadata metadata) {
        Intent intent = new Intent(context, GroupTripActivity.class);
        BundleUtils.putToIntent(intent, "extraGroupTrip", metadata);
        return intent;
    }

    @Override
    protected Intent createTripIntent(Trip trip, TripAccessMode accessMode) {
        return TripSummaryActivity.createGroupTripIntent(this, trip, accessMode);
    }
}
