/*
 * Holds a transit estimate's fields as nullable boxed coordinates and a departure string, so the
 * same fields serve JSON through the property names and the parcel in a fixed order. The getters
 * rebuild LatLng and DateTime on each call and return null unless both coordinates are set. The
 * date and time adjusters start from the stored departure, or from now when none is set. deepCopy
 * round-trips through a parcel, so a new field must go into writeToParcel and createFromParcel at
 * the same place.
 */
package com.dravavo.app.connection.request.params;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravavo.app.entity.transit.TransitMode;
import com.dravavo.app.enums.LocationType;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;

import org.joda.time.DateTime;

/**
 * What a transit estimate is asked for: the two places of a trip (coordinates and labels), the
 * departure time (now when unset) and, for a single mode, that mode. Screens hand it on in their
 * intents (extraTransitRequestParams); its text names one request.
 */
public class TransitRequestParams implements Parcelable, JsonObject {

    @JsonProperty("origin_lat")
    private Double originLat;
    @JsonProperty("origin_lng")
    private Double originLng;
    @JsonProperty("origin_label")
    private String originLabel;
    @JsonProperty("destination_lat")
    private Double destinationLat;
    @JsonProperty("destination_lng")
    private Double destinationLng;
    @JsonProperty("destination_label")
    private String destinationLabel;
    /**
     * Kept as the DateTime's text, so JSON and the parcel carry a plain string. It stays null
     * until a departure is chosen.
     */
    @JsonProperty("departure_time")
    private String departureTime;
    @JsonProperty("transit_mode")
    private TransitMode transitMode;

    /**
     * Needed by JSON deserialization and by the parcel creator, which fills the fields directly.
     */
    public TransitRequestParams() {
    }

    /** The two places of a trip action, each with its label. */
    public TransitRequestParams(LatLng origin, LatLng destination, String originLabel, String destinationLabel) {
        setOrigin(origin);
        setDestination(destination);
        this.originLabel = originLabel;
        this.destinationLabel = destinationLabel;
    }

    public LatLng getOrigin() {
        // Null unless both coordinates are set, so a half-filled point never yields a LatLng.
        return originLat == null || originLng == null ? null : new LatLng(originLat, originLng);
    }

    public void setOrigin(LatLng origin) {
        // A null point clears both coordinates.
        originLat = origin == null ? null : origin.latitude;
        originLng = origin == null ? null : origin.longitude;
    }

    public LatLng getDestination() {
        return destinationLat == null || destinationLng == null ? null : new LatLng(destinationLat, destinationLng);
    }

    public void setDestination(LatLng destination) {
        destinationLat = destination == null ? null : destination.latitude;
        destinationLng = destination == null ? null : destination.longitude;
    }

    public String getOriginLabel() {
        return originLabel;
    }

    public String getDestinationLabel() {
        return destinationLabel;
    }

    /** Sets the origin or the destination, as the location type says, with its label. */
    public void setLocation(LocationType locationType, LatLng location, String label) {
        // Any type other than ORIGIN, null included, sets the destination.
        if (LocationType.ORIGIN == locationType) {
            setOrigin(location);
            originLabel = label;
        } else {
            setDestination(location);
            destinationLabel = label;
        }
    }

    public DateTime getDepartureTime() {
        // Parsed from the stored text on each call, so changing the returned DateTime changes
        // nothing here.
        return departureTime == null ? null : DateTime.parse(departureTime);
    }

    public void setDepartureTime(DateTime time) {
        departureTime = time == null ? null : time.toString();
    }

    public boolean isDepartureTimeSet() {
        return departureTime != null;
    }

    /** The departure's day, its time kept (now's when unset); the month counts from 1. */
    public void adjustDepartureDate(int year, int monthOfYear, int dayOfMonth) {
        // Month 3 is March, because Joda counts months from 1. withDate throws for an impossible
        // day, such as day 31 of month 4.
        DateTime time = isDepartureTimeSet() ? getDepartureTime() : DateTime.now();
        setDepartureTime(time.withDate(year, monthOfYear, dayOfMonth));
    }

    /** The departure's time of day, its day kept (today when unset). */
    public void adjustDepartureTime(int hourOfDay, int minute) {
        DateTime time = isDepartureTimeSet() ? getDepartureTime() : DateTime.now();
        // Seconds and milliseconds are zeroed, so 14 and 30 give exactly 14:30:00.000 on the kept
        // day.
        setDepartureTime(time.withTime(hourOfDay, minute, 0, 0));
    }

    public TransitMode getTransitMode() {
        return transitMode;
    }

    public void setTransitMode(TransitMode transitMode) {
        this.transitMode = transitMode;
    }

    /** An estimate can be asked for once both places are known. */
    public boolean isValid(Context context) {
        // Only the two points are checked. Labels, departure and mode may be unset.
        return getOrigin() != null && getDestination() != null;
    }

    public TransitRequestParams deepCopy() {
        // The parcel round-trip copies every field, so the copy can change without touching this
        // object. The parcel is recycled even if reading fails.
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Names one request: the places, the departure and the mode. */
    @Override
    public String toString() {
        // Labels are left out, so params that differ only in labels give the same text. Unset
        // values print as null.
        return "transitRequest:" + originLat + "," + originLng + ":" + destinationLat + "," + destinationLng
                + ":" + departureTime + ":" + transitMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue keeps a null Double apart from a number. The order here must match
        // createFromParcel exactly.
        out.writeValue(originLat);
        out.writeValue(originLng);
        out.writeString(originLabel);
        out.writeValue(destinationLat);
        out.writeValue(destinationLng);
        out.writeString(destinationLabel);
        out.writeString(departureTime);
        // The mode is written by its enum name, or null when unset.
        out.writeString(transitMode == null ? null : transitMode.name());
    }

    public static final Creator<TransitRequestParams> CREATOR = new Creator<TransitRequestParams>() {
        @Override
        public TransitRequestParams createFromParcel(Parcel in) {
            TransitRequestParams params = new TransitRequestParams();
            ClassLoader loader = TransitRequestParams.class.getClassLoader();
            params.originLat = (Double) in.readValue(loader);
            params.originLng = (Double) in.readValue(loader);
            params.originLabel = in.readString();
            params.destinationLat = (Double) in.readValue(loader);
            params.destinationLng = (Double) in.readValue(loader);
            params.destinationLabel = in.readString();
            params.departureTime = in.readString();
            String mode = in.readString();
            // valueOf throws for a name that this enum doesn't have.
            params.transitMode = mode == null ? null : TransitMode.valueOf(mode);
            return params;
        }

        @Override
        public TransitRequestParams[] newArray(int size) {
            return new TransitRequestParams[size];
        }
    };
}
