package com.dravavo.app.flight.model.response.results;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;

/**
 * This enum is responsible for describing the possible values for the sort parameter of a
 * flight search request
 */
public enum AirFilterSortOrder {
    /**
     * Shares the Policy title and an empty URL parameter with FlightSortPreferred, so the two show
     * the same label and send the same parameter.
     */
    FlightSortUnknown(0, "", R.string.filtercell_sortCell_title_Policy),
    /**
     * Sort by preferred order, which is the default sort order
     */
    FlightSortPreferred(1, "", R.string.filtercell_sortCell_title_Policy),
    /**
     * Sort by ascending price order
     */
    FlightSortPriceAscending(2, "price-asc", R.string.filtercell_sortCell_title_LowestPrice),
    /**
     * Sort by ascending duration
     */
    FlightSortDurationAscending(3, "duration-asc", R.string.filtercell_sortCell_title_ShortestDuration),
    /**
     * Sort by ascending departure time
     */
    FlightSortDepartureDateAscending(4, "departure-date-asc", R.string.filtercell_sortCell_title_EarliestDeparture),
    /**
     * Sort by descending departure time
     */
    FlightSortDepartureDateDescending(5, "departure-date-desc", R.string.filtercell_sortCell_title_LatestDeparture),
    /**
     * Sort by ascending arrival time
     */
    FlightSortArrivalDateAscending(6, "arrival-date-asc", R.string.filtercell_sortCell_title_EarliestArrival),
    /**
     * Sort by descending arrival time
     */
    FlightSortArrivalDateDescending(7, "arrival-date-desc", R.string.filtercell_sortCell_title_LatestArrival);


    /**
     * The numeric code set in each constant; getSortValue returns it unchanged, and no lookup from
     * number to constant exists here.
     */
    private int sortValue;
    private String urlParameterString;
    private int displayStringID;

    AirFilterSortOrder(int sortValue, String urlParameterString, int displayStringID) {
        this.sortValue = sortValue;
        this.urlParameterString = urlParameterString;
        this.displayStringID = displayStringID;
    }

    public final int getSortValue() {
        return sortValue;
    }

    public final String getUrlParameterString() {
        return urlParameterString;
    }

    /**
     * Resolved on every call through the application context, so the text follows the current
     * locale; the context must already be set up.
     */
    public final String getDisplayString() {
        return DravavoApplication.getContext().getResources().getString(displayStringID);
    }

}
