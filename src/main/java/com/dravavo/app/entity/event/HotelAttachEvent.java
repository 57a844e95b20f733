/*
 * Builds a placeholder trip event that offers to add a hotel after a flight. The event starts when
 * the flight ends and ends when the next flight starts. Without a next flight it ends one day
 * later. City, name, airport code and coordinates come from the flight's arrival location. The
 * booking and vendor references and the share texts are empty strings, and the destination is
 * null. getAppId derives an id from the airport code and both dates.
 */
package com.dravavo.app.entity.event;

import android.content.Context;

import com.dravavo.app.R;
import com.dravavo.app.entity.event.flight.FlightEvent;
import com.dravavo.common.model.TripEventType;
import com.google.android.gms.maps.model.LatLng;

/**
 * represents a hotel alternative search
 */
public class HotelAttachEvent extends TripEvent {

    private String locationName;
    private String city;
    private double latitude;
    private double longitude;
    private String airportCode;

    public HotelAttachEvent() {
    }

    /**
     * If the flight has no end date and there is no next flight, both dates stay null.
     */
    public HotelAttachEvent(final FlightEvent flight, final FlightEvent nextFlight) {
        startDateTime = flight.getEndDate();
        if (nextFlight != null) {
            endDateTime = nextFlight.getStartDate();
        } else {
            if (startDateTime != null) {
                endDateTime = startDateTime.plusDays(1);
            }
        }
        // The arrival location is read without a null check, so the flight must carry one.
        final EventLocation eventArrivalLocation = flight.getEventArrivalLocation();
        airportCode = eventArrivalLocation.getCode();
        city = eventArrivalLocation.getCity();
        locationName = eventArrivalLocation.getName();
        final LatLng latLng = eventArrivalLocation.getLatLng();
        // Without coordinates, latitude and longitude keep their default 0.0, so getLatLng then
        // returns (0, 0).
        if (latLng != null) {
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }
    }

    @Override
    public TripEventType getType() {
        return TripEventType.HOTEL_ATTACH;
    }

    @Override
    public String getItemType() {
        return TripEventType.HOTEL_ATTACH.getLineOfBusiness();
    }

    @Override
    public String getTitle(final Context context) {
        return context.getString(R.string.trips_actions_addAHotel);
    }

    @Override
    public String getBookingReference(final int ticketId) {
        return "";
    }

    @Override
    public String getVendorReference(final int ticketId) {
        return "";
    }

    @Override
    public String getShareSubject(final Context context, final int userId) {
        return "";
    }

    @Override
    public String getShareText(final Context context, final int userId) {
        return "";
    }

    @Override
    public EventLocation getDestination() {
        return null;
    }

    public String getCity() {
        return city;
    }

    /**
     * A new LatLng is created on each call from the stored doubles.
     */
    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The id is built from the airport code and both dates. A missing date appears as "null".
     */
    @Override
    public String getAppId() {
        // For example, airport code "JFK" with no end date gives
        // "HOTELATTACH::JFK::<start>::null". A null airport code also prints as "null" through %s.
        return String.format("HOTELATTACH::%s::%s::%s",
                airportCode,
                String.valueOf(startDateTime),
                String.valueOf(endDateTime));
    }
}
