/*
 * Groups a traveler's loyalty cards and subscription cards, each a list of TravelerCard read from
 * JSON.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import common.library.core.model.ResponseModel;

/**
 * Represents the cards part of the API response's traveler object
 */
public class TravelerCards implements ResponseModel {
	/**
	 * Both lists start empty, so a response that omits either key leaves an empty list rather than
	 * null.
	 */
	@JsonProperty("loyalty_cards")
	private List<TravelerCard> loyaltyCards = new ArrayList<>();
	/**
	 * Has no setter, so only deserialization replaces this list.
	 */
	@JsonProperty("subscription_cards")
	private List<TravelerCard> subscriptionCards = new ArrayList<>();

	public List<TravelerCard> getLoyaltyCards() {
		return this.loyaltyCards;
	}

	public List<TravelerCard> getSubscriptionCards() {
		return this.subscriptionCards;
	}

	public void setLoyaltyCards(final List<TravelerCard> loyaltyCards) {
		this.loyaltyCards = loyaltyCards;
	}
}
