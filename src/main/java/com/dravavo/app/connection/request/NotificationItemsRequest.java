/*
 * Fetches one page of notification-inbox items with an authenticated GET. The page is chosen by a
 * start index in the query string, sent together with the configured client type and a fixed page
 * size.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.NotificationResponse;
import com.dravavo.app.manager.ConfigManager2;

public class NotificationItemsRequest extends AuthenticatedRequest<NotificationResponse> {

	/**
	 * Fixed page size, sent as notificationsPerRequest on every call whatever the start index.
	 */
	private static final int NOTIFICATIONS_PER_REQUEST = 30;

	public NotificationItemsRequest( ResponseCallback2<NotificationResponse> callback, int startIndex ) {
		super( Method.GET, buildQueryUrl( startIndex ), callback, callback, NotificationResponse.class );
	}

	public NotificationItemsRequest( ResponseCallback2<NotificationResponse> callback ) {
		// Same as the other constructor with a startIndex of 0, which fetches the first page.
		super( Method.GET, buildQueryUrl( 0 ), callback, callback, NotificationResponse.class );
	}

	private static String buildQueryUrl( int startIndex ) {
		ConfigManager2 configManager = getConfigManager();
		// Parameters are concatenated without encoding. For example, a start index of 30 gives
		// inboxItemsUri + "?clientType=<configured>&startIndex=30&notificationsPerRequest=30".
		return getConfigManager().getUri( ConfigKey.NOTIFICATION_SVC, "inboxItemsUri" ) + "?clientType="
				+ configManager.getValue( ConfigKey.NOTIFICATION_SVC, "clientType" ) + "&startIndex=" + Integer.toString( startIndex )
				+ "&notificationsPerRequest=" + Integer.toString( NOTIFICATIONS_PER_REQUEST );
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		return null;
	}

}
