/*
 * Holds a hotel's lodging rules from JSON and flattens its cancellation-rule and check-in lists
 * into single strings for display.
 */
package com.dravavo.app.entity.event.hotel;

import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Data object containing information about hotel lodging rules.
 */
public class HotelLodgingRules implements JsonObject {
	
	@JsonProperty("cancellation_rules")
	private List<String> cancellationRules;
	
	@JsonProperty("check_in_instructions")
	private List<String> checkInInstructions;
	
	@JsonProperty("price_disclaimer")
	private List<String> priceDisclaimer;
	
	@JsonProperty("payment_verbiage_localized")
	private String paymentVerbiage;
	
	public String getPaymentVerbiage() {
		return this.paymentVerbiage;
	}
	
	public String getCancellationRulesPoints() {
		return listToString(cancellationRules);
	}
	
	public String getCheckInInstructions() {
		return listToString(checkInInstructions);
	}
	
	private String listToString(final List<String> strings) {
		// A missing or empty list yields null rather than "", so callers must treat null as no
		// rules.
		if (CollectionUtils.isEmpty(strings)) {
			return null;
		}
	
		final StringBuilder builder = new StringBuilder();
		// Entries are joined with no separator, so ["No pets.", "Check in at 3pm."] gives "No
		// pets.Check in at 3pm.".
		for (String rule : strings) {
			builder.append(rule);
		}

		return builder.toString();
	}
}
