/*
 * Forwards a click to TripSummaryActivity.handleTravelersClicked, ignoring the clicked view;
 * TripSummaryActivity_ViewBinding sets it on the tripTimelineTravelersLink view.
 */
package com.dravavo.app.trips.summary;

import android.view.View;

import q4.b_2;

public final class TravelersClickListener extends b_2 {
    public final TripSummaryActivity activity;

    public TravelersClickListener(TripSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View _activity) {
        activity.handleTravelersClicked();
    }
}
