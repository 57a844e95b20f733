/*
 * Forwards a click to TripSummaryActivity.handleCreateGroupTripClicked;
 * TripSummaryActivity_ViewBinding sets it on the tripTimelineCreateSharedTrip view.
 */
package com.dravavo.app.trips.summary;

import android.view.View;

import q4.b_2;

public final class CreateSharedTripClickListener extends b_2 {
    public final TripSummaryActivity activity;

    public CreateSharedTripClickListener(TripSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View _activity) {
        activity.handleCreateGroupTripClicked();
    }
}
