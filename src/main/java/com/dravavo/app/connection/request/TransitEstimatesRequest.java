/*
 * Requests transit estimates between an origin and a destination with an authenticated GET. The
 * URL is fixed at construction. A mode-specific endpoint is used when a transit mode is given. The
 * URL then gets the coordinates, an optional ISO departure time and an optional comma-separated
 * list of providers to exclude, which is derived from config visibility flags. getHeaders adds a
 * Client-Id header on top of the parent's headers.
 */
package com.dravavo.app.connection.request;

import com.android.volley.AuthFailureError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.transit.TransitProvider;
import com.dravavo.app.entity.transit.TransitServiceResponse;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.util.UrlBuilder;
import com.dravavo.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Request for multimode transit estimates.
 *
 */
public class TransitEstimatesRequest extends AuthenticatedRequest<TransitServiceResponse> {

	private static final String HEADER_CLIENT_ID = "Client-Id";
	private static final String VALUE_CLIENT_ANDROID = "android";

	private static final String PARAM_START_LAT = "start_lat";
	private static final String PARAM_START_LNG = "start_lng";
	private static final String PARAM_END_LAT = "end_lat";
	private static final String PARAM_END_LNG = "end_lng";
	private static final String PARAM_EXCLUDE_PROVIDER = "exclude_provider";
	private static final String PARAM_DEPARTURE_TIME = "departure_time";

	/**
	 * Construct the request, sending a HTTP GET to getUrlFromConfig().
	 * @param callbacks Response/error callbacks
	 * @param requestParams origin, destination, transit mode and departure time of the estimate
	 */
	public TransitEstimatesRequest( ResponseCallback2<TransitServiceResponse> callbacks, final TransitRequestParams requestParams ) {
		// The URL, including the excluded providers, is computed once here, so later config
		// changes do not affect an existing request.
		super( Method.GET, getUrlFromConfig( requestParams ), callbacks, callbacks, TransitServiceResponse.class );
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// The client header is put straight into the map returned by super, so that map has to be
		// mutable.
		Map<String, String> headers = super.getHeaders();

		// Include the client ID header.
		headers.put( HEADER_CLIENT_ID, VALUE_CLIENT_ANDROID );

		return headers;
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		return null;
	}

	private static String getUrlFromConfig( final TransitRequestParams params ) {
		ConfigManager2 configManager = getConfigManager();

		String endpoint;
		// The mode endpoint is a format template whose placeholder is filled with the mode's
		// getName() value. Without a mode, the general endpoint is used unchanged.
		if ( params.getTransitMode() != null ) {
			// Use the estimateByTransitModeEndpoint, and add on the transit mode.
			endpoint = String.format( configManager.getUri( ConfigKey.TRANSIT_SVC, "estimateByTransitModeEndpoint" ), params.getTransitMode().getName() );
		} else {
			// Use the general estimateEndpoint.
			endpoint = configManager.getUri( ConfigKey.TRANSIT_SVC, "estimateEndpoint" );
		}

		UrlBuilder urlBuilder = new UrlBuilder( endpoint );
		// Origin and destination must be non-null, because their latitude and longitude are read
		// unconditionally.
		urlBuilder.appendParam( PARAM_START_LAT, params.getOrigin().latitude )
				.appendParam( PARAM_START_LNG, params.getOrigin().longitude )
				.appendParam( PARAM_END_LAT, params.getDestination().latitude )
				.appendParam( PARAM_END_LNG, params.getDestination().longitude );

		final DateTime departureTime = params.getDepartureTime();
		if ( departureTime != null ) {
			// dateTime() prints the full ISO 8601 form with milliseconds and zone offset. Without
			// a departure time, the parameter is omitted.
			urlBuilder.appendParam( PARAM_DEPARTURE_TIME, ISODateTimeFormat.dateTime().print( departureTime ) );
		}

		String excludeProvider = getExcludedProviders();
		// A null result from getExcludedProviders fails hasText, so no exclude_provider parameter
		// is sent.
		if ( CollectionUtils.hasText( excludeProvider ) ) {
			urlBuilder.appendParam( PARAM_EXCLUDE_PROVIDER, excludeProvider );
		}
		return urlBuilder.builder.toString();
	}

	/**
	 * Each provider whose visibility flag is off is added by its enum name in lower case,
	 * Citymapper first and then Uber.
	 */
	private static String getExcludedProviders() {
		ConfigManager2 configManager = getConfigManager();

		List<String> excludedProviders = new ArrayList<>();
		if ( !configManager.isVisible( "multimodeTransportOptions_CitymapperVisible_AndroidMinimumAppVersion" ) ) {
			excludedProviders.add( TransitProvider.TransitProviderType.CITYMAPPER.name().toLowerCase() );
		}
		if ( !configManager.isVisible( "multimodeTransportOptions_UberVisible_AndroidMinimumAppVersion" ) ) {
			excludedProviders.add( TransitProvider.TransitProviderType.UBER.name().toLowerCase() );
		}

		// If both are hidden, this gives "citymapper,uber". If only Uber is hidden, it gives
		// "uber". If none are hidden, it returns null instead of an empty string.
		return CollectionUtils.isNotEmpty( excludedProviders ) ? StringUtils.join( excludedProviders, ',' ) : null;
	}
}
