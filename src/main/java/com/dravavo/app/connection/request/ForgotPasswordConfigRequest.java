/*
 * Fetches the forgot-password settings from the config service with a GET. The parent adds the
 * service-token authentication, and the reply is parsed as MinVersionConfigResponse.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.configservice.MinVersionConfigResponse;

public class ForgotPasswordConfigRequest extends ServiceTokenAuthenticatedRequest<MinVersionConfigResponse> {

	public ForgotPasswordConfigRequest( ResponseCallback2<MinVersionConfigResponse> callbacks ) {
		super( Method.GET, getUrlFromConfig(), callbacks, callbacks, MinVersionConfigResponse.class );
	}

	private static String getUrlFromConfig() {
		return getConfigManager().getUri( ConfigKey.CONFIG_SVC, "forgotPasswordConfigUri" );
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		// This request supplies no request details for the log entry.
		return null;
	}

}
