/*
 * Hands the clicks it receives through its DebouncingClickListener base to the options fragment's
 * onRemoveTripClicked, which notifies the listener and then dismisses the sheet.
 */
package com.dravavo.app.trips.sharedtrip;

import viewbinding.DebouncingClickListener;

import android.view.View;

public final class RemoveTripClickListener extends DebouncingClickListener {

    public final SharedTripTravelerOptionsDialogFragment fragment;

    public RemoveTripClickListener(SharedTripTravelerOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onRemoveTripClicked();
    }
}
