/*
 * Holds the filters a flight search applies: an AirFilters for stops, a refundable flag and a
 * cabin class, which default to any stops, not refundable and economy. The non-stop flag is not
 * stored on its own but is read from and written to the max-stops value inside the AirFilters.
 */
package app.flight.search.model;

import app.flight.search.model.filter.AirFilters;
import com.travel.app.model.ApiModel;

/**
 * Holds the flight result filters: air filters, refundability and cabin class.
 */
public class FlightSearchFilters implements ApiModel {

    /**
     * Starts as an any-stops filter, so the no-argument constructor limits nothing.
     */
    private AirFilters airFilters = new AirFilters();
    private Boolean isRefundable = Boolean.FALSE;
    private CabinClass cabinClass = CabinClass.ECONOMY;

    public FlightSearchFilters() {

    }

    /**
     * Keeps the given AirFilters object itself, so later setNonStopFlightsOnly calls change that
     * same object; a null airFilters makes both non-stop methods throw NullPointerException.
     */
    public FlightSearchFilters(AirFilters airFilters, Boolean isRefundable, CabinClass cabinClass) {
        this.airFilters = airFilters;
        this.isRefundable = isRefundable;
        this.cabinClass = cabinClass;
    }

    public CabinClass getCabinClass() {
        return cabinClass;
    }

    public Boolean getIsRefundable() {
        return isRefundable;
    }

    public boolean isNonStopFlightsOnly() {
        return airFilters.getMaxStops() == AirFilters.NON_STOP;
    }

    public void setCabinClass(CabinClass cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setIsRefundable(Boolean isRefundable) {
        this.isRefundable = isRefundable;
    }

    /**
     * Passing false sets MAX_STOPS_ANY, so an existing limit such as 2 stops is replaced rather
     * than kept.
     */
    public void setNonStopFlightsOnly(boolean shouldFilter) {
        airFilters.setMaxStops(shouldFilter ? AirFilters.NON_STOP : AirFilters.MAX_STOPS_ANY);
    }
}
