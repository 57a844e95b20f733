/*
 * Models one node of a price breakdown tree read from JSON: an amount, a type string, and nested
 * child items of the same class. The two type checks compare the type, ignoring case, with encoded
 * values.
 */
package com.dravavo.app.trips.model.response.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import resources.strings.EncodedStrings;

import java.math.BigDecimal;
import java.util.List;

import base.platform.common.model.ResponseModel;

public class PriceBreakdownItem implements ResponseModel {

    private static final String VALUE_TOTAL_BASE_TYPE = EncodedStrings.get("47492");
    private static final String VALUE_BASE_TYPE_LEGACY = EncodedStrings.get("47490");
    private static final String VALUE_BASE_TYPE_SGP = EncodedStrings.get("47491");

    @JsonProperty("amount")
    private BigDecimal amount;
    /**
     * Has no initial value, so it remains null when the JSON has no "breakdown" key; callers
     * should check before walking the children.
     */
    @JsonProperty("breakdown")
    private List<PriceBreakdownItem> breakdownItems;
    @JsonProperty("type")
    private String type;

    public BigDecimal getAmount() {
        return amount;
    }

    public List<PriceBreakdownItem> getBreakdownItems() {
        return breakdownItems;
    }

    public String getType() {
        return type;
    }

    public boolean isBaseType() {
        // Two encoded type values both count as a base type; a null type matches neither and gives
        // false.
        return EncodedStrings.get("47493").equalsIgnoreCase(type) || EncodedStrings.get("47494").equalsIgnoreCase(type);
    }

    public boolean isTotalBaseType() {
        // Like isBaseType, a null type gives false here.
        return EncodedStrings.get("47495").equalsIgnoreCase(type);
    }
}
