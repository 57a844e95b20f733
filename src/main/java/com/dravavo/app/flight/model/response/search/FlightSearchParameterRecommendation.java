/*
 * Holds one suggested flight search that can come from either of two sources, recorded in
 * dataSource. Jackson fills it from recommendation API JSON through the no-arg constructor, which
 * marks it RECOMMENDATION_SVC. The form-input constructor marks it RECENT_SEARCH, copies airports,
 * cabin class, dates and the refundable flag from a previous search, and keeps that input for
 * getSearchParamsData.
 */
package com.dravavo.app.flight.model.response.search;

import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.search.FlightSearchFormInput;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Represents a flight search recommendation object returned by the flight search API.
 * Contains all necessary data - origin/destionation, carriers, departure /return date, etc
 *
 */
public class FlightSearchParameterRecommendation implements JsonObject {

    /**
     * Filled from the origin_airport key, or built in the form-input constructor from the origin
     * code and city name; there is no setter.
     */
    @JsonProperty("origin_airport")
    private FlightDestination originAirport;

    @JsonProperty("destination_airport")
    private FlightDestination destinationAirport;

    @JsonProperty("carriers")
    private List<FlightCarrier> carriers;

    @JsonProperty("cabin_class")
    private FlightCabinClass cabinClass;

    @JsonProperty("reason")
    private String reason;

    @JsonProperty("stops")
    private Integer stops;

    /**
     * Has no JSON mapping or setter, so only the chosen constructor decides it.
     */
    private DataSource dataSource;

    private LocalDate departureDate;

    private LocalDate returnDate;

    /**
     * Stays false on the service path; on the recent-search path it is copied from
     * isRefundableFaresOnly.
     */
    private boolean refundable;

    /**
     * Set only by the form-input constructor, so it is null for every service-built
     * recommendation.
     */
    private FlightSearchFormInput searchFormInput;

    /**
     * Carriers start as an empty list, so getCarriers returns null only if JSON supplies null or
     * setCarriers(null) is called.
     */
    public FlightSearchParameterRecommendation() {
        this.dataSource = DataSource.RECOMMENDATION_SVC;
        carriers = new ArrayList<>();
        refundable = false;
    }

    /**
     * searchParams, getOriginCity() and getDestinationCity() must not be null, or this throws
     * NullPointerException. Carriers stay empty, and reason and stops stay null, because a form
     * input supplies none of them.
     */
    public FlightSearchParameterRecommendation(final FlightSearchFormInput searchParams) {
        this.dataSource = DataSource.RECENT_SEARCH;
        carriers = new ArrayList<>();

        FlightDestination originAirport = new FlightDestination();
        originAirport.setAirportCode(searchParams.getOriginAirportCode());
        originAirport.setDisplayName(searchParams.getOriginCity().getAirportCity());
        this.originAirport = originAirport;

        FlightDestination destinationAirport = new FlightDestination();
        destinationAirport.setAirportCode(searchParams.getDestinationAirportCode());
        destinationAirport.setDisplayName(searchParams.getDestinationCity().getAirportCity());
        this.destinationAirport = destinationAirport;

        this.cabinClass = searchParams.getCabinClass();
        this.departureDate = searchParams.getDepartureDate();
        this.returnDate = searchParams.getReturnDate();
        this.refundable = searchParams.isRefundableFaresOnly();
        this.searchFormInput = searchParams;
    }

    public FlightDestination getOriginAirport() {

        return originAirport;
    }

    public FlightDestination getDestinationAirport() {

        return destinationAirport;
    }

    public List<FlightCarrier> getCarriers() {

        return carriers;
    }

    /**
     * Stores the given list reference as is, without copying it, so later changes to that list
     * show through getCarriers.
     */
    public void setCarriers(final List<FlightCarrier> carriers) {

        this.carriers = carriers;
    }

    public FlightCabinClass getCabinClass() {

        return this.cabinClass;
    }

    public void setCabinClass(final FlightCabinClass cabinClass) {

        this.cabinClass = cabinClass;
    }

    public String getReason() {

        return reason;
    }

    public void setReason(final String reason) {

        this.reason = reason;
    }

    public Integer getStops() {

        return stops;
    }

    public void setStops(final Integer stops) {

        this.stops = stops;
    }

    /**
     * RECENT_SEARCH means built from a form input; RECOMMENDATION_SVC means built by the no-arg
     * constructor.
     */
    public enum DataSource {

        RECENT_SEARCH,
        RECOMMENDATION_SVC
    }

    public DataSource getDataSource() {

        return dataSource;
    }

    public LocalDate getDepartureDate() {

        return departureDate;
    }

    public LocalDate getReturnDate() {

        return returnDate;
    }

    public boolean isRefundable() {

        return refundable;
    }

    /**
     *
     * @return the search parameters data ( From -> To; departure and return date) if the  recommendation is of type {@link DataSource#RECENT_SEARCH} or null otherwise
     */
    public FlightSearchFormInput getSearchParamsData() {

        return searchFormInput;
    }
}
