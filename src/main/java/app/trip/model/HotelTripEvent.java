package app.trip.model;

import android.content.Context;

import com.dravavo.app.R;
import com.google.android.gms.maps.model.LatLng;

import app.trips.model.event.flight.FlightTripItem;

import org.joda.time.DateTime;

import util.crypto.StringDecoder;

import unnamed.StringUtils;

/**
 * A hotel event created from a flight, suggesting a hotel at the arrival location.
 */
public class HotelTripEvent extends TripItem {
    private String airportCode;
    private String city;
    private String locationName;
    private double latitude;
    private double longitude;
    private String tripId;

    public HotelTripEvent() {
    }

    /**
     * Creates the hotel event for the time the hotel may be required, according to the flight events.
     * The start date-time is the end of the arrival flight and
     * the end date-time is the start of the next flight.
     * If there is no next flight, then the hotel may be required until one day later.
     *
     * @param arrivalFlight   arrival flight for the hotel
     * @param nextFlightEvent The event after the flight. Or null if there is no event afterwards.
     */
    public HotelTripEvent(FlightTripItem arrivalFlight, FlightTripItem nextFlightEvent) {
        // The start is the arrival flight's end; a null end leaves both dates null when there is
        // no next flight.
        startDateTime = arrivalFlight.getEndDate();
        // A following flight sets the end date even if the start is null.
        if (nextFlightEvent != null) {
            endDateTime = nextFlightEvent.getStartDate();
        } else if (startDateTime != null) {
            endDateTime = startDateTime.plusDays(1);
        }
        // The arrival location must be non-null, or this throws before any other field is set.
        final Location2 loc = arrivalFlight.getEventArrivalLocation();
        airportCode = loc.getCode();
        city = loc.getCity();
        locationName = loc.getName();
        // Only the first group id is kept as the trip id; with no ids the trip id stays null.
        if (StringUtils.isNotEmpty(arrivalFlight.getGroupIds())) {
            tripId = arrivalFlight.getGroupIds().get(0);
        }
        final LatLng latLng = loc.getLatLng();
        // Without coordinates latitude and longitude stay 0.0, so getLatLng then returns (0, 0)
        // and not null.
        if (latLng != null) {
            latitude = latLng.latitude;
            longitude = latLng.longitude;
        }
    }

    /**
     * The id is built from the airport code and both dates; a null start or end date throws a
     * NullPointerException here.
     */
    @Override
    public String getAppId() {
        return String.format(StringDecoder.decode("PVSV"),
                airportCode, startDateTime.toString(), endDateTime.toString());
    }

    @Override
    public String getBookingReference(int index) {
        return StringDecoder.decode("PVSP");
    }

    public String getCity() {
        return city;
    }

    @Override
    public Location2 getDestination() {
        return null;
    }

    @Override
    public DateTime getIssuanceDate(int index) {
        return null;
    }

    @Override
    public String getItemType() {
        return TripItemKind.HOTEL_ATTACH.getLineOfBusiness();
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getShareSubject(Context context, int travCount) {
        return StringDecoder.decode("PVSY");
    }

    @Override
    public String getShareText(Context context, int travCount) {
        return StringDecoder.decode("PVSA");
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(R.string.trips_actions_addAHotel);
    }

    public String getTripId() {
        return tripId;
    }

    @Override
    public TripItemKind getType() {
        return TripItemKind.HOTEL_ATTACH;
    }

    @Override
    public String getVendorReference(int index) {
        return StringDecoder.decode("PVSO");
    }
}
