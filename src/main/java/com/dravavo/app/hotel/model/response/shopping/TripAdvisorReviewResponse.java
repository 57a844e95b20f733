/*
 * Holds a review summary that Jackson maps from the JSON keys rating, num_reviews, reviews and
 * web_url. The two counts stay as received strings, and their getters pass them through a_2.a and
 * return its int result.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.apache.a.c.b.a_2;

public class TripAdvisorReviewResponse implements JsonObject
{
    @JsonProperty("rating")
    private String averageRating;
    @JsonProperty("num_reviews")
    private String reviewsCount;
    @JsonProperty("reviews")
    private List<TripAdvisorReview> reviews;
    @JsonProperty("web_url")
    private String webUrl;
    
    public String getWebUrl()
    {
        return webUrl;
    }
    
    public List<TripAdvisorReview> getReviews()
    {
        return reviews;
    }
    
    /**
     * Computed on each call from the stored string and not cached.
     */
    public int getAverageRating()
    {
        return a_2.a(averageRating);
    }
    
    public int getReviewsCount()
    {
        return a_2.a(reviewsCount);
    }
}
