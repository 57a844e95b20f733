/*
 * Pairs a HotelCurrency amount with a label saying what the amount covers; HotelRoom keeps one for
 * the nightly price and one for the total.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** A price of a room, in the user's currency. */
public class HotelPrice implements JsonObject {

    /**
     * Null until set; the amount, the code and the crossed-out price all sit inside it.
     */
    private HotelCurrency userCurrency;
    private String priceTypeLabel;

    public HotelCurrency getUserCurrency() { return userCurrency; }
    public void setUserCurrency(HotelCurrency userCurrency) { this.userCurrency = userCurrency; }
    /** What the price is ("per night", "total for 2 nights"). */
    public String getPriceTypeLabel() { return priceTypeLabel; }
    public void setPriceTypeLabel(String priceTypeLabel) { this.priceTypeLabel = priceTypeLabel; }
}
