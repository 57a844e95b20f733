/*
 * Every tap calls the adapter's expand and keeps no state of its own, so any switching between
 * open and closed is up to that method.
 */
package com.dravavo.app.ui.viewadapter;

import android.view.View;

/**
 * A tap on the price banner expands its price lines, or collapses them.
 */
class PricingToggleClickListener implements View.OnClickListener {

    private final FlightPricingBannerViewAdapter adapter;

    PricingToggleClickListener(FlightPricingBannerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.expand();
    }
}
