/*
 * Describes one range filter of the search metrics through getters only. Both lists start empty,
 * applied starts false and the currency code starts null, so a filter that arrives without values
 * reads as an empty, unapplied range.
 */
package com.dravavo.app.hotel.model.response.shopping;

import com.dravavo.common.model.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter over a range of numbers (stars, the nightly price): the range that the hotels found
 * span, in the currency given, and the values the search applied, if it applied the filter.
 */
public class HotelRangeFilterItem implements JsonObject {

    private boolean applied;
    private String currencyCode;
    private List<Double> range = new ArrayList<>();
    private List<Double> appliedValues = new ArrayList<>();

    public boolean isApplied() { return applied; }
    public String getCurrencyCode() { return currencyCode; }
    public List<Double> getRange() { return range; }
    public List<Double> getAppliedValues() { return appliedValues; }
}
