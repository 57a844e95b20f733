/*
 * Sets up each pricing explanation screen in a fixed order: inflate the subclass's layout, bind
 * its views, take the session and a config reader, wrap the intent's priced product in a rules
 * helper, then let the subclass fill the views. Subclasses supply only the layout and
 * populateViews, and the fields they read are ready before populateViews runs.
 */
package com.dravavo.app.flight.pricing;

import android.os.Bundle;

import com.dravavo.app.activity.BaseActivity3;
import com.dravavo.app.flight.model.response.PricedProduct;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.ui.listitem.model.ListItemTypes;
import com.dravavo.common.util.BundleUtils;

import butterknife.ButterKnife;

/**
 * The base of the screens that explain a priced product (its legal information, its rules and
 * restrictions): the product of the "extraPricedProduct" extra read through its rules, the
 * screen's layout and its views filled from them.
 */
public abstract class FlightPricingBaseActivity extends BaseActivity3 {

    protected FlightPricingRulesHelper rulesHelper;
    protected AuthManager sessionManager;
    protected ConfigManager2 configManager;

    protected abstract int getLayoutId();

    /** Fills the screen's views from the product's rules. */
    protected abstract void populateViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, since the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);
        sessionManager = userSession;
        configManager = new ConfigManager2(this);
        // The helper reads the product's policy violations as it is built, so the extra has to
        // hold a product.
        rulesHelper = new FlightPricingRulesHelper(BundleUtils.getValue(getIntent(), "extraPricedProduct", PricedProduct.class));
        populateViews();
    }

    @Override
    public ListItemTypes.ListItemType getListItemType() {
        return ListItemTypes.ListItemType.FLIGHTS;
    }
}
