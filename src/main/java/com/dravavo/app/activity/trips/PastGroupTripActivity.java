/*
 * Starts the same way as GroupTripActivity, with the metadata written under "extraGroupTrip"
 * through BundleUtils. Only createTripIntent differs: it sends each trip and its access mode to
 * PastTripSummaryActivity, whose own group trip link leads back here.
 */
package com.dravavo.app.activity.trips;

import android.content.Context;
import android.content.Intent;

import com.dravavo.app.entity.event.GroupTripMetadata;
import com.dravavo.app.entity.event.Trip;
import com.dravavo.app.entity.event.TripAccessMode;
import com.dravavo.common.util.BundleUtils;

/**
 * A past group trip, opened from the past trips list; its trips open in the past trip summary.
 */
public class PastGroupTripActivity extends BaseGroupTripActivity {

    public static Intent createIntent(Context context, GroupTripMetadata metadata) {
        Intent intent = new Intent(context, PastGroupTripActivity.class);
        BundleUtils.putToIntent(intent, "extraGroupTrip", metadata);
        return intent;
    }

    @Override
    protected Intent createTripIntent(Trip trip, TripAccessMode accessMode) {
        return PastTripSummaryActivity.createIntent(this, trip, accessMode);
    }
}
