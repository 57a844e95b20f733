/*
 * Holds a monetary amount with its currency code. Both constructors turn a missing amount into
 * zero and a missing currency into a fixed default code.
 */
package com.dravavo.app.rail.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import strings.decoder.EncodedStrings;

import java.math.BigDecimal;

import common.app.data.model.ResponseModel;

public class RailPrice implements ResponseModel {

    @JsonProperty("amount")
    private BigDecimal amount;

    @JsonProperty("currency")
    private String currency;

    public RailPrice() {
        this.amount = BigDecimal.ZERO;
        this.currency = EncodedStrings.get("26209");
    }

    public RailPrice(BigDecimal amount, String currencyCode) {
        this.amount = amount != null ? amount : BigDecimal.ZERO;
        this.currency = currencyCode != null ? currencyCode : EncodedStrings.get("26210");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RailPrice)) return false;
        RailPrice other = (RailPrice) obj;
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 in the same currency are not
        // equal.
        return (this.amount.equals(other.getAmount()) && this.currency.equals(other.getCurrency()));
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of both fields, so prices that are equal under equals, with the same
        // amount scale and currency, always give the same hash.
        return 31 * (amount.hashCode() + 527) + currency.hashCode();
    }

    @Override
    public String toString() {
        return amount.toString() + EncodedStrings.get("26211") + currency;
    }
}
