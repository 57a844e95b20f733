/*
 * Shared pricing data for trip events: a currency, a total amount and breakdown items read from
 * JSON, formatted as text through PriceFormatter.
 */
package com.dravavo.app.entity.event;

import com.dravavo.app.util.PriceFormatter;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * Base event pricing information
 */
public abstract class BaseEventPricing implements JsonObject {

    @JsonProperty("currency")
    private String currency;

    @JsonProperty("amount")
    private BigDecimal amount;

    @JsonProperty("breakdown")
    private List<PriceBreakdownItem> breakdownItems;

    public String getCurrency() {
        // A null currency reads as an empty string here, but both formatting methods pass the raw
        // field, which may be null.
        return this.currency != null ? this.currency : "";
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Formats the first breakdown item marked as base type, in the pricing currency. Returns an
     * empty string when there are no items or none is a base type.
     */
    public String getFormattedBasePrice() {
        if (CollectionUtils.isNotEmpty(breakdownItems)) {
            for (PriceBreakdownItem breakdownItem : this.breakdownItems) {
                if (breakdownItem.isBaseType()) {
                    return PriceFormatter.formatPrice(breakdownItem.getAmount(), this.currency, false);
                }
            }
        }

        return "";
    }

    public String formatPricing() {
        return PriceFormatter.formatPrice(this.amount, this.currency, false);
    }
}
