/*
 * Forwards a click on the hotel loading cancel control to the activity's onCancelClicked; doClick
 * is reached through BaseClickListener and ignores which view was clicked.
 */
package com.dravavo.app.hotel.search;

import android.view.View;

import binding.BaseClickListener;

public final class HotelLoadingCancelListener extends BaseClickListener {

    public final HotelLoadingActivity hotelLoadingActivity;

    public HotelLoadingCancelListener(HotelLoadingActivity hotelLoadingActivity) {
        this.hotelLoadingActivity = hotelLoadingActivity;
    }

    @Override
    public final void doClick(View view) {
        hotelLoadingActivity.onCancelClicked();
    }
}
