/*
 * Uploads the device's GCM token with a PUT to the notification service's upload URI, serialized
 * by BundleUtils and sent as a UTF-8 JSON body. Authentication comes from AuthenticatedRequest
 * without an explicit header value.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.notifications.GcmToken;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;

public class GcmTokenUploadRequest extends AuthenticatedRequest<String> {

	private GcmToken token;

	public GcmTokenUploadRequest( GcmToken token, ResponseCallback2<String> callbacks ) {
		super( Method.PUT, getUrlFromConfig(), callbacks, callbacks, String.class );
		this.token = token;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		try {
			// A serialization IOException becomes an unchecked ShouldNotHappenException instead of
			// a checked error.
			return BundleUtils.serialize( token );
		} catch ( IOException e ) {
			throw new ShouldNotHappenException( "Failed to serialize gcm token", e );
		}
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		return "gcm_token: " + token.getGcmToken();
	}

	private static String getUrlFromConfig() {
		return getConfigManager().getUri( ConfigKey.NOTIFICATION_SVC, "gcmTokenUploadUri" );
	}

}
