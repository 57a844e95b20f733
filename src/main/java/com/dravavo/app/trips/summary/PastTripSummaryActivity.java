/*
 * Summary screen for a past trip, built on TripSummaryActivity with a fixed screen name and
 * toolbar title. Its shared-trip link opens PastSharedTripActivity with the current trip's group
 * metadata. createIntent stores the full trip in the trip cache of the dependency graph and puts
 * only its id, a fixed decoded value and the access mode into the intent. The lifecycle overrides
 * report to ActivityLifecycleHooks.
 */
package com.dravavo.app.trips.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.IntentExtras;

import com.dravavo.app.trips.model.response.event.SharedTripMetadata;
import com.dravavo.app.trips.model.response.event.Trip;
import com.dravavo.app.trips.model.response.event.TripAccessMode;
import com.dravavo.app.trips.sharedtrip.PastSharedTripActivity;

import runtime.hooks.ActivityLifecycleHooks;
import runtime.strings.EncodedStrings;

import shared.platform.core.injection.DependencyGraph;

public class PastTripSummaryActivity extends TripSummaryActivity {
    public static Intent createIntent(Context context, Trip trip, TripAccessMode tripAccessMode) {
        // The trip goes into the cache before the intent is built, so it is already cached when
        // the activity is started and the intent carries only its id.
        DependencyGraph.from(context).tripCache.get().store(trip);
        Intent intent = new Intent(context, PastTripSummaryActivity.class);
        intent.putExtra(EncodedStrings.decode("45830"), trip.getId());
        intent.putExtra(EncodedStrings.decode("45831"), EncodedStrings.decode("45832"));
        intent.putExtra(EncodedStrings.decode("45833"), tripAccessMode);
        return intent;
    }

    @Override
    public final String getScreenName() {
        return EncodedStrings.decode("45835");
    }

    @Override
    public final String getToolbarTitle() {
        return EncodedStrings.decode("45836");
    }

    @Override
    public final void openSharedTrip() {
        SharedTripMetadata metadata = this.currentTrip.getGroupTripMetadata();
        Intent intent = new Intent(this, PastSharedTripActivity.class);

        IntentExtras.putInIntent(intent,
                EncodedStrings.decode("45834"),
                metadata);

        // With CLEAR_TOP and SINGLE_TOP, if PastSharedTripActivity is already in the task, the
        // activities above it are finished and that instance receives the intent rather than a new
        // one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The hook runs after super.onCreate, while the pause and resume hooks run before their
        // super calls.
        ActivityLifecycleHooks.onActivityCreated(this, bundle);
    }

    @Override
    public void onPause() {
        ActivityLifecycleHooks.onActivityPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityLifecycleHooks.onActivityResumed(this);
        super.onResume();
    }
}
