/*
 * Carries one filter choice from FlightFilterActivity, which stores it as the search manager's
 * appliedFilters and returns it as its result extra. It pairs one direction's AirSearchFilters
 * with two settings that the filter screen keeps once for the whole search.
 */
package com.dravavo.app.flight.results;

import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.common.model.JsonObject;

/**
 * The filters chosen on the filter screen: the results' filters, and the refundable and cabin
 * choice that a new search takes.
 */
public class FlightFilterViewModel implements JsonObject {

    private AirSearchFilters airFilters;
    private boolean isRefundable;
    private FlightCabinClass cabinClass;

    /**
     * Leaves every field at its default (null filters and cabin class, refundable false) for the
     * setters to fill.
     */
    public FlightFilterViewModel() {
    }

    public FlightFilterViewModel(AirSearchFilters airFilters, boolean isRefundable, FlightCabinClass cabinClass) {
        this.airFilters = airFilters;
        this.isRefundable = isRefundable;
        this.cabinClass = cabinClass;
    }

    public AirSearchFilters getAirFilters() {
        return airFilters;
    }

    public void setAirFilters(AirSearchFilters airFilters) {
        this.airFilters = airFilters;
    }

    public boolean getIsRefundable() {
        return isRefundable;
    }

    public void setIsRefundable(boolean isRefundable) {
        this.isRefundable = isRefundable;
    }

    public FlightCabinClass getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(FlightCabinClass cabinClass) {
        this.cabinClass = cabinClass;
    }
}
