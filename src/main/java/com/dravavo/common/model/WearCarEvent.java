/*
 * Car rental event; the pickUp flag marks whether it is the pick-up. It reports CAR and keeps
 * WearEvent's default of 3 actions and its null directions.
 */
package com.dravavo.common.model;

import org.joda.time.DateTime;

public class WearCarEvent extends WearEvent {

    private String rentalCompany;
    private String address;
    private boolean pickUp;

    public WearCarEvent() {

    }

    /**
     * Sets the inherited eventDate directly, and bookingReference stays null until its setter is
     * called.
     */
    public WearCarEvent(String rentalCompany, DateTime eventDate, String address, boolean pickUp) {
        this.rentalCompany = rentalCompany;
        this.eventDate = eventDate;
        this.address = address;
        this.pickUp = pickUp;
    }

    public String getRentalCompany() {
        return rentalCompany;
    }

    public String getAddress() {
        return address;
    }

    public boolean isPickUp() {
        return pickUp;
    }

    @Override
    public TripEventType getType() {
        return TripEventType.CAR;
    }
}
