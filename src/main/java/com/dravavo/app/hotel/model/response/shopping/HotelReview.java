/*
 * Holds a hotel's guest rating and its review count, both as text with getters and setters, so
 * they are shown as given and never computed here.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/** The guests' review of a hotel: its short rating ("4.2/5") and its count of reviews. */
public class HotelReview implements JsonObject {

    private String shortRating;
    private String reviewCount;

    public String getShortRating() { return shortRating; }
    public void setShortRating(String shortRating) { this.shortRating = shortRating; }
    public String getReviewCount() { return reviewCount; }
    public void setReviewCount(String reviewCount) { this.reviewCount = reviewCount; }
}
