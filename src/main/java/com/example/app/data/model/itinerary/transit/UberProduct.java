/*
 * Holds one Uber product option parsed from JSON: its display type, duration, time to pickup, the
 * server's price text, and a whole-number low price with its currency code.
 */
package com.example.app.data.model.itinerary.transit;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

import com.example.app.model.ApiModel;

import unnamed.CurrencyFormatter2;

public class UberProduct implements ApiModel {
    @JsonProperty("currency_code")
    private String currencyCode;
    @JsonProperty("type_display")
    private String displayType;
    @JsonProperty("duration")
    private int duration;
    @JsonProperty("price_display")
    private String priceDisplay;
    @JsonProperty("price_low")
    private int priceLow;
    @JsonProperty("product_id")
    private String productId;
    @JsonProperty("time_to_pickup")
    private int timeToPickUp;

    public String getDisplayType() {
        return this.displayType;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Builds a string from the whole-number low price and the currency code through the shared
     * formatter, unlike getPriceDisplay, which returns the server's own text.
     */
    public String getLowestPriceDisplay() {
        return CurrencyFormatter2.formatPrice(new BigDecimal(this.priceLow), this.currencyCode);
    }

    public String getPriceDisplay() {
        return this.priceDisplay;
    }

    public String getProductId() {
        return this.productId;
    }

    public int getTimeToPickUp() {
        return this.timeToPickUp;
    }
}
