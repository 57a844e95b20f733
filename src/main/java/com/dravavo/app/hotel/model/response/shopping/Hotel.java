/*
 * Mutable shopping model of one hotel, with a getter and a setter over most fields. getHotelId
 * returns the same propertyId as getPropertyId. hasExpediaReview tests only whether a review is
 * present. rooms starts as an empty list, so a hotel that is never given rooms returns an empty
 * list rather than null.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A hotel of the search results: its property, name, stars and lowest nightly rate, and what its
 * details screen shows: the company's preference, the review, photos, banners and the first rooms.
 */
public class Hotel implements JsonObject {

    /**
     * Returned by both getPropertyId and getHotelId.
     */
    private String propertyId;
    private String hotelName;
    /**
     * A float, so half stars such as 3.5 fit; it is 0 when unset.
     */
    private float starRating;
    /**
     * A primitive double, so an unset price reads as 0.0. Its currency is the separate code string
     * below.
     */
    private double lowestPrice;
    private String currency;

    public String getPropertyId() { return propertyId; }
    /** The property id, under the name that the NA booking hand-over reads. */
    public String getHotelId() { return propertyId; }
    public void setPropertyId(String propertyId) { this.propertyId = propertyId; }
    public String getHotelName() { return hotelName; }
    public void setHotelName(String hotelName) { this.hotelName = hotelName; }
    public float getStarRating() { return starRating; }
    public void setStarRating(float starRating) { this.starRating = starRating; }
    public double getLowestPrice() { return lowestPrice; }
    public void setLowestPrice(double lowestPrice) { this.lowestPrice = lowestPrice; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    /** The kind of property (hotel, apartment...), as the rate details are asked for it. */
    private String propertyType;
    /**
     * No setter is shown, so nothing in this class assigns it.
     */
    public String getPropertyType() { return propertyType; }

    private boolean preferred;
    @JsonProperty
    private boolean dravavoPreferredRates;
    /**
     * null when the hotel has no review.
     */
    private HotelReview expediaReview;
    private HotelPhotoUrl bestAvailablePhotoUrl;
    private HotelGallery gallery;
    private String coworkerCountsMessage;
    private String configuredPerDiemAmountVerbiage;
    private String restrictions;
    private boolean hotelMipAvailable;
    /**
     * Marked for the same reason as dravavoPreferredRates: its getter, hasSuppressedRates, starts
     * with has.
     */
    @JsonProperty
    private boolean suppressedRates;
    /**
     * Starts empty, but setRooms stores whatever it is given, null included.
     */
    private List<HotelRoom> rooms = new ArrayList<>();
    private String description;
    private HotelContent hotelContent;
    private HotelLocation hotelLocation;

    public boolean isPreferred() { return preferred; }
    public void setPreferred(boolean preferred) { this.preferred = preferred; }
    public boolean hasDravavoPreferredRates() { return dravavoPreferredRates; }
    public void setDravavoPreferredRates(boolean dravavoPreferredRates) { this.dravavoPreferredRates = dravavoPreferredRates; }
    /**
     * getExpediaReview returns null exactly when this is false.
     */
    public boolean hasExpediaReview() { return expediaReview != null; }
    public HotelReview getExpediaReview() { return expediaReview; }
    public void setExpediaReview(HotelReview expediaReview) { this.expediaReview = expediaReview; }
    public HotelPhotoUrl getBestAvailablePhotoUrl() { return bestAvailablePhotoUrl; }
    public void setBestAvailablePhotoUrl(HotelPhotoUrl bestAvailablePhotoUrl) { this.bestAvailablePhotoUrl = bestAvailablePhotoUrl; }
    public HotelGallery getGallery() { return gallery; }
    public void setGallery(HotelGallery gallery) { this.gallery = gallery; }
    public String getCoworkerCountsMessage() { return coworkerCountsMessage; }
    public void setCoworkerCountsMessage(String coworkerCountsMessage) { this.coworkerCountsMessage = coworkerCountsMessage; }
    public String getConfiguredPerDiemAmountVerbiage() { return configuredPerDiemAmountVerbiage; }
    public void setConfiguredPerDiemAmountVerbiage(String verbiage) { this.configuredPerDiemAmountVerbiage = verbiage; }
    public String getRestrictions() { return restrictions; }
    public void setRestrictions(String restrictions) { this.restrictions = restrictions; }
    public boolean isHotelMipAvailable() { return hotelMipAvailable; }
    public void setHotelMipAvailable(boolean hotelMipAvailable) { this.hotelMipAvailable = hotelMipAvailable; }
    /** Some of the hotel's rates are held back from the search: the rooms list fetches them. */
    public boolean hasSuppressedRates() { return suppressedRates; }
    public void setSuppressedRates(boolean suppressedRates) { this.suppressedRates = suppressedRates; }
    public List<HotelRoom> getRooms() { return rooms; }
    public void setRooms(List<HotelRoom> rooms) { this.rooms = rooms; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public HotelContent getHotelContent() { return hotelContent; }
    public void setHotelContent(HotelContent hotelContent) { this.hotelContent = hotelContent; }
    public HotelLocation getHotelLocation() { return hotelLocation; }
    public void setHotelLocation(HotelLocation hotelLocation) { this.hotelLocation = hotelLocation; }
}
