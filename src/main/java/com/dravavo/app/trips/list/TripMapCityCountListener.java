/*
 * Click listener for the trip map's city count layout: doClick, reached through BaseClickListener,
 * calls the activity's cityCountClicked and ignores which view was clicked.
 */
package com.dravavo.app.trips.list;

import android.view.View;

import binding.BaseClickListener;

public final class TripMapCityCountListener extends BaseClickListener {

    public final TripMapActivity tripMapActivity;

    public TripMapCityCountListener(TripMapActivity tripMapActivity) {
        this.tripMapActivity = tripMapActivity;
    }

    @Override
    public final void doClick(View view) {
        tripMapActivity.cityCountClicked();
    }
}
