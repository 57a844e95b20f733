/*
 * Holds one extra charge read from JSON, a type string and a BigDecimal amount. EXTRA_DAY and
 * EXTRA_HOUR are type values callers can compare against; this class never checks type itself.
 */
package com.dravavo.app.entity.event;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

/**
 * Extra Charge class
 */
public class ExtraCharge implements JsonObject {

    public static final String EXTRA_DAY = "EXTRA_DAY";
    public static final String EXTRA_HOUR = "EXTRA_HOUR";

    @JsonProperty("type")
    public String type;

    @JsonProperty("amount")
    private BigDecimal amount;


    public String getType() {
        return type;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
