/*
 * Builds an authenticated GET for one trip, fetched as a raw String. The trip reference is
 * formatted into the tripUri template, and query flags ask for a reconstructed timeline view.
 */
package com.dravavo.app.trips.model.request;

import com.dravavo.app.connection.listener.ResponseCallback2;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.config.ConfigKey;
import com.dravavo.app.util.UrlBuilder;

public class TripReconstructRequest extends AuthenticatedRequest<String> {

    private static final String ARG_LOCALIZED_LABELS = "localized_labels";
    private static final String ARG_WANT_FLIGHT_STATS = "wantFlightStats";
    private static final String ARG_VIEW = "view";
    private static final String ARG_RECONSTRUCT = "reconstruct";
    private static final String ARG_SUBSCRIBE_FLIGHTS = "subscribeFlights";

    public TripReconstructRequest(String request, ResponseCallback2<String> characterDataHandler, boolean flightSubscription) {
        // Method 0 is GET. The same handler receives both the result and the error.
        super(0 /* GET */, getUrlFromConfig(request, flightSubscription), characterDataHandler, characterDataHandler, String.class);
    }

    /**
     * The first constructor argument is placed into the single tripUri placeholder, and the
     * boolean controls only the subscribeFlights parameter.
     */
    private static String getUrlFromConfig(final String tripPnr, final boolean originSubscription) {
        final String urlWithTripPnr = String.format(getConfigManager().getString(ConfigKey.TRIP_SVC, "tripUri"), tripPnr);

        final UrlBuilder builder = new UrlBuilder(urlWithTripPnr);

        // Three flags are always true, and only subscribeFlights varies with the caller's choice,
        // for example false yields subscribeFlights=false.
        builder.
            addParam(ARG_VIEW, "TIMELINE").
            addParam(ARG_RECONSTRUCT, Boolean.TRUE).
            addParam(ARG_LOCALIZED_LABELS, Boolean.TRUE).
            addParam(ARG_WANT_FLIGHT_STATS, Boolean.TRUE).
            addParam(ARG_SUBSCRIBE_FLIGHTS, originSubscription);

        return builder.uri.toString();
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
