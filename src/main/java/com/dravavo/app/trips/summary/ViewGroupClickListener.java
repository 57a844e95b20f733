package com.dravavo.app.trips.summary;

import android.view.View;

import q4.b_2;

/**
 * Forwards clicks on the group trip view to the activity.
 */
public final class ViewGroupClickListener extends b_2 {
    /**
     * Holds the activity strongly; the binding's unbind detaches this listener from the view.
     */
    public final TripSummaryActivity activity;

    public ViewGroupClickListener(TripSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View _activity) {
        // The clicked view is ignored; only the stored activity is used.
        activity.handleViewGroupClicked();
    }
}
