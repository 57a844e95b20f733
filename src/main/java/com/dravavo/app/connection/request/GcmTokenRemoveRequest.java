/*
 * Sends a PUT to the notification service's token-removal URI, with the GCM token serialized by
 * BundleUtils as a UTF-8 JSON body. Unlike the upload request, the caller supplies the auth header
 * value, which is passed on to AuthenticatedRequest.
 */
package com.dravavo.app.connection.request;

import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.notifications.GcmToken;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.BundleUtils;

import java.io.IOException;

public class GcmTokenRemoveRequest extends AuthenticatedRequest<String> {

	private GcmToken token;

	public GcmTokenRemoveRequest( GcmToken token, final String authTokenHeaderValue, ResponseCallback2<String> callbacks ) {
		super( Method.PUT, getUrlFromConfig(), callbacks, callbacks, String.class, authTokenHeaderValue );
		this.token = token;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		try {
			// The body is serialized on each call. An IOException is rethrown unchecked as
			// ShouldNotHappenException, so the failure surfaces while the body is built.
			return BundleUtils.serialize( token );
		} catch ( IOException e ) {
			throw new ShouldNotHappenException( "Failed to serialize gcm token", e );
		}
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		// token must be non-null here, because getGcmToken is called on it.
		return "gcm_token: " + token.getGcmToken();
	}

	private static String getUrlFromConfig() {
		return getConfigManager().getUri( ConfigKey.NOTIFICATION_SVC, "gcmTokenRemoveUri" );
	}

}
