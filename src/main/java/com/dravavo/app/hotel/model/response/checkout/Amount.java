/*
 * Jackson model of a money amount, held as two strings. NON_NULL leaves unset fields out of the
 * written JSON.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.viewmodel.CurrencyAmountViewModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * An amount that a booking pays: the figure and its currency.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Amount {
    private String amount;
    private String currencyCode;

    /**
     * For Jackson, when reading.
     */
    public Amount() {
    }

    public Amount(CurrencyAmountViewModel value) {
        // A null view model leaves both fields null, and so both are left out when written.
        if (value != null) {
            this.amount = value.getAmount();
            this.currencyCode = value.getCurrencyCode();
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
