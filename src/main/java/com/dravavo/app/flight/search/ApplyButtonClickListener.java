/*
 * Routes a click on the apply button to the flight search options activity by calling its
 * onApplyButtonClicked; the clicked view is not used.
 */
package com.dravavo.app.flight.search;

import android.view.View;

import viewbinding.ViewClickListener;

public final class ApplyButtonClickListener extends ViewClickListener {
    public final FlightSearchOptionsActivity activity;

    public ApplyButtonClickListener(FlightSearchOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onApplyButtonClicked();
    }
}
