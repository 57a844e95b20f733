/*
 * Click listener for the trip map's view-trip control: doClick, reached through BaseClickListener,
 * calls the activity's viewInTrips and ignores which view was clicked.
 */
package com.dravavo.app.trips.list;

import android.view.View;

import binding.BaseClickListener;

public final class TripMapViewInTripsListener extends BaseClickListener {

    public final TripMapActivity tripMapActivity;

    public TripMapViewInTripsListener(TripMapActivity tripMapActivity) {
        this.tripMapActivity = tripMapActivity;
    }

    @Override
    public final void doClick(View view) {
        tripMapActivity.viewInTrips();
    }
}
