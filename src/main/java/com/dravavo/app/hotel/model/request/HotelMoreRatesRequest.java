/*
 * Requests more rates for one hotel. The configured search-service URL format receives the hotel
 * id, the params append their query string, and the result is parsed as HotelMoreRatesResponse.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.constants.ConfigKey;
import com.dravavo.app.hotel.model.response.shopping.HotelMoreRatesResponse;

/**
 * A request to get additional rates for a given hotel.
 */
public class HotelMoreRatesRequest extends AuthenticatedRequest<HotelMoreRatesResponse> {

    public HotelMoreRatesRequest(final HotelMoreRatesParams moreRatesParameters, final ResponseCallback<HotelMoreRatesResponse> callback) {
        super(0, moreRatesParameters.buildUrlWithQueryParams(getUrlFromConfig(moreRatesParameters.getHotelId())), callback, callback, HotelMoreRatesResponse.class);
    }

    private static String getUrlFromConfig(final long hotelId) {
        final String uriFormat = getConfigManager().getServiceUri(ConfigKey.HOTEL_SEARCH_SVC, "moreRatesUri");
        // Unlike in the rate details request, the id is a long here, passed as the single format
        // argument.
        return String.format(uriFormat, hotelId);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
