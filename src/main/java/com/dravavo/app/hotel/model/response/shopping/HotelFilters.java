/*
 * Holds the filter state that HotelResponseMetrics reports for a search; the filter screen reads
 * it through the results activity's getMetrics. It has getters only.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of a search's metrics: the hotel name and sort it applied, the star rating and the
 * price range (with the values applied), and the neighbourhoods of the hotels found.
 */
public class HotelFilters implements JsonObject {

    private String hotelName;
    private SortType sortType;
    /**
     * Starts null, unlike priceFilter, which starts as an empty HotelRangeFilterItem; a reader has
     * to allow for a missing star filter.
     */
    private HotelRangeFilterItem starRating;
    private HotelRangeFilterItem priceFilter = new HotelRangeFilterItem();
    private List<HotelFilterNeighborhoodItem> neighborhoods = new ArrayList<>();

    public String getHotelName() { return hotelName; }
    public SortType getSortType() { return sortType; }
    public HotelRangeFilterItem getStarRating() { return starRating; }
    public HotelRangeFilterItem getPriceFilter() { return priceFilter; }
    public List<HotelFilterNeighborhoodItem> getNeighborhoods() { return neighborhoods; }
}
