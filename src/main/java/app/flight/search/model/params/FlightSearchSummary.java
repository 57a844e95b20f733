/*
 * Builds a summary of a flight search from the search form model, copying origin and destination
 * into new Airport objects and taking cabin class, dates and filter flags from the form. The form
 * model itself is kept and handed back by getSearchParamsData. Only cabin class and stops can be
 * changed afterwards, and those setters do not write back to the form model.
 */
package app.flight.search.model.params;

import app.flight.search.model.CabinClass;
import app.flight.search.model.filter.AirFilters;
import renteLio.n1spo6.me9bK9.eYcv93.aLglM6.FlightSearchFormModel;

import org.joda.time.LocalDate;

/**
 * Summary of a flight search built from the search form input.
 */
public class FlightSearchSummary {
    private Airport originAirport;
    private Airport destinationAirport;
    private CabinClass cabinClass;
    private LocalDate departureDate;
    private LocalDate returnDate;
    private boolean refundable;
    private Integer stops;
    private FlightSearchFormModel searchFormInput;

    /**
     * The form must return non-null origin and destination cities, since getAirportCity is called
     * on each.
     */
    public FlightSearchSummary(FlightSearchFormModel searchFormInput) {
        originAirport = new Airport();
        originAirport.setAirportCode(searchFormInput.getOriginAirportCode());
        originAirport.setDisplayName(searchFormInput.getOriginCity().getAirportCity());

        destinationAirport = new Airport();
        destinationAirport.setAirportCode(searchFormInput.getDestinationAirportCode());
        destinationAirport.setDisplayName(searchFormInput.getDestinationCity().getAirportCity());

        cabinClass = searchFormInput.getCabinClass();

        departureDate = searchFormInput.getDepartureDate();
        returnDate = searchFormInput.getReturnDate();

        // Non-stop maps to AirFilters.NON_STOP (0) and anything else to MAX_STOPS_ANY (-1), the
        // same encoding FlightSearchFilters uses for its max-stops value.
        stops = searchFormInput.isNonStopFlightsOnly() ? AirFilters.NON_STOP : AirFilters.MAX_STOPS_ANY;

        refundable = searchFormInput.isRefundableFaresOnly();

        this.searchFormInput = searchFormInput;
    }

    public CabinClass getCabinClass() {
        return cabinClass;
    }

    public LocalDate getDepartureDate() {
        return departureDate;
    }

    public Airport getDestinationAirport() {
        return destinationAirport;
    }

    public Airport getOriginAirport() {
        return originAirport;
    }

    public LocalDate getReturnDate() {
        return returnDate;
    }

    public FlightSearchFormModel getSearchParamsData() {
        return searchFormInput;
    }

    public Integer getStops() {
        return stops;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setCabinClass(CabinClass cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }
}
