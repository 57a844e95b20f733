/*
 * Fills and clears the view fields of one FlightSearchRecommendationAdapter. The constructor looks
 * up each of the seven required TextViews in the source view by id and stores it on the target,
 * and unbind releases them. Each lookup passes ViewUtils.ViewFinder a decoded description string
 * along with the id. unbind may run only once per binding.
 */
package com.dravavo.app.flight.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import text.decoding.EncodedStrings;

public class FlightSearchRecommendationAdapter_ViewBinding implements Unbinder {
	public FlightSearchRecommendationAdapter target;

	public FlightSearchRecommendationAdapter_ViewBinding(FlightSearchRecommendationAdapter target, View source) {
		this.target = target;
		// The date view is fetched with a single findRequiredViewAsType call, while the other six
		// use findRequiredView followed by castView with the same id and description.
		target.dateTextView = ViewUtils.ViewFinder.findRequiredViewAsType(source, 2131427969, EncodedStrings.decode("25667"), TextView.class);
		String departureAirportWho = EncodedStrings.decode("25668");
		target.departureAirportTextView = ViewUtils.ViewFinder.castView(ViewUtils.ViewFinder.findRequiredView(source, 2131427970, departureAirportWho), 2131427970, departureAirportWho, TextView.class);
		String arrivalAirportWho = EncodedStrings.decode("25669");
		target.arrivalAirportTextView = ViewUtils.ViewFinder.castView(ViewUtils.ViewFinder.findRequiredView(source, 2131427964, arrivalAirportWho), 2131427964, arrivalAirportWho, TextView.class);
		String departureAirportCodeWho = EncodedStrings.decode("25670");
		target.departureAirportCodeTextView = ViewUtils.ViewFinder.castView(ViewUtils.ViewFinder.findRequiredView(source, 2131427971, departureAirportCodeWho), 2131427971, departureAirportCodeWho, TextView.class);
		String arrivalAirportCodeWho = EncodedStrings.decode("25671");
		target.arrivalAirportCodeTextView = ViewUtils.ViewFinder.castView(ViewUtils.ViewFinder.findRequiredView(source, 2131427965, arrivalAirportCodeWho), 2131427965, arrivalAirportCodeWho, TextView.class);
		String cabinClassWho = EncodedStrings.decode("25672");
		target.cabinClassTextView = ViewUtils.ViewFinder.castView(ViewUtils.ViewFinder.findRequiredView(source, 2131427967, cabinClassWho), 2131427967, cabinClassWho, TextView.class);
		String arrowWho = EncodedStrings.decode("25673");
		target.arrowView = ViewUtils.ViewFinder.castView(ViewUtils.ViewFinder.findRequiredView(source, 2131427966, arrowWho), 2131427966, arrowWho, TextView.class);
	}

	@Override
	public final void unbind() {
		// The local copy lets this.target be cleared first, so a second unbind finds null and
		// throws IllegalStateException instead of touching the holder again.
		FlightSearchRecommendationAdapter target = this.target;
		if (target == null) throw new IllegalStateException(EncodedStrings.decode("25674"));
		this.target = null;
		// All seven fields are nulled, matching the seven assigned in the constructor.
		target.dateTextView = null;
		target.departureAirportTextView = null;
		target.arrivalAirportTextView = null;
		target.departureAirportCodeTextView = null;
		target.arrivalAirportCodeTextView = null;
		target.cabinClassTextView = null;
		target.arrowView = null;
	}
}
