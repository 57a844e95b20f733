/*
 * Carries three amount groups for a room rate: the base subtotal, the taxes-and-fees subtotal and
 * the stay total. Jackson fills them, ignoring unknown properties and omitting nulls on output.
 * Nothing here derives one value from another, so each holds what the response sent.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RoomPricingTotals {
	private LocalizedAmounts baseSubtotal;
	private LocalizedAmounts taxesAndFeesSubtotal;
	/**
	 * Not read by calculatePricingTotals, which builds its own totals by summing rate elements.
	 */
	private LocalizedAmounts stayTotal;

	public LocalizedAmounts getBaseSubtotal() {
		return baseSubtotal;
	}

	public void setBaseSubtotal(LocalizedAmounts baseSubtotal) {
		this.baseSubtotal = baseSubtotal;
	}

	public LocalizedAmounts getTaxesAndFeesSubtotal() {
		return taxesAndFeesSubtotal;
	}

	public void setTaxesAndFeesSubtotal(LocalizedAmounts taxesAndFeesSubtotal) {
		this.taxesAndFeesSubtotal = taxesAndFeesSubtotal;
	}

	public LocalizedAmounts getStayTotal() {
		return stayTotal;
	}

	public void setStayTotal(LocalizedAmounts stayTotal) {
		this.stayTotal = stayTotal;
	}
}
