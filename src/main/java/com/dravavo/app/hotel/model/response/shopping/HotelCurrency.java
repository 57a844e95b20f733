/*
 * Holds one display amount: the currency code, the rounded amount and the rounded price it
 * replaces. getAmount and getAmountRounded both return the one field, so a value set through
 * setAmountRounded reads the same under both names.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** An amount in one currency, rounded for display, with the price it replaces (crossed out). */
public class HotelCurrency implements JsonObject {

    private String currencyCode;
    private double amountRounded;
    /**
     * Stays 0 until set, since a double field defaults to zero.
     */
    private double crossedOutPriceRounded;

    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public double getAmountRounded() { return amountRounded; }
    /** The amount, under the name that the NA booking hand-over reads. */
    public double getAmount() { return amountRounded; }
    public void setAmountRounded(double amountRounded) { this.amountRounded = amountRounded; }
    public double getCrossedOutPriceRounded() { return crossedOutPriceRounded; }
    public void setCrossedOutPriceRounded(double crossedOutPriceRounded) { this.crossedOutPriceRounded = crossedOutPriceRounded; }
}
