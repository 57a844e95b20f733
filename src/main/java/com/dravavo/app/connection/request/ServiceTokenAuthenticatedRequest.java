package com.dravavo.app.connection.request;

import android.accounts.NetworkErrorException;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravavo.app.exception.InvalidCredentialsException;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.ConfigManager2;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.util.VolleyErrorParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request authenticated with a service token from the auth manager
 * 
 *
 * @param <ResponseType> type of the parsed response
 */
public abstract class ServiceTokenAuthenticatedRequest<ResponseType> extends BaseRequest<ResponseType> {

	/**
	 * Holds the last token sent so that exactly that token can be invalidated on an auth error.
	 */
	private String serviceAuthToken;

	private final AuthManager authManager;

	/**
	 * Initializes the request with the {@link Response.Listener} that processes responses to the request and the {@link Response.ErrorListener} that processes
	 * errors
	 *
	 * @param method - HTTP method of the request
	 * @param url - request destination
	 * @param successListener - class method handling any successful responses returned by the request
	 * @param errorListener - class method handling any unsuccessful responses returned by the request
	 * @param responseType type of deserialization to perform to the response
	 */
	protected ServiceTokenAuthenticatedRequest( int method, String url, Response.Listener<ResponseType> successListener, Response.ErrorListener errorListener, Class<ResponseType> responseType ) {
		this( method, url, successListener, errorListener, responseType, getConfigManager() );
	}

	protected ServiceTokenAuthenticatedRequest( int method, String url, Response.Listener<ResponseType> successListener, Response.ErrorListener errorListener, Class<ResponseType> responseType, ConfigManager2 configManager ) {
		super( method, url, successListener, errorListener, responseType, configManager );
		// Replaces the base retry policy so that an auth error can trigger one re-authentication.
		setRetryPolicy( new SessionAuthenticatedRequestRetryPolicy() );
		authManager = DravavoApplication.getComponent().getAuthManager();
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> map = new HashMap<>();
		map.putAll( super.getHeaders() );

		String authHeaderValue;
		try {
			// A new token is fetched every time headers are built, so a retry picks up a token
			// issued after invalidation.
			serviceAuthToken = authManager.getServiceToken();
			authHeaderValue = "Bearer " + serviceAuthToken;
		} catch ( IOException ex ) {
			throw new AuthFailureError( "Failed to call auth-service", ex );
		} catch ( InvalidCredentialsException ex ) {
			throw new AuthFailureError( "Bad session credentials: Mobile client key invalid", ex );
		} catch ( NetworkErrorException ex ) {
			throw new AuthFailureError( "Network error while fetching service auth token", ex );
		}

		map.put( "Authorization", authHeaderValue );
		return map;
	}

	/**
	 * Retry policy that can re-authenticate before retrying.
	 */
	private class SessionAuthenticatedRequestRetryPolicy extends DefaultRetryPolicy {

		// re-authenticate at most once before giving up
		public static final int MAX_REAUTH_ATTEMPTS = 1;
		private int mReauthAttempts = 0;

		public SessionAuthenticatedRequestRetryPolicy() {
			super( getInitialTimeoutMs(), getMaxRetries(), DefaultRetryPolicy.DEFAULT_BACKOFF_MULT );
		}

		@Override
		public void retry( VolleyError error ) throws VolleyError {
			// Any error with a response body is treated as an auth failure, not a transient one.
			if ( VolleyErrorParser.hasBody( error ) ) {
				authManager.invalidateToken( serviceAuthToken );
				// The second such error is thrown instead of retried, so there are at most two
				// attempts.
				if ( mReauthAttempts > 0 ) {
					throw error;
				}
				mReauthAttempts++;
			} else {
				// Errors without a body fall back to normal timeout-based retries.
				super.retry( error );
			}
		}

	};

}
