/*
 * Holds one priced part of a rate, a type string and an amount, and classifies it by looking the
 * type up in two fixed sets. The sets share no entries, so an element is base, taxes-and-extras,
 * or neither when its type is unlisted or null.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RateElement {

    /**
     * Lookup is exact, case-sensitive string equality, so a type matches only if it equals an
     * entry character for character.
     */
    private static final Set<String> BASE_RATE_TYPES = new HashSet<>(Arrays.asList("BaseRate", "AgentAdjustment", "TPIDVarianceAdjustment", "Coupons", "HiddenDRR", "FeaturedDRR",
            "GoodwillAdjustment", "PakagePricingAdjutment", "PackageModulatorAdjustment", "WyndhamDiscount", "VariableMargin", "Loyalty", "EmployeeDiscount", "CancellationFeeWaived"));

    private static final Set<String> TAXES_AND_EXTRAS_RATE_TYPES = new HashSet<>(Arrays.asList("HotelServiceFee", "NonVATTax", "VATTax", "ExpediaServiceFee", "ExpediaServiceFees",
            "SalesTaxOnMargin", "HotelOccupancyTax", "BrazialianTax", "SingleSupplement", "ExtraGuest"));

    private String rateElementType;

    /**
     * A boxed Double, so a missing amount stays null, and any code summing amounts must allow for
     * that.
     */
    private Double amount;

    public String getRateElementType() {
        return this.rateElementType;
    }

    public void setRateElementType(String rateElementType) {
        this.rateElementType = rateElementType;
    }

    public Double getAmount() {
        return this.amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @JsonIgnore
    public boolean isBaseElement() {
        return BASE_RATE_TYPES.contains(this.rateElementType);
    }

    @JsonIgnore
    public boolean isTaxElement() {
        return TAXES_AND_EXTRAS_RATE_TYPES.contains(this.rateElementType);
    }

}
