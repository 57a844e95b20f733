/*
 * Shows one list of rules and restrictions for a priced product: fare-level rules first, then each
 * segment's rules in segment order.
 */
package com.dravavo.app.flight.pricing;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.dravavo.app.R;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.flight.model.response.results.FlightSegment;
import com.dravavo.app.ui.listadapter.RulesListAdapter;
import com.dravavo.common.util.BundleUtils;

import java.util.ArrayList;

/**
 * Shows the Rules and Restrictions for the available air tickets.
 */
public class FlightRulesAndRestrictionsActivity extends FlightPricingBaseActivity {

    @BindView(R.id.rulesAndRestrictions) ListView rulesAndRestrictions;

    /**
     * Puts the product into the intent under extraPricedProduct; this class does not read that
     * extra directly.
     */
    public static Intent newIntent(Context context, PricedProduct pricedProduct) {
        Intent intent = new Intent(context, FlightRulesAndRestrictionsActivity.class);
        BundleUtils.putValue(intent, "extraPricedProduct", pricedProduct);
        return intent;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_flight_rules_and_restrictions;
    }

    @Override
    protected final void populateViews() {
        ArrayList<FlightRulesItem> rulesItems = new ArrayList<>();
        // addFareRules and addSegmentRules both append to the same list, so the order of the calls
        // sets the display order.
        rulesHelper.addFareRules(rulesItems);
        // then the rules of every segment
        for (FlightSegment segment : rulesHelper.getSegments()) {
            FlightPricingRulesHelper.addSegmentRules(rulesItems, segment);
        }
        RulesListAdapter rulesAdapter = new RulesListAdapter(this, rulesItems);
        rulesAndRestrictions.setAdapter(rulesAdapter);
        // The adapter also serves as the item click listener, so RulesListAdapter handles row
        // taps.
        rulesAndRestrictions.setOnItemClickListener(rulesAdapter);
    }
}
