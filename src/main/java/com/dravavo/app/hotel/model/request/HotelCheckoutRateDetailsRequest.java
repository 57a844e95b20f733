/*
 * Fetches checkout rate details for one hotel. The configured URL format receives the hotel id,
 * the params then append their query string, and the response is parsed as
 * HotelCheckoutRateDetailsResponse.
 */
package com.dravavo.app.hotel.model.request;

import com.dravavo.app.connection.callback.ResponseCallback;
import com.dravavo.app.connection.request.AuthenticatedRequest;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.hotel.model.response.checkout.HotelCheckoutRateDetailsResponse;

/**
 * A request to get the checkout rate details of a hotel.
 */
public class HotelCheckoutRateDetailsRequest extends AuthenticatedRequest<HotelCheckoutRateDetailsResponse> {

    public HotelCheckoutRateDetailsRequest(final HotelCheckoutRateDetailsParams rateDetailsParams, final ResponseCallback<HotelCheckoutRateDetailsResponse> callback) {
        super(0, rateDetailsParams.buildUrlWithQueryParams(getUrlFromConfig(rateDetailsParams.getHotelId())), callback, callback, HotelCheckoutRateDetailsResponse.class);
    }

    private static String getUrlFromConfig(final int hotelId) {
        final String uriFormat = getConfigManager().getServiceUri(ConfigKey.HOTEL_CHECKOUT_SVC, "rateDetailsUri");
        // The format receives the hotel id as its only argument; a format without a placeholder
        // leaves the URL unchanged.
        return String.format(uriFormat, hotelId);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
