/*
 * Base for event price models: Jackson fills the amount, currency and breakdown list from JSON,
 * and subclasses add their own fields.
 */
package com.dravavo.app.trips.model.response.event;

import pricing.PriceFormatter;

import com.fasterxml.jackson.annotation.JsonProperty;

import protection.strings.EncodedStrings;

import java.math.BigDecimal;
import java.util.List;

import base.library.common.model.ResponseModel;

public abstract class BaseEventPricing implements ResponseModel {

    @JsonProperty("amount")
    private BigDecimal amount;

    @JsonProperty("currency")
    private String currency;

    @JsonProperty("breakdown")
    private List<PriceBreakdownItem> breakdownItems;

    /**
     * Reads the raw currency field, not getCurrency, so the fallback below does not apply to the
     * formatted price.
     */
    public String formatPricing() {
        return PriceFormatter.formatPrice(amount, currency, false);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public List<PriceBreakdownItem> getBreakdownItems() {
        return breakdownItems;
    }

    public String getCurrency() {
        // A missing currency is replaced by a fixed EncodedStrings value, so this getter does not
        // return null.
        return currency != null ? currency : EncodedStrings.decode("45145");
    }
}
