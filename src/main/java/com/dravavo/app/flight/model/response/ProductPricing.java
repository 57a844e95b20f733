/*
 * Wraps a Pricing total as Joda Money and adds a price-change flag and a provider fare. The
 * provider fare is ignored in JSON. When reading JSON, the creator builds the Money from separate
 * amount and currency fields. getRoundedAmount gives the total as a whole number of currency
 * units.
 */
package com.dravavo.app.flight.model.response;

import com.dravavo.app.flight.model.response.pricing.Pricing;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.base.MoreObjects;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class ProductPricing extends Pricing {

    /**
     * A Boolean rather than a boolean, so it stays null when the field is missing and is then left
     * out of the output.
     */
    private Boolean priceChange;

    @JsonIgnore
    private Money providerFare;

    public ProductPricing() {
        super();
    }
    
    /**
     * CurrencyUnit.of throws for an unknown currency code. Money.of throws ArithmeticException
     * when the amount has more decimals than the currency allows, for example 1.005 in USD.
     */
    @JsonCreator
    public ProductPricing(@JsonProperty("amount") BigDecimal amount, @JsonProperty("currency") String currency) {
        this(Money.of(CurrencyUnit.of(currency), amount));
    }

    public ProductPricing(Money total) {
        super(total);
    }

    /**
     * RoundingMode.UP rounds away from zero. For example, 12.01 becomes 13, 12.00 stays 12, and
     * -12.01 becomes -13.
     */
    public long getRoundedAmount() {
        // Rounds up to the whole currency unit
        return getTotal().rounded(0, RoundingMode.UP).getAmount().longValue();
    }

    public Money getProviderFare() {
        return providerFare;
    }

    public void setProviderFare(Money providerFare) {
        this.providerFare = providerFare;
    }

    public Boolean getPriceChange() {
        return priceChange;
    }

    public void setPriceChange(Boolean priceChange) {
        this.priceChange = priceChange;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("total", getTotal())
                .add("providerFare", providerFare)
                .add("priceChange", priceChange)
                .add("breakdown", breakdown)
                .omitNullValues()
                .toString();
    }
}
