/*
 * Estimate provider subtype that always reports the GOOGLE_MAPS provider type.
 */
package com.example.app.data.model.itinerary.transit;

public class GoogleMapsProvider extends EstimateProvider {
    @Override
    public EstimateProvider.ProviderType getTransitProviderType() {
        return EstimateProvider.ProviderType.GOOGLE_MAPS;
    }
}
