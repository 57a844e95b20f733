/*
 * Appends the user's result filters to a search results link as query parameters, adding each
 * filter only when it is set, and returns the built URL string.
 */
package com.dravavo.app.flight.model.request;

import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.util.UrlBuilder;

public class FlightSearchServiceRequestHelper {
    public static String incorporateFiltersIntoUrl(String link, AirSearchFilters filters) {
        UrlBuilder urlBuilder = new UrlBuilder(link);
        // A max-stops value of -1 is skipped just like null, so 0 is still sent while -1 adds
        // nothing.
        if (filters.getMaxStops() != null && filters.getMaxStops() != -1) {
            urlBuilder.addParameter("max-stops", filters.getMaxStops());
        }
        if (filters.getFirstDeparture() != null) {
            // Date-time bounds are written in their toString form.
            urlBuilder.addParameter("departure-datetime-from", filters.getFirstDeparture().toString());
        }
        if (filters.getLastDeparture() != null) {
            urlBuilder.addParameter("departure-datetime-until", filters.getLastDeparture().toString());
        }
        if (filters.getFirstArrival() != null) {
            urlBuilder.addParameter("arrival-datetime-from", filters.getFirstArrival().toString());
        }
        if (filters.getLastArrival() != null) {
            urlBuilder.addParameter("arrival-datetime-until", filters.getLastArrival().toString());
        }
        if (filters.getSortOrder() != null) {
            // Sort uses the order's own URL parameter string, not its enum name.
            urlBuilder.addParameter("sort", filters.getSortOrder().getUrlParameterString());
        }
        if (filters.getMarketingCarriers() != null && !filters.getMarketingCarriers().isEmpty()) {
            // List filters are added only when non-empty and are handed to UrlBuilder as whole
            // lists.
            urlBuilder.addParameter("carrier", filters.getMarketingCarriers());
        }
        if (filters.getDepartureAirports() != null && !filters.getDepartureAirports().isEmpty()) {
            urlBuilder.addParameter("departure-airport", filters.getDepartureAirports());
        }
        if (filters.getArrivalAirports() != null && !filters.getArrivalAirports().isEmpty()) {
            urlBuilder.addParameter("arrival-airport", filters.getArrivalAirports());
        }
        if (filters.getConnectingAirports() != null && !filters.getConnectingAirports().isEmpty()) {
            urlBuilder.addParameter("connecting-airport", filters.getConnectingAirports());
        }
        // The result is read from UrlBuilder's builder field.
        return urlBuilder.builder.toString();
    }
}
