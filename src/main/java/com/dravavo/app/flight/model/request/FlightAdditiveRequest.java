/*
 * Posts a filtered flight search to the flight search service under an existing additive search
 * id. The constructor fixes the URL from configuration. getBody rebuilds the search data from the
 * stored form input, then applies the airline, max-stops and connecting-airport filters to the leg
 * chosen by the journey direction, and returns the serialized request params. The content type,
 * log entry, timeout and retry overrides control how the inherited request sends it.
 */
package com.dravavo.app.flight.model.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.flight.model.FlightJourneyDirection;
import com.dravavo.app.flight.model.response.results.AirSearchFilters;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FlightAdditiveRequest extends AuthenticatedRequest<String> {

    private final FlightSearchData flightSearchData;
    private final AirSearchFilters searchFilters;
    private final FlightJourneyDirection journeyDirection;

    public FlightAdditiveRequest(String flightAdditiveSearchId,
                                 FlightSearchData searchData,
                                 AirSearchFilters searchFilters,
                                 FlightJourneyDirection journeyDirection,
                                 ResponseCallback<String> callback) {
        super(Request.Method.POST, getUrlFromConfig(flightAdditiveSearchId), callback, callback, String.class);
        this.flightSearchData = searchData;
        this.searchFilters = searchFilters;
        this.journeyDirection = journeyDirection;
    }

    /**
     * The configured property is a format pattern, and its placeholder is filled with the additive
     * search id to form the URL.
     */
    private static String getUrlFromConfig(String flightAdditiveSearchId) {
        String configValue = getConfigManager().getServiceProperty(ConfigKey.FLIGHT_SEARCH_SVC, "flightAdditiveRequestUri");
        return String.format(configValue, flightAdditiveSearchId);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Prepare flight search data object to be sent to flight search service
        FlightSearchData searchData = new FlightSearchData(flightSearchData.getFlightSearchFormInput());
        // Apply airline filters to the marketing carriers list
        if (searchFilters.getMarketingCarriers() != null) {
            // Copy values of search filters marketing carriers into the include carriers field of the request
            final List<String> preferredCarriers = new ArrayList<>();
            // The filter's carriers are copied into a new list, so later changes to the filter's
            // own list do not reach the request.
            preferredCarriers.addAll(searchFilters.getMarketingCarriers());
            searchData.getFlightSearchRequestParams().setIncludedCarrierCodes(preferredCarriers);
        } else {
            // Default to current preferred carriers
            final List<String> preferredCarriers = new ArrayList<>();
            // Without an explicit carrier filter, the carriers come from the app-wide filter
            // manager, which holds separate inbound and outbound filters; any direction other than
            // INBOUND uses the outbound filters.
            if (journeyDirection == FlightJourneyDirection.INBOUND) {
                preferredCarriers.addAll(DravavoApplication.getComponent().getFlightSearchFilterManager()
                        .getInboundFilters().getMarketingCarriers());
            } else {
                preferredCarriers.addAll(DravavoApplication.getComponent().getFlightSearchFilterManager()
                        .getOutboundFilters().getMarketingCarriers());
            }
            searchData.getFlightSearchRequestParams().setIncludedCarrierCodes(preferredCarriers);
        }

        // Get correct OriginDestinationRequestParams based on what we are trying to search for
        OriginDestinationRequestParams odRequest;
        // An INBOUND search reads index 1, so its search data must hold at least two
        // origin-destination requests; every other direction reads index 0.
        if (journeyDirection == FlightJourneyDirection.INBOUND) {
            // Return flight search for inbound flight selection
            odRequest = searchData.getOriginDestinationRequests().get(1);
        } else {
            // Default to outbound
            odRequest = searchData.getOriginDestinationRequests().get(0);
        }
        // Reset connectionInfo object
        ConnectionRequestParams connectionInfo = new ConnectionRequestParams();

        // Apply max stops filter
        if (searchFilters.getMaxStops().intValue() != -1) {
            // A max-stops value of -1 leaves maxConnections null, so no limit is set; any other
            // value, including 0, is passed through unchanged.
            connectionInfo.setMaxConnections(searchFilters.getMaxStops());
        }

        // Apply airport filters to the connecting airports field in the request
        if (searchFilters.getConnectingAirports() != null) {
            // Each connecting airport code becomes a LocationRequestParams typed as AIRPORT. An
            // empty code list still yields an empty, non-null list.
            List<LocationRequestParams> connectingAirports = new ArrayList<>();
            for (String connectingAirportCode : searchFilters.getConnectingAirports()) {
                LocationRequestParams connectingAirport = new LocationRequestParams();
                connectingAirport.setCode(connectingAirportCode);
                connectingAirport.setType(LocationRequestParams.LocationType.AIRPORT);
                connectingAirports.add(connectingAirport);
            }

            connectionInfo.setConnectionLocations(connectingAirports);
        }

        // Set the newly constructed connection info object on od request
        odRequest.setConnectionInfo(connectionInfo);

        // The body comes from the rebuilt search data that carries the filters, not from the
        // flightSearchData field.
        return searchData.getFlightSearchRequestParams().toRequestParams();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        String requestDetailsLogEntry = null;
        try {
            // This serializes the params of the stored flightSearchData, not the search data
            // rebuilt in getBody. If serialization fails, the error is logged and the entry is
            // null.
            requestDetailsLogEntry = BundleUtils.toJsonString(flightSearchData.getFlightSearchRequestParams());
        } catch (IOException e) {
            Timber.e(e, "Failed to serialize flight search params");
        }
        return requestDetailsLogEntry;
    }

    @Override
    protected int getInitialTimeoutMs() {
        // The first attempt is allowed 60000 ms, which is 60 seconds.
        return 60000;
    }

    @Override
    protected int getMaxRetries() {
        // Zero retries: only the initial attempt is requested.
        return 0;
    }
}
