/*
 * Click listener for the trip map's book-again control: doClick, reached through
 * BaseClickListener, calls the activity's bookAgain and ignores which view was clicked.
 */
package com.dravavo.app.trips.list;

import android.view.View;

import binding.BaseClickListener;

public final class TripMapBookAgainListener extends BaseClickListener {

    public final TripMapActivity tripMapActivity;

    public TripMapBookAgainListener(TripMapActivity tripMapActivity) {
        this.tripMapActivity = tripMapActivity;
    }

    @Override
    public final void doClick(View view) {
        tripMapActivity.bookAgain();
    }
}
