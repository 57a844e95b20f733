/*
 * Wraps the HotelFilters that HotelResultsActivity keeps from the latest search and hands out
 * through getMetrics. filters starts as an empty HotelFilters rather than null.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

/**
 * What a hotel search says about the hotels it could show: the filters that apply to them, with
 * the values that this search applied (HotelFilterFragment's widgets are set from it).
 */
public class HotelResponseMetrics implements JsonObject {

    private HotelFilters filters = new HotelFilters();

    public HotelFilters getFilters() { return filters; }
    public void setFilters(HotelFilters filters) { this.filters = filters; }
}
