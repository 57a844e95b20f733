/*
 * Displays one flight segment's fare class, fare labels and mini-rules text in four text views.
 * onCreate binds the views, takes the segment from the saved state when the activity is recreated
 * or from the launching intent otherwise, and fills the views once. onSaveInstanceState writes the
 * same segment back under the same key, so a recreated activity finds it.
 */
package com.dravavo.app.flight.pricing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravavo.app.R;
import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.app.util.ViewUtils;
import com.dravavo.common.util.BundleUtils;

/**
 * Shows MiniRules information from a {@link FlightSegment}.
 */
public class FlightPricingMiniRulesActivity extends BaseActivity3 {

    @BindView(R.id.miniRulesFareClass) TextView fareClassTextView;
    @BindView(R.id.miniRulesFareDescription) TextView fareDescriptionTextView;
    @BindView(R.id.miniRulesFareType) TextView fareTypeTextView;
    @BindView(R.id.miniRulesText) TextView fareMiniRulesTextView;

    /**
     * Holds the segment for the activity's lifetime; both the intent and the saved state use the
     * key extraFlightSegment.
     */
    private FlightSegment segment;

    public static Intent newIntent(Context context, FlightSegment segment) {
        Intent intent = new Intent(context, FlightPricingMiniRulesActivity.class);
        BundleUtils.putValue(intent, "extraFlightSegment", segment);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_pricing_mini_rules);
        ButterKnife.bind(this);

        // Saved state takes priority over the intent, so the segment survives recreation through
        // onSaveInstanceState below.
        if (savedInstanceState != null) {
            segment = BundleUtils.getValue(savedInstanceState, "extraFlightSegment", FlightSegment.class);
        } else {
            segment = BundleUtils.getValue(getIntent(), "extraFlightSegment", FlightSegment.class);
        }

        // Cabin class is optional: when it is null, the fare class view keeps its layout text.
        // Both fare labels come only from the segment's first traveler info entry.
        FlightCabinClass cabinClass = segment.getCabinClass();
        if (cabinClass != null) {
            ViewUtils.setText(fareClassTextView, cabinClass.getUserString());
        }
        ViewUtils.setText(fareDescriptionTextView, segment.getTravelerInfo().get(0).getFareLabel());
        ViewUtils.setText(fareTypeTextView, segment.getTravelerInfo().get(0).getSecondaryFareLabel());
        ViewUtils.setText(fareMiniRulesTextView, segment.getMiniRulesString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        BundleUtils.putValue(outState, "extraFlightSegment", segment);
    }

    @Override
    public final ListItemTypes.ListItemType getListItemType() {
        return ListItemTypes.ListItemType.FLIGHTS;
    }
}
