package com.dravavo.app.connection.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.enums.ConfigKey;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.entity.LoginError;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.util.VolleyErrorParser;
import g.a.a_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Password login against the auth service; the companion static helpers classify the errors this
 * request returns.
 */
public class LoginRequest extends BaseRequest<AuthResponse> {

	// error indicating user's account has been disabled
	private static final String ERROR_USER_BLOCKED = "ERR022";

	private static final String PARAM_GRANT_TYPE = "grant_type";
	private static final String PARAM_USERNAME = "username";
	private static final String PARAM_PASSWORD = "password";
	private static final String PARAM_GPID = "gpid";
	private static final String PARAM_DISAMBIG_EMAIL = "disambiguation_email";
	private static final String GRANT_TYPE_PASSWORD = "password";

	private final String username;
	private final String email;
	private final Integer companyId;
	private final String authSvcClientKey;

	private String password;

	/**
	 * LoginRequest constructor with user credentials
	 * 
	 * @param username
	 *            username associated with the account
	 * @param email
	 *            email address associated with account
	 * @param companyId
	 *            company id sent with the login, may be null
	 * @param password
	 *            password used to access account
	 * @param callback
	 *            instance of {@link ResponseCallback2} to receive the callbacks
	 */
	public LoginRequest( String username, String email, Integer companyId, String password, ResponseCallback2<AuthResponse> callback ) {
		this( username, email, companyId, password, callback, callback );
	}

	/**
	 * LoginRequest constructor with user credentials
	 * 
	 * @param username
	 *            username associated with the account
	 * @param email
	 *            email address associated with account
	 * @param companyId
	 *            company id sent with the login, may be null
	 * @param password
	 *            password used to access account
	 * @param callback
	 *            instance of {@link RequestFuture} to receive the callbacks
	 */
	public LoginRequest( String username, String email, Integer companyId, String password, RequestFuture<AuthResponse> callback ) {
		this( username, email, companyId, password, callback, callback );
	}

	/**
	 * Both public constructors end here; RequestFuture serves as both listeners for blocking
	 * calls.
	 */
	protected LoginRequest( String username, String email, Integer companyId, String password, Response.Listener<AuthResponse> successListener, Response.ErrorListener errorListener ) {
		super( Method.POST, getUrlFromConfig(), successListener, errorListener, AuthResponse.class );
		this.username = username;
		this.password = password;
		this.email = email;
		this.companyId = companyId;
		this.authSvcClientKey = getConfigManager().getClientKey();
		// Zero retries so the credentials are posted at most once per attempt; a timeout fails
		// straight away.
		setRetryPolicy( new DefaultRetryPolicy( getInitialTimeoutMs(), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT ) );
	}

	/**
	 * will only work on errors returned by this request
	 * 
	 * @param error
	 *            error returned by the login request
	 * @return the {@link LoginError} if parseable, otherwise null
	 */
	public static LoginError parseVolleyError( VolleyError error ) {
		// Without a response body there is nothing to parse, so null is returned.
		if ( !VolleyErrorParser.hasBody( error ) ) {
			return null;
		}
		try {
			return VolleyErrorParser.parse( error.networkResponse, LoginError.class );
		} catch ( IOException e ) {
			// A parse failure is logged and falls through to null, so callers must handle null.
			a_2.d( "Failed to parse login error message" );
		}
		return null;
	}

	/**
	 * Tells you whether a login error indicates disambig email entry required.
	 * 
	 * @param error
	 *            parsed login error, may be null
	 * @return true if a disambiguation email is required
	 */
	public static boolean errorIndicatesDisambigEmailRequired( LoginError error ) {
		// Case-insensitive match on the error string; the user must supply an email to pick the
		// account.
		return error != null && "duplicate_logon_need_email".equalsIgnoreCase( error.getError() );
	}

	/**
	 * Tells you whether a login error indicates disambig entity selection required.
	 * 
	 * @param error
	 *            parsed login error, may be null
	 * @return true if a disambiguation selection is required
	 */
	public static boolean errorIndicatesDisambigSelectionRequired( LoginError error ) {
		// Case-insensitive match; the user must choose among the returned disambiguation entries.
		return error != null && "duplicate_logon_use_disambiguation_data".equalsIgnoreCase( error.getError() );
	}

	public static boolean errorUserBlocked( LoginError error ) {
		// Matches on the error code rather than the error string, and is case-sensitive.
		return error != null && ERROR_USER_BLOCKED.equals( error.getErrorCode() );
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> map = new HashMap<>();
		map.putAll( super.getHeaders() );
		// The client key is sent as Basic auth; the user's credentials travel in the form
		// parameters.
		map.put( "Authorization", "Basic " + authSvcClientKey );
		return map;
	}

	@Override
	protected Response<AuthResponse> parseNetworkResponse( NetworkResponse response ) {
		Response<AuthResponse> result = super.parseNetworkResponse( response );
		if ( result.isSuccess() ) {
			// The response does not carry the username, so it is set from the value this request
			// sent.
			result.result.setUsername( username );
		}
		return result;
	}

	@Override
	public Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> map = new HashMap<>();
		map.putAll( super.getParams() );
		map.put( PARAM_GRANT_TYPE, GRANT_TYPE_PASSWORD );
		map.put( PARAM_USERNAME, username );
		map.put( PARAM_PASSWORD, password );
		// hand the password to the auth manager
		getAuthManager().password = password;
		// gpid takes precedence: the email is sent only when no company id is given and the email
		// is non-empty.
		if ( companyId != null ) {
			map.put( PARAM_GPID, companyId.toString() );
		} else if ( !TextUtils.isEmpty( email ) ) {
			map.put( PARAM_DISAMBIG_EMAIL, email );
		}
		return map;
	}

	@Override
	public Priority getPriority() {
		// High priority so login goes ahead of other queued requests.
		return Priority.HIGH;
	}

	public static String getUrlFromConfig() {
		return DravavoApplication.getComponent().getConfigManager().getUri( ConfigKey.AUTH_SVC, "passwordCredentialsUri" );
	}

	@Override
	protected String buildRequestDetailsLogEntry() {
		// The password is never logged; a null companyId prints as "null" under %d.
		return String.format( Locale.US, "{username:%s, disambiguation_email:%s, gpid:%d}", username, email, companyId );
	}

}
