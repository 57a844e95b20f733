/*
 * Holds one flight leg read from JSON by Jackson: departure and arrival places, marketing and
 * operating carriers, cabin, stops, equipment, vendor, per-traveler booking rows, and scheduled
 * and rescheduled times parsed into Joda DateTime by DateTimeDeserializer. Most methods just
 * return a field. The per-traveler methods find a BookingDetails row either by user id through
 * getTraveler or by list position through ListUtils.getOrNull. When no row is found they return
 * null or a fixed decoded string. The operating carrier is the only field with a setter.
 */
package app.trip.model;

import com.dravavo.app.trips.model.response.event.util.AmenityUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import com.travel.app.model.ApiModel;
import com.travel.app.util.json.DateTimeDeserializer;

import org.joda.time.DateTime;

import strings.decoding.StringDecoder;

import unnamed.ListUtils;
import unnamed.Nullable2;
import unnamed.StringUtils;

public class FlightSegment implements ApiModel {
    /**
     * JSON names differ from field names here: departure_location fills startLocation and
     * arrival_location fills endLocation.
     */
    @JsonProperty(value = "departure_location")
    private Location2 startLocation;
    @JsonProperty(value = "arrival_location")
    private Location2 endLocation;
    @JsonProperty(value = "marketing_designation")
    protected Carrier marketingCarrier;
    @JsonProperty(value = "operating_designation")
    private Carrier operatingCarrier;
    @JsonProperty(value = "amenities")
    private List<Amenity> amenities;
    /**
     * Primitive int, so a response without duration leaves 0 rather than null; the same holds for
     * layover.
     */
    @JsonProperty(value = "duration")
    private int durationInMin;
    @JsonProperty(value = "layover")
    private int layover;
    @JsonProperty(value = "class")
    private CabinClass cabinClass;
    @JsonProperty(value = "technical_stops")
    private List<StopOver> technicalStops;
    @JsonProperty(value = "equipment_type")
    private EquipmentType equipmentType;
    @JsonProperty(value = "traveler_info")
    protected List<BookingDetails> travelerInfos;
    @JsonProperty(value = "scheduled_departure_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime scheduledDepartureDate;
    @JsonProperty(value = "scheduled_arrival_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime scheduledArrivalDate;
    @JsonProperty(value = "rescheduled_departure_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime rescheduledDepartureDate;
    @JsonProperty(value = "rescheduled_arrival_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime rescheduledArrivalDate;
    @JsonProperty(value = "schedule_state")
    private String scheduleStatus;
    @JsonProperty(value = "vendor")
    private Vendor vendor;

    /**
     * Passes the amenity list as it stands, even when null, and leaves the joining of descriptions
     * to AmenityUtil.
     */
    public String getAmenityDescriptions() {
        return AmenityUtil.buildAmenityDescriptions(amenities);
    }

    @Nullable2
    public CabinClass getCabinClass() {
        return cabinClass;
    }

    /**
     * Uses getTraveler, so an unmatched user id still yields the first traveler's coach. The
     * decoded default is returned only when getTraveler finds no row at all.
     */
    public String getCoach(long pUserId) {
        final BookingDetails bookingDetails = getTraveler(pUserId);
        if (bookingDetails != null) {
            return bookingDetails.getCoach();
        }
        return StringDecoder.decode("PVSYr");
    }

    public int getDurationInMin() {
        return durationInMin;
    }

    public Location2 getEndLocation() {
        return endLocation;
    }

    public EquipmentType getEquipmentType() {
        return equipmentType;
    }

    /**
     * Looks up by list position, not user id. The result is null whenever getOrNull gives no row
     * for that position.
     */
    public String getFulfillmentNumber(final int pTravelerPos) {
        final BookingDetails details = ListUtils.getOrNull(pTravelerPos, travelerInfos);
        if (details != null) {
            return details.getFulfillmentNumber();
        }
        return null;
    }

    public int getLayover() {
        return layover;
    }

    public Carrier getMarketingCarrier() {
        return marketingCarrier;
    }

    public Carrier getOperatingCarrier() {
        return operatingCarrier;
    }

    public DateTime getRescheduledArrivalDate() {
        return rescheduledArrivalDate;
    }

    public DateTime getRescheduledDepartureDate() {
        return rescheduledDepartureDate;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    @Nullable2
    public DateTime getScheduledArrivalDate() {
        return scheduledArrivalDate;
    }

    @Nullable2
    public DateTime getScheduledDepartureDate() {
        return scheduledDepartureDate;
    }

    /**
     * Scans rows in order and returns the first whose user id matches. For example, with rows for
     * users 7 and 9, id 9 gives the second row and id 5 falls back to the first row. Null results
     * only when isEmptyList reports no rows.
     */
    private BookingDetails getTraveler(long pUserId) {
        if (!StringUtils.isEmptyList(travelerInfos)) {
            for (BookingDetails bookingDetails : travelerInfos) {
                if (bookingDetails.getUserId() == pUserId) {
                    return bookingDetails;
                }
            }
            // No traveler found with the given userId, so return the first in the list
            return travelerInfos.get(0);
        }
        return null;
    }

    /**
     * Same lookup as getCoach, including the first-row fallback, but with its own decoded default
     * when there are no rows.
     */
    public String getSeatNumber(long pUserId) {
        final BookingDetails bookingDetails = getTraveler(pUserId);
        if (bookingDetails != null) {
            return bookingDetails.getSeatNumber();
        }
        return StringDecoder.decode("PVSYD");
    }

    public Location2 getStartLocation() {
        return startLocation;
    }

    public List<StopOver> getTechnicalStops() {
        return technicalStops;
    }

    /**
     * Position-based counterpart to getTraveler, sharing the lookup used by getFulfillmentNumber.
     * It has no fallback to the first row.
     */
    public BookingDetails getTravelerInfo(final int pTravelerPos) {
        return ListUtils.getOrNull(pTravelerPos, travelerInfos);
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setOperatingCarrier(Carrier operatingCarrierString) {
        this.operatingCarrier = operatingCarrierString;
    }
}
