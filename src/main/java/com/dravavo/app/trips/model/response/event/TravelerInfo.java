/*
 * Holds the traveler section of a trip response: references, payment, cards, seating, rules,
 * fulfillment and baggage. Most accessors return raw fields. getCoach, getSeatNumber and
 * getFulfillmentNumber read through nested objects, and getLoyaltyCardsDescription flattens the
 * loyalty cards into one display string.
 */
package com.dravavo.app.trips.model.response.event;

import util.EmptyChecks;

import com.fasterxml.jackson.annotation.JsonProperty;

import strings.encoded.EncodedStrings;

import java.util.List;

import common.library.core.model.ResponseModel;

/**
 * Represents the traveler object part of the Trip API response
 */
public class TravelerInfo implements ResponseModel {

	@JsonProperty("user_id")
	private long userId;
	@JsonProperty("booking_reference")
	private String bookingReference;
	@JsonProperty("gds_reference")
	private String gdsReference;
	@JsonProperty("vendor_reference")
	private String vendorReference;
	@JsonProperty("payment_type_key")
	private String paymentTypeKey;
	@JsonProperty("payment_type")
	private String paymentType;
	@JsonProperty("cards")
	private TravelerCards travelerCards;
	@JsonProperty("seating")
	private Seating seating;
	@JsonProperty("rules_and_regulations")
	private RulesAndRegulations rulesAndRegulations;
	@JsonProperty("fulfillment")
	private EventTravelerFulfillment fulfillment;
	@JsonProperty("baggage_allowance")
	private BaggageAllowance baggageAllowance;

	public BaggageAllowance getBaggageAllowance() {
		return baggageAllowance;
	}

	public String getBookingReference() {
		return bookingReference;
	}

	public String getCoach() {
		// The nested object may be absent, so coach, seat number and fulfillment number return
		// null rather than fail when it is missing.
		return (seating != null ? seating.getCoach() : null);
	}

	public EventTravelerFulfillment getFulfillment() {
		return this.fulfillment;
	}

	public String getFulfillmentNumber() {
		return (fulfillment != null ? fulfillment.getNumber() : null);
	}

	public String getGDSReference() {
		return gdsReference;
	}

	/**
	 * Returns an empty string, not null, when there are no cards or none has a loyalty number.
	 */
	public String getLoyaltyCardsDescription() {
		final StringBuilder description = new StringBuilder();

		if (travelerCards != null) {
			final List<TravelerCard> cards = travelerCards.getLoyaltyCards();
			if (!EmptyChecks.isEmpty(cards)) {
				for (int i = 0; i < cards.size(); i++) {
					final TravelerCard card = cards.get(i);

					// Cards without a loyalty number add nothing. The program name and a space are
					// prefixed only when present, so cards named A with 123 and unnamed with 456
					// give A 123, the decoded separator, then 456.
					if (EmptyChecks.hasText(card.getLoyaltyNumber())) {
						if (EmptyChecks.hasText(card.getProgramName())) {
							description.append(card.getProgramName());
							description.append(' ');
						}
						description.append(card.getLoyaltyNumber());

						if (i < cards.size() - 1) {
							description.append(EncodedStrings.decode("45049"));
						}
					}
				}
			}
		}
		return description.toString();
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getPaymentTypeKey() {
		return paymentTypeKey;
	}

	public RulesAndRegulations getRulesAndRegulations() {
		return rulesAndRegulations;
	}


	public String getSeatNumber() {
		return (seating != null ? seating.getSeat() : null);
	}

	public Seating getSeating() {
		return seating;
	}

	public long getUserId() {
		return userId;
	}

	public String getVendorReference() {
		return vendorReference;
	}

	public void setPaymentType(final String paymentType) {
		this.paymentType = paymentType;
	}


	public void setPaymentTypeKey(final String paymentTypeKey) {
		this.paymentTypeKey = paymentTypeKey;
	}

	public void setTravelerCards(final TravelerCards travelerCards) {
		this.travelerCards = travelerCards;
	}

}
