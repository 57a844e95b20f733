/*
 * Wraps one pricing Product for the fares list, holding it in a public final field.
 */
package com.dravavo.app.flight.pricing;

import com.dravavo.app.flight.model.response.pricing.Product;

/**
 * One fare of the proposal, as the list of fares shows it.
 */
public class FlightPricingFareItem {

    public final Product product;

    public FlightPricingFareItem(Product product) {
        this.product = product;
    }
}
