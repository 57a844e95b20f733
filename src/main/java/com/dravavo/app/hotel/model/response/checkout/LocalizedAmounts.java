/*
 * Holds up to five currency amounts, each a CurrencyAmountViewModel that stays null when the JSON
 * lacks it and is then left out on write. Unknown properties are ignored, so amounts under other
 * names are dropped on read. RateDetailsUpdate.applyChangesTo copies a whole LocalizedAmounts onto
 * a RoomRateDetails when one is present. An amount missing from the update therefore replaces the
 * old one rather than keeping it.
 */
package com.dravavo.app.hotel.model.response.checkout;

import com.dravavo.app.viewmodel.CurrencyAmountViewModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Localized amounts details
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LocalizedAmounts {
    /**
     * The accessors for these first three fields are final and cannot be overridden in a subclass.
     * The accessors for the two fields below are not final.
     */
    private CurrencyAmountViewModel pointOfSaleCurrencyAmount;
    private CurrencyAmountViewModel requestedCurrencyAmount;
    private CurrencyAmountViewModel localCurrencyAmount;
    /**
     * Like the three above, this stays null unless the JSON carries a property with this exact
     * name.
     */
    private CurrencyAmountViewModel pointOfSaleCurrencyAmountUser;
    private CurrencyAmountViewModel pointOfSaleCurrencyAmountTraveler;

    public final CurrencyAmountViewModel getPointOfSaleCurrencyAmount() {
        return pointOfSaleCurrencyAmount;
    }

    public final void setPointOfSaleCurrencyAmount(CurrencyAmountViewModel pointOfSaleCurrencyAmount) {
        this.pointOfSaleCurrencyAmount = pointOfSaleCurrencyAmount;
    }

    public final CurrencyAmountViewModel getRequestedCurrencyAmount() {
        return requestedCurrencyAmount;
    }

    public final void setRequestedCurrencyAmount(CurrencyAmountViewModel requestedCurrencyAmount) {
        this.requestedCurrencyAmount = requestedCurrencyAmount;
    }

    public final CurrencyAmountViewModel getLocalCurrencyAmount() {
        return localCurrencyAmount;
    }

    public final void setLocalCurrencyAmount(CurrencyAmountViewModel localCurrencyAmount) {
        this.localCurrencyAmount = localCurrencyAmount;
    }

    public CurrencyAmountViewModel getPointOfSaleCurrencyAmountUser() {
        return pointOfSaleCurrencyAmountUser;
    }

    public void setPointOfSaleCurrencyAmountUser(CurrencyAmountViewModel pointOfSaleCurrencyAmountUser) {
        this.pointOfSaleCurrencyAmountUser = pointOfSaleCurrencyAmountUser;
    }

    public CurrencyAmountViewModel getPointOfSaleCurrencyAmountTraveler() {
        return pointOfSaleCurrencyAmountTraveler;
    }

    public void setPointOfSaleCurrencyAmountTraveler(CurrencyAmountViewModel pointOfSaleCurrencyAmountTraveler) {
        this.pointOfSaleCurrencyAmountTraveler = pointOfSaleCurrencyAmountTraveler;
    }
}
