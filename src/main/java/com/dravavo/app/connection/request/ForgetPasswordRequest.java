/*
 * Sends a POST to the auth service's forget-password URI that carries the email address as a form
 * parameter and authenticates with the app's client key in a Basic Authorization header, not a
 * user token. The constructor captures the email and client key. Volley later calls getHeaders and
 * getParams, and each copies the parent's entries before adding its own.
 */
package com.dravavo.app.connection.request;

import com.android.volley.AuthFailureError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.response.ForgetPasswordResponse;
import com.dravavo.app.manager.DravavoApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ForgetPasswordRequest extends BaseRequest<ForgetPasswordResponse> {

	private final String mEmailAddress;
	private final String mAuthSvcClientKey;

	public ForgetPasswordRequest( String emailAddress, ResponseCallback2<ForgetPasswordResponse> callbacks ) {
		// The URL is resolved from config before any field is set, so the lookup has to be static.
		// The same callbacks object acts as both the success and the error listener.
		super( Method.POST, getUrlFromConfig(), callbacks, callbacks, ForgetPasswordResponse.class );
		mEmailAddress = emailAddress;
        mAuthSvcClientKey = DravavoApplication.getComponent().getConfigManager().getClientKey();
	}
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> map = new HashMap<>();
		map.putAll( super.getHeaders() );
		// This is put after putAll, so it replaces any Authorization header the parent supplied.
		map.put( "Authorization", "Basic " + mAuthSvcClientKey );
		return map;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> map = new HashMap<>();
		map.putAll( super.getParams() );
		map.put( "grant_type", "password" );
		map.put( "email_id", mEmailAddress );
		// Only the language code of the device default locale is sent, for example "en" for
		// English (US), with no region.
		map.put( "locale", Locale.getDefault().getLanguage() );
		return map;
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		// Locale.US keeps the log text the same on every device locale.
		return String.format( Locale.US, "{email_address:%s}", mEmailAddress );
	}

	private static String getUrlFromConfig() {
		return getConfigManager().getUri( ConfigKey.AUTH_SVC, "forgetPasswordUri" );
	}

}
