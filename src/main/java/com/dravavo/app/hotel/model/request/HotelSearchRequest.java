/*
 * Sends a hotel search as an authenticated request, with the URL built from the configured hotel
 * search URI plus the query parameters from HotelSearchParams, and delivers the parsed
 * HotelSearchResponse to the callback.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.hotel.model.response.shopping.HotelSearchResponse;

public class HotelSearchRequest extends AuthenticatedRequest<HotelSearchResponse> {

    public HotelSearchRequest(HotelSearchParams params,
                              ResponseCallback<HotelSearchResponse> callback) {
        // The same callback is passed for both callback arguments of the superclass constructor.
        super(0, params.buildUrlWithQueryParams(getUrlFromConfig()), callback, callback,
                HotelSearchResponse.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }

    /**
     * This has to be static because it is called inside the super(...) arguments, before any
     * instance method can run.
     */
    private static String getUrlFromConfig() {
        return getConfigManager().getUri(ConfigKey.HOTEL_SEARCH_SVC, "hotelSearchUri");
    }
}
