/*
 * Adds extra charges and a type string to the shared pricing fields; isHourlyRateType checks
 * whether that type is exactly "HOURLY_RATE".
 */
package com.dravavo.app.entity.event;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EventPricingSummary extends BaseEventPricing {

    private static final String HOURLY_RATE = "HOURLY_RATE";

    @JsonProperty("extra_charges")
    private List<ExtraCharge> extraCharges = new ArrayList<>();

    @JsonProperty("type")
    private String type;

    public List<ExtraCharge> getExtraCharges() {
        return extraCharges;
    }

    public String getType() {
        return type;
    }

    public boolean isHourlyRateType() {
        // StringUtils.equals accepts null, so a missing type gives false; the match is
        // case-sensitive.
        return StringUtils.equals(HOURLY_RATE, type);
    }
}
