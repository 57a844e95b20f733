/*
 * Adds the Authorization header on top of the base headers each time Volley asks for them. A token
 * read from the session is therefore the one current when the request is sent.
 */
package com.dravavo.app.connection.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.DravavoApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * A call made for the signed-in user: it carries the session's access token, or the
 * Authorization value given to it.
 *
 * @param <ResponseType> type of the parsed response
 */
public abstract class AuthenticatedRequest<ResponseType> extends BaseRequest<ResponseType> {

    /**
     * When this is null, the session token is read at send time. A value given here is sent as it
     * is and skips the sign-in check.
     */
    private final String authTokenHeaderValue;

    protected AuthenticatedRequest(int method, String url, Response.Listener<ResponseType> successListener,
            Response.ErrorListener errorListener, Class<ResponseType> responseType) {
        this(method, url, successListener, errorListener, responseType, null);
    }

    protected AuthenticatedRequest(int method, String url, Response.Listener<ResponseType> successListener,
            Response.ErrorListener errorListener, Class<ResponseType> responseType, String authTokenHeaderValue) {
        super(method, url, successListener, errorListener, responseType, getConfigManager());
        this.authTokenHeaderValue = authTokenHeaderValue;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a new map so that the parent's map is not changed.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        String value = authTokenHeaderValue;
        if (value == null) {
            AuthManager authManager = DravavoApplication.getComponent().getAuthManager();
            if (!authManager.isLoggedIn()) {
                // Without a signed-in session the request fails with AuthFailureError instead of
                // going out without the header.
                throw new AuthFailureError("No signed-in user");
            }
            value = "Bearer " + authManager.getAuthResponse().getAccessToken();
        }
        headers.put("Authorization", value);
        return headers;
    }
}
