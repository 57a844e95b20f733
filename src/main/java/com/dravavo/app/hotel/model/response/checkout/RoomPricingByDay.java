package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One day's pricing for a room, in both the requested and the local currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RoomPricingByDay {
	private LocalizedAmounts prices;
	private LocalizedAmounts crossoutPrices;
	private LocalizedRateItemList rateElements;

	public LocalizedAmounts getPrices() {
		return prices;
	}

	public void setPrices(LocalizedAmounts prices) {
		this.prices = prices;
	}

	public LocalizedAmounts getCrossoutPrices() {
		return crossoutPrices;
	}

	public void setCrossoutPrices(LocalizedAmounts crossoutPrices) {
		this.crossoutPrices = crossoutPrices;
	}

	public LocalizedRateItemList getRateElements() {
		return rateElements;
	}

	public void setRateElements(LocalizedRateItemList rateElements) {
		this.rateElements = rateElements;
	}

    /**
     * Excluded from JSON so the derived currency code is never serialized as a property of its
     * own.
     */
    @JsonIgnore
    /**
     * Returns the requested currency code used for this price. If has not been set then will return null.
     */
    public String getRequestedCurrencyCode() {
        // Returns null when no rate elements were sent, so callers must handle a missing currency.
        return rateElements == null ? null : rateElements.getRequestedCurrencyCode();
    }
    
    @JsonIgnore
    /**
     * Returns the local currency used for this price. Will return null if has not been set.
     */
    public String getLocalCurrencyCode() {
        // Same null rule as the requested currency code: no rate elements means null.
        return rateElements == null ? null : rateElements.getLocalCurrencyCode();
    }
}
