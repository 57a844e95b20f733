/*
 * Holds transit estimates grouped by mode, each a list of providers, and picks one provider per
 * mode by type. Walking and driving use Google Maps, rideshare and Uber products use Uber, and
 * public transport prefers Citymapper, falling back to Google Maps. The replace methods take a
 * single mode's list reference from another response, so a caller can refresh one mode and keep
 * the rest.
 */
package com.dravavo.app.entity.transit;

import com.dravavo.app.entity.transit.TransitProvider.TransitProviderType;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class TransitServiceResponse implements JsonObject {

    @JsonProperty("walking_estimates")
    private List<TransitProvider> walkingEstimates;

    @JsonProperty("driving_estimates")
    private List<TransitProvider> drivingEstimates;

    @JsonProperty("public_transport_estimates")
    private List<TransitProvider> publicTransportEstimates;

    @JsonProperty("rideshare_estimates")
    private List<TransitProvider> rideshareEstimates;

    public TransitProvider getWalkingEstimateProvider() {
        return getProvider(walkingEstimates, TransitProviderType.GOOGLE_MAPS);
    }

    public TransitProvider getDrivingEstimateProvider() {
        return getProvider(drivingEstimates, TransitProviderType.GOOGLE_MAPS);
    }

    public TransitProvider getPublicTransportEstimateProvider() {
        final TransitProvider citymapperProvider = getProvider(publicTransportEstimates, TransitProviderType.CITYMAPPER);
        // Scans the same list twice: entries [GOOGLE_MAPS, CITYMAPPER] return the Citymapper one,
        // [GOOGLE_MAPS] alone returns Google Maps, and neither gives null.
        return citymapperProvider == null ? getProvider(publicTransportEstimates, TransitProviderType.GOOGLE_MAPS) : citymapperProvider;
    }

    public TransitProvider getRideshareEstimateProvider() {
        return getProvider(rideshareEstimates, TransitProviderType.UBER);
    }

    public List<UberProduct> getUberProducts() {
        // The cast relies on UberTransitProvider being the only subtype reporting UBER; a missing
        // provider gives a new empty list, but a present one may still return a null products
        // list.
        final UberTransitProvider uberTransitProvider = (UberTransitProvider) getProvider(rideshareEstimates, TransitProviderType.UBER);
        return uberTransitProvider != null ? uberTransitProvider.getUberProducts() : new ArrayList<>();
    }

    public boolean hasTransitProviderTypeCitymapper() {
        final TransitProvider citymapperProvider = getProvider(publicTransportEstimates, TransitProviderType.CITYMAPPER);
        return citymapperProvider != null;
    }

    public void replaceRideShareEstimates(final TransitServiceResponse transitServiceResponse) {
        // Shares the other response's list rather than copying it, and a null argument clears this
        // mode to null; the three methods below work the same way.
        this.rideshareEstimates = transitServiceResponse != null ? transitServiceResponse.rideshareEstimates : null;
    }

    public void replaceWalkingEstimates(final TransitServiceResponse transitServiceResponse) {
        this.walkingEstimates = transitServiceResponse != null ? transitServiceResponse.walkingEstimates : null;
    }

    public void replaceDrivingEstimates(final TransitServiceResponse transitServiceResponse) {
        this.drivingEstimates = transitServiceResponse != null ? transitServiceResponse.drivingEstimates : null;
    }

    public void replacePublicTransportEstimates(final TransitServiceResponse transitServiceResponse) {
        this.publicTransportEstimates = transitServiceResponse != null ? transitServiceResponse.publicTransportEstimates : null;
    }

    private TransitProvider getProvider(final List<TransitProvider> transitProviders, final TransitProviderType transitProviderType) {
        // Null or empty lists and null entries are skipped; the first entry of the requested type
        // wins, so later entries of that type are never returned.
        if (CollectionUtils.isNotEmpty(transitProviders)) {
            for (TransitProvider transitProvider : transitProviders) {
                if (transitProvider != null && transitProvider.getTransitProviderType() == transitProviderType) {
                    return transitProvider;
                }
            }
        }
        return null;
    }
}
