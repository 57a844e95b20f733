/*
 * Forwards a click on the hotel results floating action button to
 * HotelResultsActivity.onHotelResultsFABClick; the clicked view is not used.
 */
package com.dravavo.app.hotel.results;

import android.view.View;

import binding.BaseClickListener;

public final class FabClickListener extends BaseClickListener {
    public final HotelResultsActivity activity;

    public FabClickListener(HotelResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onHotelResultsFABClick();
    }
}
