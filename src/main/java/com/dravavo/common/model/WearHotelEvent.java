/*
 * Hotel stay event in which the inherited eventDate is the check-in and endDate is the check-out.
 * Both dates are parsed by DateTimeDeserializer and formatted as month and day. The hotel's
 * coordinates and name feed its directions action, and it offers 5 actions instead of the default
 * 3.
 */
package com.dravavo.common.model;

import com.dravavo.common.model.action.DirectionsAction;
import com.dravavo.common.util.DateFormatter;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.joda.time.DateTime;

public class WearHotelEvent extends WearEvent {

    private String hotelName;
    /**
     * Check-out time, parsed the same way as the inherited eventDate.
     */
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private org.joda.time.DateTime endDate;
    private String city;
    private String state;
    private String fullAddress;
    /**
     * Stored as given and not computed from eventDate and endDate.
     */
    private int numberOfNights;
    private double latitude;
    private double longitude;

    public WearHotelEvent() {

    }

    /**
     * Leaves the inherited check-in eventDate null until setEventDate is called.
     */
    public WearHotelEvent(String hotelName, DateTime endDate, String city, String state, String fullAddress,
                          int numberOfNights, double latitude, double longitude) {
        this.hotelName = hotelName;
        this.endDate = endDate;
        this.city = city;
        this.state = state;
        this.fullAddress = fullAddress;
        this.numberOfNights = numberOfNights;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getNumberOfNights() {
        return numberOfNights;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Pattern "MMM dd" turns a check-in on 5 March into "Mar 05" in an English locale.
     */
    public String getFormattedCheckInDate() {
        return DateFormatter.formatDate(eventDate, "MMM dd");
    }

    public String getFormattedCheckOutDate() {
        return DateFormatter.formatDate(endDate, "MMM dd");
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public TripEventType getType() {
        return TripEventType.HOTEL;
    }

    @Override
    public int getActionCount() {
        return 5;
    }

    @Override
    public DirectionsAction getDirectionsAction() {
        // Directions target the hotel's own coordinates, labelled with its name.
        return new DirectionsAction(latitude, longitude, hotelName);
    }
}
