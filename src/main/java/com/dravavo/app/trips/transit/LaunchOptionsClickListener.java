/*
 * Forwards clicks on the find-options button to
 * TransitLocationPickerActivity.launchTransitOptions. ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks, so they never reach doClick.
 */
package com.dravavo.app.trips.transit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LaunchOptionsClickListener extends DebouncingOnClickListener {
    public final TransitLocationPickerActivity activity;

    public LaunchOptionsClickListener(TransitLocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.launchTransitOptions();
    }
}
