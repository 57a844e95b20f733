/*
 * Holds the per-traveler prices of a reservation, read from traveler_prices, and finds one
 * traveler's price by user id.
 */
package com.dravavo.app.entity.event;

import androidx.annotation.Nullable;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Price for reservation
 */
public class ReservationPricing implements JsonObject {

    @JsonProperty("traveler_prices")
    private List<TravelerPricing> travelerPrices;

    /**
     * A linear scan that stops at the first entry whose user id matches, so any later duplicate is
     * never returned. The result is null when the list is null, empty or has no match.
     */
    @Nullable
    public TravelerPricing getTravelerPricing(final int userId) {
        TravelerPricing travelerPricing = null;
        if (CollectionUtils.isNotEmpty(travelerPrices)) {
            for (TravelerPricing travelerPrice : travelerPrices) {
                if (travelerPrice.getUserId() == userId) {
                    travelerPricing = travelerPrice;
                    break;
                }
            }
        }

        return travelerPricing;
    }

}
