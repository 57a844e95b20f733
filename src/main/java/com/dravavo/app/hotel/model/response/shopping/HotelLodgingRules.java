/*
 * Holds three texts about a room's rate: a short cancellation line, the full cancellation wording
 * and the payment wording. HotelRoom carries one as its lodging rules, and each field is null
 * until its setter runs.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** A room's rules: the one-line cancellation summary, the full cancellation text and the payment's. */
public class HotelLodgingRules implements JsonObject {

    private String cancellationSummary;
    private String cancellationText;
    private String paymentText;

    public String getCancellationSummary() { return cancellationSummary; }
    public void setCancellationSummary(String cancellationSummary) { this.cancellationSummary = cancellationSummary; }
    public String getCancellationText() { return cancellationText; }
    public void setCancellationText(String cancellationText) { this.cancellationText = cancellationText; }
    public String getPaymentText() { return paymentText; }
    public void setPaymentText(String paymentText) { this.paymentText = paymentText; }
}
