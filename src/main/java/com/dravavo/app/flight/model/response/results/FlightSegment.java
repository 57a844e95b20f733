/*
 * Holds one flight leg as read by Jackson from a snake_case JSON response: departure and arrival
 * times and airports, the aircraft, designators, cabin class, technical stops and per-traveler
 * fare info. Each datetime setter copies the datetime's zone onto the matching Airport, but only
 * if that Airport is already set, so locations should be assigned before datetimes. The traveler
 * info feeds the mini-rule helpers, which read the rules of passenger 0. Equality and hashing rest
 * only on the marketing designator and the traveler info list.
 */
package com.dravavo.app.flight.model.response.results;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.dravavo.app.util.NullSafeEquality;
import com.dravavo.app.flight.model.FlightCabinClass;
import com.dravavo.app.flight.model.response.MiniRule;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.google.common.collect.Maps;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * Jackson skips unknown JSON keys, leaves null fields out when writing, and maps camelCase names
 * to snake_case, so departureDatetime is read from and written as departure_datetime.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class FlightSegment {
    /**
     * Starts empty and has no setter, so hasInvalidTechnicalStop can loop over it without a null
     * check.
     */
    private List<TechnicalStop> technicalStops = new ArrayList<>();
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime departureDatetime;
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime arrivalDatetime;
    private Airport departureLocation;
    private Airport arrivalLocation;
    private EquipmentType equipmentType;
    private String bookingCode;
    /**
     * A primitive, so a missing duration reads as 0, while distance below is boxed and stays null
     * when missing.
     */
    private int duration;
    private Integer distance;
    private String vendorStatus;

    /**
     * Starts as a non-null map built by Maps.newHashMap(), but setLinks can still replace it with null.
     */
    private Map<String, String> links = Maps.newHashMap();
    private List<SegmentTravelerInfo> travelerInfo;
    private FlightDesignator marketingDesignation;
    private FlightDesignator operatingDesignation;
    /**
     * The JSON key class cannot be a Java field name, so it is bound here explicitly; its value is
     * an object whose code goes into CabinClassValue.
     */
    @JsonProperty("class")
    private CabinClassValue cabinClass;

    @JsonIgnore
    @Nullable
    public FlightCabinClass getCabinClass() {
        // EnumUtils.getEnum matches the code to a FlightCabinClass constant name exactly and
        // returns null for a null code or one that matches no constant, so callers must handle
        // null even when the JSON had a class object.
        return cabinClass != null ? EnumUtils.getEnum(FlightCabinClass.class, cabinClass.getCode()) : null;
    }

    public DateTime getDepartureDatetime() {
        return departureDatetime;
    }

    public DateTime getArrivalDatetime() {
        return arrivalDatetime;
    }

    /**
     * A null argument is ignored, so an existing time cannot be cleared here. The zone is pushed
     * to departureLocation only if that location is already set; a location assigned later does
     * not get it.
     */
    public void setDepartureDatetime(DateTime departureDatetime) {
        if (departureDatetime != null) {
            this.departureDatetime = departureDatetime;
            if (departureLocation != null) {
                departureLocation.setTimeZone(departureDatetime.getZone());
            }
        }
    }

    /**
     * Follows the same rules as setDepartureDatetime: null is ignored, and the zone reaches
     * arrivalLocation only if that location was set beforehand.
     */
    public void setArrivalDatetime(DateTime arrivalDatetime) {
        if (arrivalDatetime != null) {
            this.arrivalDatetime = arrivalDatetime;
            if (arrivalLocation != null) {
                arrivalLocation.setTimeZone(arrivalDatetime.getZone());
            }
        }
    }

    public Airport getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(Airport departureLocation) {
        this.departureLocation = departureLocation;
    }

    public Airport getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(Airport arrivalLocation) {
        this.arrivalLocation = arrivalLocation;
    }

    public EquipmentType getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(EquipmentType equipmentType) {
        this.equipmentType = equipmentType;
    }

    public List<TechnicalStop> getTechnicalStops() {
        // Returns the live list, so any change a caller makes shows up in this segment.
        return technicalStops;
    }

    public Map<String, String> getLinks() {
        return links;
    }

    public void setLinks(Map<String, String> links) {
        this.links = links;
    }

    /**
     * Return the booking code of this flight segment.  See {@link SegmentTravelerInfo#getFareBasis()}
     * for the fare basis of a traveler.
     *
     * @return the booking code for this flight segment
     */
    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    /**
     * Marketing designator. eg. BA 123.
     */
    public FlightDesignator getMarketingDesignation() {
        return marketingDesignation;
    }

    public void setMarketingDesignation(FlightDesignator marketingDesignation) {
        this.marketingDesignation = marketingDesignation;
    }


    /**
     * Operating designator. eg. C6 7758.
     */
    public FlightDesignator getOperatingDesignation() {
        return operatingDesignation;
    }

    public void setOperatingDesignation(FlightDesignator operatingDesignation) {
        this.operatingDesignation = operatingDesignation;
    }

    /**
     * Time that the flight takes to complete.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returns the distance.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public List<SegmentTravelerInfo> getTravelerInfo() {
        return travelerInfo;
    }

    public void setTravelerInfo(List<SegmentTravelerInfo> travelerInfo) {
        this.travelerInfo = travelerInfo;
    }

    public String getVendorStatus() {
        return vendorStatus;
    }

    public void setVendorStatus(String vendorStatus) {
        this.vendorStatus = vendorStatus;
    }

    /**
     * Check if a segment contains a technical stop which is considered invalid (missing some crucial data).
     *
     * @return true if one or more technical stops is invalid
     */
    public boolean hasInvalidTechnicalStop() {
        // Returns at the first stop whose isValid is false, meaning its location or either
        // datetime is null; an empty list gives false.
        for (TechnicalStop technicalStop : technicalStops) {
            if (!technicalStop.isValid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Retrieve the mini rules associated with a passenger.
     *
     * @param passengerIndex
     *         index of the passenger in the flight.
     *
     * @return mini-rules for that passenger
     */
    public List<MiniRule> retrieveRules(int passengerIndex) {
        // The index must be from 0 to size minus 1, or get throws IndexOutOfBoundsException;
        // travelerInfo and that traveler's rulesAndRegulations must be non-null.
        return travelerInfo.get(passengerIndex).getRulesAndRegulations().getRules();
    }

    /**
     * Retrieve a string with the mini rules of the first passenger, separated by blank lines
     */
    @JsonIgnore
    public String getMiniRulesString() {
        // Needs at least one travelerInfo entry. Null or blank descriptions are dropped before
        // joining: descriptions A, a single space and B give A\n\nB, and no usable description
        // gives an empty string.
        List<String> flightMiniRules = new LinkedList<>();
        for (MiniRule miniRule : retrieveRules(0)) {
            if (!StringUtils.isBlank(miniRule.getDescription())) {
                flightMiniRules.add(miniRule.getDescription());
            }
        }
        return TextUtils.join("\n\n", flightMiniRules.toArray(new String[flightMiniRules.size()]));
    }

    /**
     * Get the ID of the segment for FlightStats.
     */
    @JsonIgnore
    public String getFlightStatsRatingID(String departureDate) {
        // Joins carrier code, number and the date string as given with slashes: carrier XY, number
        // 123 and date d give XY/123/d. This requires a non-null marketing designator.
        return getMarketingDesignation().getCarrierCode() + "/" + getMarketingDesignation().getNumber() + "/" + departureDate;
    }


    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so the two stay consistent; times,
        // airports and other fields affect neither.
        return Arrays.hashCode(new Object[]{marketingDesignation, travelerInfo});
    }

    @Override
    public boolean equals(Object o) {
        // Because of the getClass check, a subclass instance never equals a plain FlightSegment.
        // Segments with equal designators and traveler lists are equal even when their times
        // differ.
        if (o == null || getClass() != o.getClass()) return false;
        FlightSegment segment = (FlightSegment) o;
        return NullSafeEquality.areEqual(marketingDesignation, segment.marketingDesignation) &&
                NullSafeEquality.areEqual(travelerInfo, segment.travelerInfo);
    }

    @Override
    public String toString() {
        // Leaves out links, bookingCode, cabinClass and travelerInfo, and omitNullValues drops
        // null fields; duration always appears because it is a primitive.
        return MoreObjects.toStringHelper(this)
                .add("departureDatetime", departureDatetime)
                .add("arrivalDatetime", arrivalDatetime)
                .add("departureLocation", departureLocation)
                .add("arrivalLocation", arrivalLocation)
                .add("equipmentType", equipmentType)
                .add("marketingDesignation", marketingDesignation)
                .add("vendorStatus", vendorStatus)
                .add("operatingDesignation", operatingDesignation)
                .add("technicalStops", technicalStops)
                .add("duration", duration)
                .add("distance", distance)
                .omitNullValues()
                .toString();
    }


    /**
     * Holds only the code string of the class JSON object, which Jackson fills through the
     * annotated field since there is no setter; getCabinClass turns it into FlightCabinClass.
     */
    private static class CabinClassValue implements JsonObject {
        @JsonProperty(value = "code")
        private String code;

        public String getCode() {
            return code;
        }

    }
}
