/*
 * Flight event that keeps per-flight details in a nested WearFlightInfo and passes the airline,
 * flight number, gate, terminal and seat getters through to it. Those getters therefore throw
 * NullPointerException while wearFlightInfo is null, as it is after the no-arg constructor. It
 * offers 5 actions and directions to the origin airport.
 */
package com.dravavo.common.model;

import com.dravavo.common.model.action.DirectionsAction;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dravavo.common.model.flight.FlightScheduleStatus;

public class WearFlightEvent extends WearEvent  {

    /**
     * Annotated so that Jackson binds this private field, which has no getter of its own.
     */
    @JsonProperty
    private WearFlightInfo wearFlightInfo;
    private String originAirportCode;
    private String destinationAirportCode;
    private String originAirportName;
    private double originAirportLatitude;
    private double originAirportLongitude;
    /**
     * Raw status text, which getFlightScheduleStatus maps to an enum on every call.
     */
    private String scheduleStatus;


    public WearFlightEvent() {

    }

    public WearFlightEvent(WearFlightInfo wearFlightInfo, String originAirportCode, String destinationAirportCode,
                           String originAirportName, double originAirportLatitude, double originAirportLongitude,
                           String scheduleStatus) {
        this.wearFlightInfo = wearFlightInfo;
        this.originAirportCode = originAirportCode;
        this.destinationAirportCode = destinationAirportCode;
        this.originAirportName = originAirportName;
        this.originAirportLatitude = originAirportLatitude;
        this.originAirportLongitude = originAirportLongitude;
        this.scheduleStatus = scheduleStatus;
    }

    @Override
    public TripEventType getType() {
        return TripEventType.FLIGHT;
    }

    @Override
    public int getActionCount() {
        return 5;
    }

    @Override
    public DirectionsAction getDirectionsAction() {
        // Targets the origin airport, labelled with its name; a new object is built on each call.
        return new DirectionsAction(originAirportLatitude, originAirportLongitude, originAirportName);
    }

    public String getOriginAirportCode() {
        return originAirportCode;
    }

    public String getDestinationAirportCode() {
        return destinationAirportCode;
    }

    public String getAirlineCode() {
        return wearFlightInfo.getAirlineCode();
    }

    public String getGate() {
        return wearFlightInfo.getGate();
    }

    public String getSeatNumber() {
        return wearFlightInfo.getSeat();
    }

    public String getTerminal() {
        return wearFlightInfo.getTerminal();
    }

    public String getFlightNumber() {
        return wearFlightInfo.getFlightNumber();
    }

    /**
     * Uses exact, case-sensitive equals against each constant's value. "delayed" gives DELAYED,
     * while "Delayed", "scheduled" or null give null, so only CANCELED or DELAYED are ever
     * returned.
     */
    public FlightScheduleStatus getFlightScheduleStatus() {
        if (FlightScheduleStatus.CANCELED.getValue().equals(this.scheduleStatus)) {
            return FlightScheduleStatus.CANCELED;
        }

        if (FlightScheduleStatus.DELAYED.getValue().equals(this.scheduleStatus)) {
            return FlightScheduleStatus.DELAYED;
        }

        return null;
    }
}
