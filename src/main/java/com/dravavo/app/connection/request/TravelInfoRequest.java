/*
 * Fetches travel information from the hotel booking service with an authenticated GET.
 * TravelInfoParams is given the configured travelInfoUri and returns the full URL with its query
 * parameters.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.TravelInfoResponse;
import com.dravavo.app.hotel.model.request.TravelInfoParams;

public class TravelInfoRequest extends AuthenticatedRequest<TravelInfoResponse> {

	public TravelInfoRequest( TravelInfoParams requestParams, ResponseCallback2<TravelInfoResponse> callbacks ) {
		super( Method.GET, requestParams.buildUrlWithQueryParams( getUrlFromConfig() ), callbacks, callbacks, TravelInfoResponse.class );
	}

	private static String getUrlFromConfig() {
		return getConfigManager().getUri( ConfigKey.HOTEL_BOOKING_SVC, "travelInfoUri" );
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		// No request details are supplied for the log entry of this request.
		return null;
	}
}
