/*
 * Hands the clicks it receives through its DebouncingClickListener base to the options fragment's
 * onTravelerRemoveClicked, which notifies the listener with the traveler and then dismisses.
 */
package com.dravavo.app.trips.sharedtrip;

import viewbinding.DebouncingClickListener;

import android.view.View;

public final class TravelerRemoveClickListener extends DebouncingClickListener {

    public final SharedTripTravelerOptionsDialogFragment fragment;

    public TravelerRemoveClickListener(SharedTripTravelerOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onTravelerRemoveClicked();
    }
}
