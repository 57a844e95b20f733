/*
 * Click listener on the search traveler field. Each doClick from its debouncing base class is
 * forwarded to the invite activity's handleSearchTravelerClicked; the activity is held in a final
 * field.
 */
package com.dravavo.app.trips.sharedtrip;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class SharedTripInviteActivity_ViewBinding$SearchTravelerClickListener extends DebouncingClickListener {
    public final SharedTripInviteActivity target;

    public SharedTripInviteActivity_ViewBinding$SearchTravelerClickListener(SharedTripInviteActivity sharedTripInviteActivity) {
        this.target = sharedTripInviteActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.handleSearchTravelerClicked();
    }
}
