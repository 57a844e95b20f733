/*
 * Holds four JSON lists of estimate providers, one per travel mode, and answers each lookup by
 * taking the first provider of a fixed type from the matching list. Driving, public transport and
 * walking lookups ask for GOOGLE_MAPS and rideshare asks for UBER. The replace methods take one
 * mode's list from another instance, so a single mode can be refreshed while the others stay as
 * they are.
 */
package com.example.app.data.model.itinerary.transit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import com.example.app.model.ApiModel;

import unnamed.StringUtils;

public class TransportEstimates implements ApiModel {
    @JsonProperty("driving_estimates")
    private List<EstimateProvider> drivingEstimates;
    @JsonProperty("public_transport_estimates")
    private List<EstimateProvider> publicTransportEstimates;
    @JsonProperty("rideshare_estimates")
    private List<EstimateProvider> rideshareEstimates;
    @JsonProperty("walking_estimates")
    private List<EstimateProvider> walkingEstimates;

    /**
     * Returns the first non-null entry whose type equals providerType, or null when the list fails
     * the non-empty check or nothing matches; null entries are skipped rather than dereferenced.
     */
    private EstimateProvider getProvider(List<EstimateProvider> estimates, EstimateProvider.ProviderType providerType) {
        if (StringUtils.isNotEmpty(estimates)) {
            for (EstimateProvider provider : estimates) {
                if (!(provider == null || provider.getTransitProviderType() != providerType)) {
                    return provider;
                }
            }
        }
        return null;
    }

    public EstimateProvider getDrivingEstimateProvider() {
        return getProvider(this.drivingEstimates, EstimateProvider.ProviderType.GOOGLE_MAPS);
    }

    public EstimateProvider getPublicTransportEstimateProvider() {
        return getProvider(this.publicTransportEstimates, EstimateProvider.ProviderType.GOOGLE_MAPS);
    }

    public EstimateProvider getRideshareEstimateProvider() {
        return getProvider(this.rideshareEstimates, EstimateProvider.ProviderType.UBER);
    }

    public List<UberProduct> getUberProducts() {
        // The cast relies on UberProvider being the subtype that reports UBER; an empty list, not
        // null, comes back when no provider is found.
        UberProvider provider = (UberProvider) getProvider(this.rideshareEstimates, EstimateProvider.ProviderType.UBER);
        if (provider != null) {
            return provider.getUberProducts();
        }
        return new ArrayList<>();
    }

    public EstimateProvider getWalkingEstimateProvider() {
        return getProvider(this.walkingEstimates, EstimateProvider.ProviderType.GOOGLE_MAPS);
    }

    public void replaceDrivingEstimates(TransportEstimates transportEstimates) {
        // A null source clears this mode, and the list is shared by reference with the source.
        this.drivingEstimates = transportEstimates != null ? transportEstimates.drivingEstimates : null;
    }

    public void replacePublicTransportEstimates(TransportEstimates transportEstimates) {
        this.publicTransportEstimates = transportEstimates != null ? transportEstimates.publicTransportEstimates : null;
    }

    public void replaceRideShareEstimates(TransportEstimates transportEstimates) {
        this.rideshareEstimates = transportEstimates != null ? transportEstimates.rideshareEstimates : null;
    }

    public void replaceWalkingEstimates(TransportEstimates transportEstimates) {
        this.walkingEstimates = transportEstimates != null ? transportEstimates.walkingEstimates : null;
    }
}
