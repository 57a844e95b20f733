/*
 * Carries one flight segment's fields for a baggage fee request. Jackson writes it with snake_case
 * keys, so departureAirportCode goes out as departure_airport_code, and it leaves out every field
 * that is still null. Callers fill it through the setters, and the getters are what Jackson reads
 * when it builds the request body, so a field with no getter would not be sent.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.app.flight.model.FlightCabinClass;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

/**
 * One segment whose baggage fees are asked for: its airports, cabin and marketing carrier.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightBaggageFeesSegmentRequestParams {

    private String departureAirportCode;
    private String arrivalAirportCode;
    private FlightCabinClass cabinClass;
    private String marketingCarrier;

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public String getArrivalAirportCode() {
        return arrivalAirportCode;
    }

    public void setArrivalAirportCode(String arrivalAirportCode) {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public FlightCabinClass getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(FlightCabinClass cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getMarketingCarrier() {
        return marketingCarrier;
    }

    public void setMarketingCarrier(String marketingCarrier) {
        this.marketingCarrier = marketingCarrier;
    }
}
