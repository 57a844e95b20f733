/*
 * Holds a rate's deposit and refund flags, a maximum guest count and a free-text source
 * restriction, and derives a mobile-rate flag from that text.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RateRestrictions {

	/**
	 * Jackson names properties after the accessors, not these private fields, so the JSON keys are
	 * depositRequired and nonRefundable.
	 */
	private boolean isDepositRequired;

	private boolean isNonRefundable;

	private int maxGuestCount;

	private String sourceRestriction;

	public RateRestrictions() {
		super();
	}

	public boolean isDepositRequired() {
		return this.isDepositRequired;
	}

	public void setDepositRequired(boolean depositRequired) {
		this.isDepositRequired = depositRequired;
	}

	public boolean isNonRefundable() {
		return this.isNonRefundable;
	}

	public void setNonRefundable(boolean nonRefundable) {
		this.isNonRefundable = nonRefundable;
	}

	public int getMaxGuestCount() {
		return this.maxGuestCount;
	}

	public void setMaxGuestCount(int maxGuestCount) {
		this.maxGuestCount = maxGuestCount;
	}

	public String getSourceRestriction() {
		return this.sourceRestriction;
	}

	public void setSourceRestriction(String sourceRestriction) {
		this.sourceRestriction = sourceRestriction;
	}

	public boolean isMobileRate() {
		String restriction = this.getSourceRestriction();

		return (restriction != null && restriction.toLowerCase() != null && restriction.toLowerCase().contains("mobile"));
	}

}
