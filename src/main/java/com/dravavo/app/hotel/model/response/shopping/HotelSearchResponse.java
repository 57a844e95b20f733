/*
 * Carries one page of Hotel results with the total count of matches and the search metrics. hotels
 * holds only this page, so totalCount can exceed its size, as the results label's shown-of-total
 * count reflects. metrics starts as an empty HotelResponseMetrics and has no setter.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the hotels found for a search, with the count of all that match and the metrics
 * (the filters that apply to them).
 */
public class HotelSearchResponse implements JsonObject {

    private List<Hotel> hotels = new ArrayList<>();
    private int totalCount;
    private HotelResponseMetrics metrics = new HotelResponseMetrics();

    public List<Hotel> getHotels() { return hotels; }
    public void setHotels(List<Hotel> hotels) { this.hotels = hotels; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public HotelResponseMetrics getMetrics() { return metrics; }
}
