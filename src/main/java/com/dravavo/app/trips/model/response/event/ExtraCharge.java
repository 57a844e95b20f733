/*
 * An extra charge amount with its type string; isExtraDayRate and isExtraHourRate compare type
 * against fixed EncodedStrings values ignoring case.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import protection.strings.EncodedStrings;

import java.math.BigDecimal;

import base.library.common.model.ResponseModel;

public class ExtraCharge implements ResponseModel {

    public static final String EXTRA_HOUR  = EncodedStrings.decode("46986");
    public static final String EXTRA_DAY = EncodedStrings.decode("46985");

    @JsonProperty("amount")
    private BigDecimal amount;

    @JsonProperty("type")
    public String type;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    /**
     * Calling equalsIgnoreCase on the decoded value means a null type gives false instead of
     * throwing.
     */
    public boolean isExtraDayRate() {
        return EncodedStrings.decode("46987").equalsIgnoreCase(type);
    }

    public boolean isExtraHourRate() {
        return EncodedStrings.decode("46988").equalsIgnoreCase(type);
    }

}
