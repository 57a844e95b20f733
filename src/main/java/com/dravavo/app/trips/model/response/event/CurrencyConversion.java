/*
 * Holds a converted amount with its currency, rate and preference owner from JSON. The rate stays
 * a String, so callers parse it themselves.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import base.library.common.model.ResponseModel;

public class CurrencyConversion implements ResponseModel {

    @JsonProperty("amount")
    private BigDecimal amount;

    /**
     * Public, unlike the other fields, so it can be read or set directly as well as through
     * getCurrency.
     */
    @JsonProperty("currency")
    public String currency;

    @JsonProperty("preference_owner")
    private String preferenceOwner;

    @JsonProperty("rate")
    private String rate;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPreferenceOwner() {
        return preferenceOwner;
    }

    public String getRate() {
        return rate;
    }
}
