/*
 * Holds one price breakdown line, a type string and a BigDecimal amount. isBaseType tells the base
 * line apart from the other lines by its type value.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * Price Breakdown Item class
 */
public class PriceBreakdownItem implements JsonObject {

    private static final String VALUE_BASE_TYPE = "BASE";

    @JsonProperty("type")
    private String type;

    @JsonProperty("amount")
    private BigDecimal amount;

    public String getType() {
        return type;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * A null type yields false rather than an exception. The match is case-sensitive, so "base" is
     * not a base type.
     */
    public boolean isBaseType() {
        // Compares type with "BASE" through StringUtils.equals.
        return StringUtils.equals(type, VALUE_BASE_TYPE);
    }
}
