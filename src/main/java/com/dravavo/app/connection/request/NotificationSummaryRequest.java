/*
 * Requests the notification-inbox summary with an authenticated GET. The URL is the configured
 * inbox summary URI plus a clientType query parameter read from notification-service config.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.NotificationResponse;
import com.dravavo.app.manager.ConfigManager2;

public class NotificationSummaryRequest extends AuthenticatedRequest<NotificationResponse> {

	public NotificationSummaryRequest( ResponseCallback2<NotificationResponse> callback ) {
		super( Method.GET, getUrlFromConfig(), callback, callback, NotificationResponse.class );
	}

	private static String getUrlFromConfig() {
		ConfigManager2 configManager = getConfigManager();
		// "?" is appended directly, so the configured URI must not already carry a query string.
		return configManager.getUri( ConfigKey.NOTIFICATION_SVC, "inboxSummaryUri" ) + "?clientType="
				+ configManager.getValue( ConfigKey.NOTIFICATION_SVC, "clientType" );
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		return null;
	}

}
