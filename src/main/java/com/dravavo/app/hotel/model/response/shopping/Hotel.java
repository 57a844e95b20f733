package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/**
 * A hotel of the search results: its property, name, stars and lowest nightly rate.
 */
public class Hotel implements JsonObject {

    private String propertyId;
    private String name;
    private double starRating;
    private double lowestPrice;
    private String currency;

    public String getPropertyId() { return propertyId; }
    public void setPropertyId(String propertyId) { this.propertyId = propertyId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getStarRating() { return starRating; }
    public void setStarRating(double starRating) { this.starRating = starRating; }
    public double getLowestPrice() { return lowestPrice; }
    public void setLowestPrice(double lowestPrice) { this.lowestPrice = lowestPrice; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
}
