/*
 * A ButterKnife view holder whose seven TextView fields are filled by view id through the matching
 * _ViewBinding class. bind is final and ignores its FlightRecommendation, so this class sets no
 * text on those views.
 */
package com.dravavo.app.flight.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import recommendation.FlightRecommendation;

import adapter.BindableViewHolder;

public class FlightSearchRecommendationAdapter extends BindableViewHolder {

	@BindView(2131427965)
	TextView arrivalAirportCodeTextView;

	@BindView(2131427964)
	TextView arrivalAirportTextView;

	@BindView(2131427966)
	TextView arrowView;

	@BindView(2131427967)
	TextView cabinClassTextView;

	@BindView(2131427969)
	TextView dateTextView;

	@BindView(2131427971)
	TextView departureAirportCodeTextView;

	@BindView(2131427970)
	TextView departureAirportTextView;

	@Override
	public final void bind(FlightRecommendation flightRecommendation) {
		// Intentionally does nothing
	}

	public FlightSearchRecommendationAdapter(View view) {
		super(view);
	}
}
