/*
 * One node of a recursive price breakdown read from JSON, holding an amount, a type and child
 * items of the same class. The type checks compare the type case-insensitively with fixed strings,
 * so callers can pick out base and total-base entries.
 */
package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

import app.travel.client.api.ApiModel;

import text.crypto.StringDecoder;

/**
 * A item in a price breakdown.
 */
public class PriceBreakdownItem implements ApiModel {

    private static final String VALUE_BASE_TYPE_LEGACY = StringDecoder.decode("PVSPV");
    private static final String VALUE_BASE_TYPE_SGP = StringDecoder.decode("PVSPP");
    private static final String VALUE_TOTAL_BASE_TYPE = StringDecoder.decode("PVSPY");

    /**
     * The amount.
     */
    @JsonProperty("amount")
    private BigDecimal amount;

    /**
     * List of sub-breakdown items.
     */
    @JsonProperty("breakdown")
    private List<PriceBreakdownItem> breakdownItems;

    /**
     * The type identifier
     */
    @JsonProperty("type")
    private String type;

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Null when the JSON has no breakdown key, since the field has no default.
     */
    public List<PriceBreakdownItem> getBreakdownItems() {
        return breakdownItems;
    }

    public String getType() {
        return this.type;
    }

    /**
     * True when the type matches either of two constant strings, ignoring case. A null type gives
     * false, because equalsIgnoreCase returns false for a null argument.
     */
    public boolean isBaseType() {
        return
                StringDecoder.decode("PVSPA").equalsIgnoreCase(type)
                        || StringDecoder.decode("PVSPO").equalsIgnoreCase(type);
    }

    /**
     * Same comparison as isBaseType, against a single constant string. It is false for a null
     * type.
     */
    public boolean isTotalBaseType() {
        return StringDecoder.decode("PVSPB").equalsIgnoreCase(type);
    }
}
