/*
 * Carries a lodging's rule and policy texts as plain strings read from JSON. No field is derived
 * from another, so each getter returns exactly what was set or read, and any choosing or joining
 * of texts happens in the code that uses this object. Unknown JSON keys are ignored, and null
 * fields are left out when written.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LodgingRules {

	private String staticRuleText;

	private String depositText;

	private String policyText;

	/**
	 * The two cancellation texts are separate slots; nothing here orders them, merges them or
	 * falls back from one to the other.
	 */
	private String cancellationText1;

	private String cancellationText2;

	private String cancellationSummary;

	/**
	 * Kept apart from the plain cancellationSummary with no conversion between them, so the two
	 * can differ or one can be null while the other is set.
	 */
	private String cancellationSummaryHtml;

	private String paymentPolicy;

	private String receiptPolicy;

	private String generalPolicies;

	/**
	 * Stored as its own value and not built from the other policy fields, so setting those fields
	 * does not change it.
	 */
	private String allPolicies;

	public LodgingRules() {
		super();
	}

	public String getStaticRuleText() {
		return this.staticRuleText;
	}

	public void setStaticRuleText(String staticRuleText) {
		this.staticRuleText = staticRuleText;
	}

	public String getDepositText() {
		return this.depositText;
	}

	public void setDepositText(String depositText) {
		this.depositText = depositText;
	}

	public String getPolicyText() {
		return this.policyText;
	}

	public void setPolicyText(String policyText) {
		this.policyText = policyText;
	}

	public String getCancellationText1() {
		return this.cancellationText1;
	}

	public void setCancellationText1(String cancellationText1) {
		this.cancellationText1 = cancellationText1;
	}

	public String getCancellationText2() {
		return this.cancellationText2;
	}

	public void setCancellationText2(String cancellationText2) {
		this.cancellationText2 = cancellationText2;
	}

	public String getCancellationSummary() {
		return this.cancellationSummary;
	}

	public void setCancellationSummary(String cancellationSummary) {
		this.cancellationSummary = cancellationSummary;
	}

	public String getCancellationSummaryHtml() {
		return this.cancellationSummaryHtml;
	}

	public void setCancellationSummaryHtml(String cancellationSummaryHtml) {
		this.cancellationSummaryHtml = cancellationSummaryHtml;
	}

	public String getPaymentPolicy() {
		return this.paymentPolicy;
	}

	public void setPaymentPolicy(String paymentPolicy) {
		this.paymentPolicy = paymentPolicy;
	}

	public String getReceiptPolicy() {
		return this.receiptPolicy;
	}

	public void setReceiptPolicy(String receiptPolicy) {
		this.receiptPolicy = receiptPolicy;
	}

	public String getGeneralPolicies() {
		return this.generalPolicies;
	}

	public void setGeneralPolicies(String generalPolicies) {
		this.generalPolicies = generalPolicies;
	}

	public String getAllPolicies() {
		return this.allPolicies;
	}

	public void setAllPolicies(String allPolicies) {
		this.allPolicies = allPolicies;
	}

}
