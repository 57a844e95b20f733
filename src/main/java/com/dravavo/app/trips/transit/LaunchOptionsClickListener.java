package com.dravavo.app.trips.transit;

import android.view.View;

import q4.b_2;

/**
 * Starts the transit options screen when the find-options button is clicked.
 */
public final class LaunchOptionsClickListener extends b_2 {
    public final TransitLocationPickerActivity activity;

    public LaunchOptionsClickListener(TransitLocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override public final void a(View _activity) {
        // The clicked view is not used.
        activity.launchTransitOptions();
    }
}
