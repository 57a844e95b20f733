/*
 * Jackson-bound car rental booking shared by its pickup and dropoff events. It holds traveler info
 * by position, vendor, equipment, both locations and times, the segment type string, rules and
 * drivers. Besides plain getters, it finds drivers by user id or by primary type, and it holds a
 * place for gas stops.
 */
package com.dravavo.app.entity.event.car;

import androidx.annotation.Nullable;

import com.dravavo.app.entity.event.EventLocation;
import com.dravavo.app.entity.event.RulesAndRegulations;
import com.dravavo.app.entity.event.TravelerInfo;
import com.dravavo.app.trips.model.response.event.Vendor;
import com.dravavo.app.entity.googlemaps.GoogleMapsPlace;
import com.dravavo.app.util.ListUtils;
import com.dravavo.common.model.JsonObject;
import com.dravavo.common.util.CollectionUtils;
import com.dravavo.common.util.databind.DateTimeDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CarInfo implements JsonObject {

    /**
     * Starts empty rather than null when the JSON lacks this key.
     */
    @JsonProperty("traveler_info")
    private List<TravelerInfo> travelerInfoList = new ArrayList<>();

    @JsonProperty("vendor")
    private Vendor vendor;

    @JsonProperty("equipment_type")
    private CarEquipment carEquipment;

    @JsonProperty("start_location")
    private EventLocation startLocation;

    @JsonProperty("end_location")
    private EventLocation endLocation;

    @JsonProperty("car_segment_type")
    private String carSegmentType;

    @JsonProperty("start_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime startDateTime;

    @JsonProperty("end_datetime")
    @JsonDeserialize(using = DateTimeDeserializer.class)
    private DateTime endDateTime;

    @JsonProperty("rules_and_regulations")
    private RulesAndRegulations rulesAndRegulations;

    /**
     * Null when the JSON has no drivers key; both driver lookups then return null.
     */
    @JsonProperty("drivers")
    private List<Driver> drivers;

    /**
     * Created empty with each CarInfo. getGasUpPlace hands back this same object, so changes made
     * through it stay on this booking.
     */
    private GoogleMapsPlace gasUpPlace = new GoogleMapsPlace();

    /**
     * CarEvent matches segment type strings to these names, ignoring case.
     */
    public enum CarSegmentType {
        START,
        END
    }

    public Vendor getVendor() {
        return vendor;
    }

    public String getCarSegmentType() {
        return carSegmentType;
    }

    public CarEquipment getCarEquipment() {
        return carEquipment;
    }

    public RulesAndRegulations getRulesAndRegulations() {
        return rulesAndRegulations;
    }

    public EventLocation getStartLocation() {
        return startLocation;
    }

    public EventLocation getEndLocation() {
        return endLocation;
    }

    public TravelerInfo getTravelerInfo(int travelerIndex) {
        return ListUtils.getOrNull(travelerIndex, travelerInfoList);
    }

    /**
     * First driver whose user id equals userId; null when drivers is missing, empty or has no
     * match.
     */
    @Nullable
    public Driver getDriver(int userId) {
        Driver driver = null;
        if (CollectionUtils.isNotEmpty(drivers)) {
            for (Driver d : drivers) {
                if (d.getUserId() == userId) {
                    driver = d;
                    break;
                }
            }
        }
        return driver;
    }

    /**
     * First driver whose type is exactly primary; null when there is none.
     */
    @Nullable
    public Driver getPrimaryDriver() {
        Driver primaryDriver = null;
        if (CollectionUtils.isNotEmpty(drivers)) {
            for (Driver driver : drivers) {
                if (driver.isPrimaryDriver()) {
                    primaryDriver = driver;
                    break;
                }
            }
        }
        return primaryDriver;
    }

    public DateTime getStartDateTime() {
        return startDateTime;
    }

    public DateTime getEndDateTime() {
        return endDateTime;
    }

    public GoogleMapsPlace getGasUpPlace() {
        return gasUpPlace;
    }
}
