/*
 * Hired car event with a vendor and a pick-up address, reporting HIRED_CAR. Its constructor leaves
 * the inherited eventDate and bookingReference null, whereas WearCarEvent sets the date.
 */
package com.dravavo.common.model;

public class WearHiredCarEvent extends WearEvent {

    private String vendor;
    private String pickUpAddress;

    public WearHiredCarEvent() {

    }

    public WearHiredCarEvent(String vendor, String pickUpAddress) {
        this.vendor = vendor;
        this.pickUpAddress = pickUpAddress;
    }

    public String getVendor() {
        return vendor;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    @Override
    public TripEventType getType() {
        return TripEventType.HIRED_CAR;
    }
}
