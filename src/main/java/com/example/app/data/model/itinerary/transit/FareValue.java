/*
 * Holds one fare read by Jackson from the JSON keys currency, text and value, and can also render
 * the numeric value with its currency code.
 */
package com.example.app.data.model.itinerary.transit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import com.example.app.model.ApiModel;

import unnamed.CurrencyFormatter2;

public class FareValue implements ApiModel {
    @JsonProperty("currency")
    private String currencyCode;
    @JsonProperty("text")
    private String text;
    @JsonProperty("value")
    private double value;

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    /**
     * The double is wrapped unrounded in a BigDecimal and handed, with the currency code, to the
     * shared formatter; getText returns the server's text untouched.
     */
    public String getFareAmountText() {
        return CurrencyFormatter2.formatAmount(new BigDecimal(this.value), this.currencyCode, false);
    }

    public String getText() {
        return this.text;
    }

    public double getValue() {
        return this.value;
    }
}
