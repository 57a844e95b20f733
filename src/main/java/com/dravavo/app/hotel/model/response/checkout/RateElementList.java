/*
 * Groups an array of rate elements with the single currency code they share, and
 * LocalizedRateItemList reads that code through getCurrencyCode. The getter returns the stored
 * array itself, not a copy.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RateElementList {

    private RateElement rateElementArray[];

    private String currencyCode;

    public RateElementList() {
        super();
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public RateElement[] getRateElementArray() {
        return this.rateElementArray;
    }

    public void setRateElementArray(RateElement[] rateElementArray) {
        this.rateElementArray = rateElementArray;
    }

}
