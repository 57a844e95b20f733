package app.trip.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

import app.travel.client.api.ApiModel;

import text.crypto.StringDecoder;

import unnamed.CurrencyFormatter2;

/**
 * The price summary of a booking or booking item.
 */
public abstract class PriceSummary2 implements ApiModel {

    /**
     * The total amount for a booking or an event.
     */
    @JsonProperty("amount")
    private BigDecimal amount;

    /**
     * A breakdown of the {@code amount}.
     */
    @JsonProperty("breakdown")
    private List<PriceBreakdownItem> breakdownItems;

    /**
     * The currency code of the price.
     */
    @JsonProperty("currency")
    private String currency;

    /**
     * Formats the raw amount and currency field, not getCurrency, so a missing currency reaches
     * the formatter as null.
     */
    public String formatPricing() {
        return CurrencyFormatter2.formatAmount(amount, currency, false);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public List<PriceBreakdownItem> getBreakdownItems() {
        return breakdownItems;
    }

    public String getCurrency() {
        // Callers of this getter get a fixed decoded default when the server sent no currency.
        return currency != null
                ? currency
                : StringDecoder.decode("PVSP3");
    }
}
