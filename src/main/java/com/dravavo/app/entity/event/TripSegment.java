/*
 * Jackson-bound model of one leg of a trip: where and when it departs and arrives, both as
 * scheduled and as rescheduled, plus the marketing and operating carriers, cabin class, equipment,
 * vendor, technical stops, amenities and per-traveler info. Traveler data is reached in two ways.
 * Lookups by list position go through ListUtils.getOrNull. Lookups by user id go through
 * getTraveler, which falls back to the first traveler when no id matches. Apart from
 * setOperatingCarrier, fields are filled only during deserialization and are read through getters.
 */
package com.dravavo.app.entity.event;

import androidx.annotation.Nullable;

import com.dravavo.app.entity.event.util.AmenityUtil;
import com.dravavo.app.trips.model.response.event.Amenity;
import com.dravavo.app.trips.model.response.event.CabinClass;
import com.dravavo.app.trips.model.response.event.EquipmentType;
import com.dravavo.app.trips.model.response.event.Vendor;
import com.dravavo.app.util.ListUtils;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.joda.time.DateTime;

public class TripSegment implements JsonObject {

    @JsonProperty("departure_location")
    private EventLocation startLocation;

    @JsonProperty("arrival_location")
    private EventLocation endLocation;

    @JsonProperty("marketing_designation")
    protected Carrier marketingCarrier;

    @JsonProperty("operating_designation")
    private Carrier operatingCarrier;

    /**
     * Minutes of travel for this leg; stays 0 when the JSON has no duration key.
     */
    @JsonProperty("duration")
    private int durationInMin;

    @JsonProperty("class")
    private CabinClass cabinClass;

    @JsonProperty("equipment_type")
    private EquipmentType equipmentType;

    @JsonProperty("scheduled_departure_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime scheduledDepartureDate;

    @JsonProperty("scheduled_arrival_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime scheduledArrivalDate;

    @JsonProperty("vendor")
    private Vendor vendor;

    /**
     * Null when the JSON lacks this key; it is held apart from the scheduled departure, so both
     * times stay readable.
     */
    @JsonProperty("rescheduled_departure_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime rescheduledDepartureDate;

    @JsonProperty("rescheduled_arrival_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime rescheduledArrivalDate;

    /**
     * Raw value of schedule_state, not mapped to any enum here.
     */
    @JsonProperty("schedule_state")
    private String scheduleStatus;

    @JsonProperty("traveler_info")
    protected List<TravelerInfo> travelerInfos;

    @JsonProperty("technical_stops")
    private List<TechnicalStop> technicalStops;

    /**
     * Null when the JSON has no amenities key; it is passed as is to AmenityUtil.
     */
    @JsonProperty("amenities")
    private List<Amenity> amenities;

    public EventLocation getStartLocation() {
        return startLocation;
    }

    public EventLocation getEndLocation() {
        return endLocation;
    }

    public Carrier getMarketingCarrier() {
        return marketingCarrier;
    }

    public Carrier getOperatingCarrier() {
        return operatingCarrier;
    }

    public int getDurationInMin() {
        return durationInMin;
    }

    @Nullable
    public CabinClass getCabinClass() {
        return cabinClass;
    }

    public EquipmentType getEquipmentType() {
        return equipmentType;
    }

    @Nullable
    public DateTime getScheduledDepartureDate() {
        return scheduledDepartureDate;
    }

    @Nullable
    public DateTime getScheduledArrivalDate() {
        return scheduledArrivalDate;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public DateTime getRescheduledDepartureDate() {
        return rescheduledDepartureDate;
    }

    public DateTime getRescheduledArrivalDate() {
        return rescheduledArrivalDate;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public TravelerInfo getTravelerInfo(int travelerIndex) {
        return ListUtils.getOrNull(travelerIndex, travelerInfos);
    }

    /**
     * Looks up by user id. An id with no match still returns the first traveler's seat, and the
     * empty string comes back only when there are no travelers at all.
     */
    public String getSeatNumber(long travelerId) {
        String seatNumber = "";
        TravelerInfo info = getTraveler(travelerId);
        if (info != null) {
            seatNumber = info.getSeatNumber();
        }
        return seatNumber;
    }

    /**
     * Same lookup and fallback as getSeatNumber, but for the coach.
     */
    public String getCoach(long travelerId) {
        String coach = "";
        TravelerInfo info = getTraveler(travelerId);
        if (info != null) {
            coach = info.getCoach();
        }
        return coach;
    }

    /**
     * Looks up by list position, not by user id, and returns null rather than an empty string when
     * no traveler sits at that index.
     */
    public String getFulfillmentNumber(int travelerIndex) {
        String fulfillmentNumber = null;
        TravelerInfo info = ListUtils.getOrNull(travelerIndex, travelerInfos);
        if (info != null) {
            fulfillmentNumber = info.getFulfillmentNumber();
        }
        return fulfillmentNumber;
    }

    public String getAmenityDescriptions() {
        return AmenityUtil.buildAmenityDescriptions(amenities);
    }

    /**
     * The only setter, so the operating carrier can be replaced after parsing.
     */
    public void setOperatingCarrier(Carrier operatingCarrier) {
        this.operatingCarrier = operatingCarrier;
    }

    public List<TechnicalStop> getTechnicalStops() {
        return technicalStops;
    }

    /**
     * Linear search for the first traveler whose user id equals travelerId; if none matches, the
     * first list entry stands in. Example: travelers with ids 5 and 9 and a lookup of 7 return the
     * id-5 entry. Null when the list is missing or empty.
     */
    private TravelerInfo getTraveler(long travelerId) {
        TravelerInfo info = null;
        if (!CollectionUtils.isEmpty(travelerInfos)) {
            for (TravelerInfo travelerInfo : travelerInfos) {
                if (travelerInfo.getUserId() == travelerId) {
                    info = travelerInfo;
                    break;
                }
            }
            if (info == null) {
                info = travelerInfos.get(0);
            }
        }
        return info;
    }
}
