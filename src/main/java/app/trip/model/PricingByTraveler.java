/*
 * Keeps per-traveler price entries read from "traveler_prices" and finds the entry for one user
 * id.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import com.travel.app.model.ApiModel;

import unnamed.Nullable2;
import unnamed.StringUtils;

public class PricingByTraveler implements ApiModel {

	@JsonProperty("traveler_prices")
	private List<TravelerPricing> travelerPrices;

	/**
	 * Scans in list order and returns the first entry whose user id equals userId, so a later
	 * duplicate for the same user is never reached. Returns null when isNotEmpty rejects the list
	 * or when no entry matches.
	 */
	@Nullable2
	public TravelerPricing getTravelerPricing(int userId) {
		if (StringUtils.isNotEmpty(travelerPrices)) {
			for (TravelerPricing travelerPricing : travelerPrices) {
				if (travelerPricing.getUserId() == userId) {
					return travelerPricing;
				}
			}
		}
		return null;
	}

}
