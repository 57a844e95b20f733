/*
 * Fetches an airport's terminal maps as a JSON file with a plain BaseRequest GET. The URL is built
 * from a base URL read as a config value and the airport code.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.TerminalMapsResponse;

public class TerminalMapsRequest extends BaseRequest<TerminalMapsResponse> {

	public TerminalMapsRequest( ResponseCallback2<TerminalMapsResponse> callbacks, String airportCode ) {
		super( Method.GET, getUrlForAirport( airportCode ), callbacks, callbacks, TerminalMapsResponse.class );
	}

	private static String getUrlForAirport( String airportCode ) {
		// The airport code is inserted twice and unencoded. For example, base "B" with code "SEA"
		// gives "B/SEA/SEA.json".
		return String.format( "%s/%s/%s.json", getUrlFromConfig(), airportCode, airportCode );
	}

	private static String getUrlFromConfig() {
		return getConfigManager().getValue( ConfigKey.APP_CONFIG, "terminalMapsBaseUrl" );
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		return null;
	}

}
