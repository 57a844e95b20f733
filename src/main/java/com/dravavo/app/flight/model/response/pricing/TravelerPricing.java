/*
 * Holds the per-traveler price list of a flight fare, read from snake_case JSON where unknown
 * fields are ignored and null fields are left out when written.
 */
package com.dravavo.app.flight.model.response.pricing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.util.ArrayList;
import java.util.List;

/**
 * The prices of a flight fare per traveler.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class TravelerPricing {
    /**
     * Starts as an empty list, so a response without this field gives an empty list rather than
     * null unless null is set explicitly.
     */
    private List<Pricing> travelerPrices = new ArrayList<>();

    public List<Pricing> getTravelerPrices() {
        return travelerPrices;
    }

    public void setTravelerPrices(List<Pricing> travelerPrices) {
        this.travelerPrices = travelerPrices;
    }
}
