/*
 * Groups a room rate's stay-level price amounts, crossed-out amounts and rate element lists,
 * mapped by Jackson with unknown properties ignored and null fields omitted on output. When this
 * object is present, RoomRateDetails.calculatePricingTotals adds its base and tax items on top of
 * the nightly sums.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RoomPricingPerStay {
	private LocalizedAmounts prices;
	private LocalizedAmounts crossoutPrices;
	/**
	 * calculatePricingTotals reads both the local and the requested item lists from here without
	 * checking them, so a per-stay object needs both.
	 */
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

}
