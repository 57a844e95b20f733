/*
 * Mutable JSON bean for a location-service entry, mapping snake_case JSON keys onto fields and
 * ignoring unknown properties.
 */
package com.dravavo.app.entity.response.locationservice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Location {

    /**
     * Boxed, so a missing company_id stays null instead of becoming 0.
     */
    @JsonProperty("company_id")
    private Integer companyId;

    /**
     * Unannotated, so it binds by the default Jackson property name "address"; type below works
     * the same way.
     */
    private String address;
    @JsonProperty("display_name")
    private String displayName;
    private String type;
    /**
     * Primitive, so an absent region_id leaves 0 rather than null.
     */
    @JsonProperty("region_id")
    private long regionId;
    /**
     * The JSON "airport_code" key fills regionName, so getRegionName and setRegionName carry that
     * value.
     */
    @JsonProperty("airport_code")
    private String regionName;
    @JsonProperty("geo_location")
    private double[] geoLocation;

    public enum CustomLocationType {
        REGION, COORDINATE, ADDRESS
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public double[] getGeoLocation() {
        // Hands out a copy so callers cannot change the stored array; a null array is returned as
        // null.
        return geoLocation == null ? null : Arrays.copyOf(geoLocation, geoLocation.length);
    }

    public void setCompanyId(final Integer companyId) {
        this.companyId = companyId;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setRegionId(final long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(final String regionName) {
        this.regionName = regionName;
    }

    public void setGeoLocation(final double[] geoLocation) {
        // Stores the caller's array itself, so later changes to it show through getGeoLocation.
        this.geoLocation = geoLocation;
    }
}
