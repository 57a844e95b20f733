/*
 * Holds the per-traveler prices of a reservation and finds the entry for a given traveler.
 */
package com.dravavo.app.trips.model.response.event;

import checks.ValueChecks;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import base.platform.common.model.ResponseModel;

public class ReservationPricing implements ResponseModel {

    @JsonProperty("traveler_prices")
    private List<TravelerPricing> travelerPrices;

    /**
     * Scans in list order and returns the first entry whose user id equals travelerId, so a
     * duplicate id returns the earlier entry; a null or empty list, or no match, returns null.
     */
    public TravelerPricing getTravelerPricing(int travelerId) {
        if (ValueChecks.isNotEmpty(travelerPrices)) {
            for (TravelerPricing travelerPricing : travelerPrices) {
                if (travelerPricing.getUserId() == travelerId) {
                    return travelerPricing;
                }
            }
        }
        return null;
    }
}
