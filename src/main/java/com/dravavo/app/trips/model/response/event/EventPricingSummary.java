/*
 * Adds extra charges, a pricing type and a disclaimer message to the base pricing. The three
 * rate-type checks compare type against fixed EncodedStrings values with a null-safe equality, so
 * a null type matches none of them.
 */
package com.dravavo.app.trips.model.response.event;

import text.StringUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import protection.strings.EncodedStrings;

import java.util.ArrayList;
import java.util.List;

public class EventPricingSummary extends BaseEventPricing {
    @JsonProperty("extra_charges")
    private List<ExtraCharge> extraCharges = new ArrayList<>();

    @JsonProperty("type")
    private String type;

    @JsonProperty("eca_disclaimer_message")
    private String ecaDisclaimerMessage;

    private static final String DAILY_RATE = EncodedStrings.decode("46090");
    private static final String WEEKLY_RATE = EncodedStrings.decode("46092");
    private static final String HOURLY_RATE = EncodedStrings.decode("46091");

    public String getEcaDisclaimerMessage() {
        return ecaDisclaimerMessage;
    }

    public List<ExtraCharge> getExtraCharges() {
        return extraCharges;
    }

    public String getType() {
        return type;
    }

    /**
     * Decodes its comparison value on every call instead of reading the constants above.
     */
    public boolean isDailyRateType() {
        return StringUtils.equalsNullSafe(EncodedStrings.decode("46093"), type);
    }

    public boolean isHourlyRateType() {
        return StringUtils.equalsNullSafe(EncodedStrings.decode("46094"), type);
    }

    public boolean isWeeklyRateType() {
        return StringUtils.equalsNullSafe(EncodedStrings.decode("46095"), type);
    }

}
