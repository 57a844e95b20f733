/*
 * Holds a base currency and its conversions, and renders the logged-in user's conversion as a
 * suffix such as " (EUR 12.50)" that can be appended to a price.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CurrencyExchange implements JsonObject {

	private enum PreferenceUserType {
		MAIN_TRAVELER,
		LOGGED_IN_USER,
		POINT_OF_SUPPLY,
		POINT_OF_SALE
	}

	@JsonProperty(value = "base_currency")
	private String baseCurrency;

	@JsonProperty(value = "conversions")
	private List<CurrencyConversion> conversions = new ArrayList<CurrencyConversion>();

	/**
	 * Returns the first conversion whose preference owner matches LOGGED_IN_USER ignoring case, or
	 * null when none does.
	 */
	private CurrencyConversion getLoggedInUserConversion() {

		for (CurrencyConversion conversion : conversions) {
			// find the conversion whose preference owner is the logged-in user
			if (PreferenceUserType.LOGGED_IN_USER.name().equalsIgnoreCase(conversion.getPreferenceOwner())) {
				return conversion;
			}
		}
		return null;
	}

	public String formatLoggedInUserConversion() {
		CurrencyConversion conversion = getLoggedInUserConversion();
		// Returns an empty string when no conversion matches, so the result can be appended
		// without a check. A null currency or amount prints as "null".
		return conversion != null ? " (" + conversion.getCurrency() + " " + conversion.getAmount() + ")" : "";
	}

}
