/*
 * Forwards a tap to the adapter's moreFaresListener, which is read at each click, so it uses
 * whatever listener the adapter holds at that time.
 */
package com.dravavo.app.ui.viewadapter;

import android.view.View;

/**
 * A tap on the banner's "more fares" goes to its listener.
 */
public class MoreFaresClickListener implements View.OnClickListener {

    private final FlightPricingBannerViewAdapter adapter;

    public MoreFaresClickListener(FlightPricingBannerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.moreFaresListener.onMoreFaresClick();
    }
}
