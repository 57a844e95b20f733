/*
 * Holds one airport row in the airport filter view: a fixed code and city plus a selection flag.
 */
package com.dravavo.app.flight.model.response.results;

/**
 * Captures airport details for airport filter view
 */
public class FilterAirport {

    private final String mAirportCode;
    private final String mCity;
    private boolean mIsSelected;


    public FilterAirport(String airportCode, String city, boolean isSelected) {
        this.mAirportCode = airportCode;
        this.mCity = city;
        this.mIsSelected = isSelected;
    }

    public String getAirportCode() {
        return mAirportCode;
    }

    public String getCity() {
        return mCity;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }

    /**
     * Flips the flag in place, so two calls restore the original state, while setSelected sets it
     * outright.
     */
    public void toggleSelected() {
        this.mIsSelected = !this.mIsSelected;
    }

}
