/*
 * Sets the pricing screen's pricingManager field from the value it is given.
 */
package com.dravavo.app.flight.pricing;

import com.dravavo.app.manager.PricingManager;

/**
 * Gives the pricing screen the app's pricing.
 */
public final class FlightPricingActivity_MembersInjector {

    private FlightPricingActivity_MembersInjector() {
    }

    public static void injectMembers(FlightPricingActivity activity, PricingManager pricingManager) {
        activity.pricingManager = pricingManager;
    }
}
