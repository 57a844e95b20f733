/*
 * Holds a currency preference read from JSON: an owner, a currency code, an amount and a rate.
 * Jackson fills each field by its snake_case name, and the getters hand the values back unchanged.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import com.travel.app.model.ApiModel;

/**
 * Model class for CurrencyPreference
 */
@SuppressWarnings("unused")
public class CurrencyPreference implements ApiModel {
    @JsonProperty(value = "preference_owner")
    private String preferenceOwner;
    @JsonProperty(value = "currency")
    public String currency;
    @JsonProperty(value = "amount")
    private BigDecimal amount;
    @JsonProperty(value = "rate")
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
