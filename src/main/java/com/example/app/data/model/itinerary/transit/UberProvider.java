/*
 * Rideshare estimate provider that reports the UBER type and carries the Uber products parsed from
 * the JSON products key; TransportEstimates casts to it when it needs those products.
 */
package com.example.app.data.model.itinerary.transit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UberProvider extends EstimateProvider {
    @JsonProperty("products")
    private List<UberProduct> uberProducts;

    @Override
    public EstimateProvider.ProviderType getTransitProviderType() {
        return EstimateProvider.ProviderType.UBER;
    }

    public List<UberProduct> getUberProducts() {
        return this.uberProducts;
    }
}
