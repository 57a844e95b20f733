/*
 * Holds one autocomplete destination mapped from JSON and exposes it through ExpediaLocationInfo.
 * Coordinates, region type and hierarchy come from JSON properties. The id arrives as the gaiaId
 * string and is parsed to a long, and region names are set through setRegionNames. The name
 * getters and the airport code return null when the nested data is absent.
 */
package com.dravavo.app.entity;

import com.dravavo.app.entity.expediasuggest.ExpediaSuggestAirportData;
import com.dravavo.app.entity.expediasuggest.HierarchyInfo;
import com.dravavo.app.entity.expediasuggest.RegionNames;
import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;

/**
 * Autocomplete destination prediction result item
 */
public class DravavoAutocompletePrediction implements ExpediaLocationInfo, JsonObject {

    @JsonProperty("coordinates")
    private ExpediaLatLong latLong;

    @JsonProperty("type")
    private String regionType;

    private long id;

    @JsonProperty
    private HierarchyInfo hierarchyInfo;

    /**
     * Filled through setRegionNames. While it is null, the display, short and long name getters
     * all return null.
     */
    private RegionNames regionNames;

    @Override
    public String getRegionType() {
        return regionType;
    }

    @Override
    public long getId() {
        return id;
    }

    /**
     * A gaiaId that is not a decimal long, such as "abc", or a null value makes parseLong throw
     * NumberFormatException. That exception is rethrown wrapped in an IOException.
     */
    @JsonProperty("gaiaId")
    public void setId(final String gaiaId) throws IOException {
        try {
            this.id = Long.parseLong(gaiaId);
        } catch (final NumberFormatException nfe) {
            throw new IOException(nfe);
        }
    }

    /**
     * Walks hierarchyInfo and then its airport data. A null at either level yields null instead of
     * an exception.
     */
    @Override
    public String getAirportCode() {
        String airportCode = null;
        if (this.hierarchyInfo != null) {
            final ExpediaSuggestAirportData airportData = this.hierarchyInfo.getAirportData();
            if (airportData != null) {
                airportCode = airportData.getAirportCode();
            }
        }
        return airportCode;
    }

    @Override
    public ExpediaLatLong getLatLong() {
        return this.latLong;
    }

    @Override
    public String getDisplayName() {
        return regionNames == null ? null : regionNames.getDisplayName();
    }

    @Override
    public String getShortName() {
        return regionNames == null ? null : regionNames.getShortName();
    }

    @Override
    public String getLongName() {
        return regionNames == null ? null : regionNames.getFullName();
    }

    public void setRegionNames(final RegionNames regionNames) {
        this.regionNames = regionNames;
    }

}
