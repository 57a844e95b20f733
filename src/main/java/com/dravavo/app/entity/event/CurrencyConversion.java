/*
 * Holds one converted amount with its currency, rate and preference owner, read from JSON;
 * CurrencyExchange chooses among these by owner.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public class CurrencyConversion implements JsonObject {

	@JsonProperty(value = "amount")
	private BigDecimal amount;

	@JsonProperty(value = "currency")
	public String currency;

	/**
	 * The rate is kept as the raw JSON string, not as a number.
	 */
	@JsonProperty(value = "rate")
	private String rate;

	@JsonProperty(value = "preference_owner")
	private String preferenceOwner;

	public String getCurrency() {
		return currency;
	}

	public String getRate() {
		return rate;
	}

	public String getPreferenceOwner() {
		return preferenceOwner;
	}

	public BigDecimal getAmount() {
		return amount;
	}

}
