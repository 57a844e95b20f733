/*
 * Hotel stay details from JSON. The check-in and check-out dates are kept as raw strings and
 * turned into Joda DateTime values on each call. The date getters carry @JsonIgnore so Jackson
 * does not treat them as properties.
 */
package app.trip.hotel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.travel.app.model.ApiModel;

import org.joda.time.DateTime;

public class HotelStay implements ApiModel {
    @JsonProperty("checkin_date")
    private String checkInDate;

    @JsonProperty("checkout_date")
    private String checkOutDate;

    @JsonProperty("number_of_nights")
    private int numberOfNights;

    @JsonProperty("room_description")
    private String roomDescription;

    @JsonIgnore
    public DateTime getCheckInDate() {
        // The string is parsed again on every call. DateTime.parse expects an ISO-style value and
        // throws IllegalArgumentException on a malformed one.
        return DateTime.parse(checkInDate);
    }

    @JsonIgnore
    public DateTime getCheckOutDate() {
        return DateTime.parse(checkOutDate);
    }

    public int getNumberOfNights() {
        return numberOfNights;
    }

    public String getRoomDescription() {
        return roomDescription;
    }
}
