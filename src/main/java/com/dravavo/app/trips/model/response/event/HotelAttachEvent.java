/*
 * Builds a suggested hotel stay that fills the gap after an arrival trip item. The constructor
 * copies the arrival location's code, city, name and coordinates, takes the first group id as the
 * trip id, and spans the stay from the arrival's end to the next item's start. Members that have
 * no hotel meaning, such as destination and issuance date, return null, and the references and
 * share texts are fixed encoded strings.
 */
package com.dravavo.app.trips.model.response.event;

import checks.ValueChecks;

import android.content.Context;

import com.dravavo.app.R;
import com.google.android.gms.maps.model.LatLng;

import resources.strings.EncodedStrings;

import base.platform.common.trips.model.response.event.item.TripItem;

import org.joda.time.DateTime;

import builders.StringBuilderFactory;

public class HotelAttachEvent extends TripEvent {
    private String city;
    private String airportCode;
    private String tripId;
    private String locationName;
    private double latitude;
    private double longitude;

    public HotelAttachEvent() {
    }

    /**
     * Requires a non-null arrival item that has an arrival location, because both are dereferenced
     * without checks; nextEvent may be null.
     */
    public HotelAttachEvent(TripItem arrivalEvent, TripItem nextEvent) {
        this.startDateTime = arrivalEvent.getEndDate();
        // Ends at the next item's start; with no next item it ends one day after arrival, for
        // example an arrival at 18:00 on day D gives 18:00 on day D+1, and no arrival end date
        // gives no end date.
        this.endDateTime = null == nextEvent ? (null == this.startDateTime ? null : this.startDateTime.plusDays(1)) : nextEvent.getStartDate();
        EventLocation arrivalLocation = arrivalEvent.getEventArrivalLocation();
        this.airportCode = arrivalLocation.getCode();
        this.city = arrivalLocation.getCity();
        this.locationName = arrivalLocation.getName();
        // Only the first group id is kept; with no group ids the trip id stays null.
        if (ValueChecks.isNotEmpty(arrivalEvent.getGroupIds())) {
            this.tripId = arrivalEvent.getGroupIds().get(0);
        }
        // Without coordinates both values stay at the double default 0.0.
        LatLng location = arrivalLocation.getLatLng();
        if (null != location) {
            this.latitude = location.latitude;
            this.longitude = location.longitude;
        }
    }

    @Override
    public String getAppId() {
        // Joins a prefix, the airport code and both dates; a missing date, as when the arrival item
        // has no end date, appears as "null".
        String separator = EncodedStrings.get("47063");
        // Dates are written with String.valueOf, so null dates become "null" instead of throwing.
        return StringBuilderFactory.builderOf(EncodedStrings.get("47062"), airportCode, separator, String.valueOf(startDateTime), separator)
                .append(String.valueOf(endDateTime)).toString();
    }

    @Override
    public String getBookingReference(int travelerId) {
        return EncodedStrings.get("47064");
    }

    @Override
    public DateTime getIssuanceDate(int travelerId) {
        return null;
    }

    public String getCity() {
        return city;
    }

    @Override
    public EventLocation getDestination() {
        return null;
    }

    public String getLocationName() {
        return locationName;
    }

    /**
     * Builds a new object on each call, so an event made without coordinates reports (0.0, 0.0).
     */
    public LatLng getLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public String getItemType() {
        return TripEventType.HOTEL_ATTACH.getLineOfBusiness();
    }

    @Override
    public String getShareSubject(Context context, int travelerId) {
        return EncodedStrings.get("47065");
    }

    @Override
    public String getShareText(Context context, int travelerId) {
        return EncodedStrings.get("47066");
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.hotel_search);
    }

    public String getTripId() {
        return this.tripId;
    }

    @Override
    public TripEventType getType() {
        return TripEventType.HOTEL_ATTACH;
    }

    @Override
    public String getVendorReference(int travelerId) {
        return EncodedStrings.get("47067");
    }
}
