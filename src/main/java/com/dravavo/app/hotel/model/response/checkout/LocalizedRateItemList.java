/*
 * Holds two lists of rate elements for one stay, one in the requested currency and one in the
 * local currency, as an object that Jackson reads and writes. Unknown JSON keys are skipped on
 * read, and a null list is left out on write.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LocalizedRateItemList {

    private RateElementList requestedCurrencyRateItems;

    private RateElementList localCurrencyRateItems;

    public LocalizedRateItemList() {
        super();
    }

    public RateElementList getRequestedCurrencyRateItems() {
        return this.requestedCurrencyRateItems;
    }

    public void setRequestedCurrencyRateItems(RateElementList requestedCurrencyRateItems) {
        this.requestedCurrencyRateItems = requestedCurrencyRateItems;
    }

    public RateElementList getLocalCurrencyRateItems() {
        return this.localCurrencyRateItems;
    }

    public void setLocalCurrencyRateItems(RateElementList localCurrencyRateItems) {
        this.localCurrencyRateItems = localCurrencyRateItems;
    }

    @JsonIgnore
    public String getRequestedCurrencyCode() {
        return this.requestedCurrencyRateItems == null ? null : this.requestedCurrencyRateItems.getCurrencyCode();
    }

    @JsonIgnore
    public String getLocalCurrencyCode() {
        return this.localCurrencyRateItems == null ? null : this.localCurrencyRateItems.getCurrencyCode();
    }

}
