/*
 * Holds one airline row in the airline filter view: a code, a name, a logo address built from the
 * code, and a selection flag that the view can set or flip.
 */
package com.dravavo.app.flight.model.response.results;

/**
 * Captures the airline details for the airline filter view.
 */
public class FilterAirline {


    private final String mAirlineName;
    private boolean mIsSelected;
    private final String mAirlineCode;
    private final String mAirlineLogoUrl;


    public FilterAirline(String airlineCode, String airlineName, boolean isSelected) {
        this.mAirlineName = airlineName;
        this.mIsSelected = isSelected;
        this.mAirlineCode = airlineCode;
        // The logo address is fixed at construction from the code, so a null code becomes the text
        // "null" inside it.
        this.mAirlineLogoUrl = "https://s3.amazonaws.com/example-mobile/assets/carrier-logos/160/" + airlineCode + ".png";
    }

    public String getLogoUrl() {
        return this.mAirlineLogoUrl;
    }

    public String getAirlineName() {
        return mAirlineName;
    }

    public String getAirlineCode() {
        return mAirlineCode;
    }

    public void toggleSelected() {
        this.mIsSelected = !this.mIsSelected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

}
