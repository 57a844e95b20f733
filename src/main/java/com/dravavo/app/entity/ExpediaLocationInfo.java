package com.dravavo.app.entity;

/**
 * DravavoAutocompletePrediction returns null for names and the airport code when that data is
 * missing.
 */
public interface ExpediaLocationInfo {

    String getRegionType();

    long getId();

    String getAirportCode();

    ExpediaLatLong getLatLong();

    String getDisplayName();

    String getShortName();

    String getLongName();
}
