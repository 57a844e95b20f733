/*
 * Assigns the nine bound views of a FlightPricingBannerViewAdapter from its banner view and clears
 * the same nine on unbind. Seven lookups are typed as TextView, ProgressBar or LinearLayout and
 * fail if the view has another type. moreFaresView and totalPriceDivider are fetched as plain
 * Views, so any view type with those ids is accepted. The seven PriceLineView rows are not set
 * here; the adapter's constructor finds them itself after binding.
 */
package com.dravavo.app.ui.viewadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravavo.app.R;

public class FlightPricingBannerViewAdapter_ViewBinding implements Unbinder {
    private FlightPricingBannerViewAdapter target;

    @UiThread
    public FlightPricingBannerViewAdapter_ViewBinding(FlightPricingBannerViewAdapter target, View source) {
        this.target = target;

		// Package-private fields such as errorPricingFlightIndicator can be assigned here because
		// this class is in the same package as the adapter.
		target.outboundTitleTextView = Utils.findRequiredViewAsType(source, R.id.flightPricingBanner_textView_outboundTitle, "field 'outboundTitleTextView'", TextView.class);
		target.inboundTitleTextView = Utils.findRequiredViewAsType(source, R.id.flightPricingBanner_textView_inboundTitle, "field 'inboundTitleTextView'", TextView.class);
		target.errorPricingFlightIndicator = Utils.findRequiredViewAsType(source, R.id.flightPricingBanner_textView_errorPricingFlightIndicator, "field 'errorPricingFlightIndicator'", TextView.class);
		target.totalPriceDisplayTextView = Utils.findRequiredViewAsType(source, R.id.flightPricingBanner_textView_totalPriceDisplay, "field 'totalPriceDisplayTextView'", TextView.class);
		target.loadingPriceSpinner = Utils.findRequiredViewAsType(source, R.id.flightPricingBanner_progressBar_loadingPrice, "field 'loadingPriceSpinner'", ProgressBar.class);
		target.expandFlightPricingTextView = Utils.findRequiredViewAsType(source, R.id.expandFlightPricing, "field 'expandFlightPricingTextView'", TextView.class);
		target.taxesOnFeesContainer = Utils.findRequiredViewAsType(source, R.id.flightPricingBanner_layout_taxesOnFeesContainer, "field 'taxesOnFeesContainer'", LinearLayout.class);
		// Unlike the typed lookups above, this one does no cast, so it cannot fail on view type,
		// only on a missing id.
		target.moreFaresView = Utils.findRequiredView(source, R.id.moreFares, "field 'moreFaresView'");
		// The totalPriceDivider id is stored in totalPriceDivider. Only the id has to match the
		// layout.
		target.totalPriceDivider = Utils.findRequiredView(source, R.id.totalPriceDivider, "field 'totalPriceDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightPricingBannerViewAdapter target = this.target;
        // Target is already null after one unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		// Only the ButterKnife-bound fields are cleared. The adapter's PriceLineView rows and
		// listeners keep their references.
		target.outboundTitleTextView = null;
		target.inboundTitleTextView = null;
		target.errorPricingFlightIndicator = null;
		target.totalPriceDisplayTextView = null;
		target.loadingPriceSpinner = null;
		target.expandFlightPricingTextView = null;
		target.taxesOnFeesContainer = null;
		target.moreFaresView = null;
		target.totalPriceDivider = null;
	}
}
