/*
 * Fetches the SSO settings from the config service with a GET. The parent class authenticates it
 * with a service token, and the reply is parsed as MinVersionConfigResponse.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.configservice.MinVersionConfigResponse;

public class SSOConfigRequest extends ServiceTokenAuthenticatedRequest<MinVersionConfigResponse> {

	public SSOConfigRequest( ResponseCallback2<MinVersionConfigResponse> callbacks ) {
		super( Method.GET, getUrlFromConfig(), callbacks, callbacks, MinVersionConfigResponse.class );
	}

	private static String getUrlFromConfig() {
		return getConfigManager().getUri( ConfigKey.CONFIG_SVC, "ssoConfigUri" );
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		return null;
	}

}
