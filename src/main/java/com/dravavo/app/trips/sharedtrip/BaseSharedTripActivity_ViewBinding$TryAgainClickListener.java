/*
 * Click listener on the try-again view. Each doClick from its debouncing base class is forwarded
 * to the activity's onTryAgainViewClicked, which reloads the shared trip.
 */
package com.dravavo.app.trips.sharedtrip;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class BaseSharedTripActivity_ViewBinding$TryAgainClickListener extends DebouncingClickListener {
    public final BaseSharedTripActivity target;

    public BaseSharedTripActivity_ViewBinding$TryAgainClickListener(BaseSharedTripActivity baseSharedTripActivity) {
        this.target = baseSharedTripActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onTryAgainViewClicked();
    }
}
