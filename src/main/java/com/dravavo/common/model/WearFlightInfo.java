/*
 * Holds the per-flight strings that WearFlightEvent reads through its pass-through getters. Values
 * come only from the five-argument constructor, since there are no setters. The no-arg constructor
 * leaves every field null.
 */
package com.dravavo.common.model;

public class WearFlightInfo implements JsonObject {

    private String airlineCode;
    private String flightNumber;
    private String gate;
    private String terminal;
    private String seat;


    public WearFlightInfo() {

    }

    public WearFlightInfo(String airlineCode, String flightNumber, String gate, String terminal, String seat) {
        this.airlineCode = airlineCode;
        this.flightNumber = flightNumber;
        this.gate = gate;
        this.terminal = terminal;
        this.seat = seat;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getGate() {
        return gate;
    }

    public String getSeat() {
        return seat;
    }
}
