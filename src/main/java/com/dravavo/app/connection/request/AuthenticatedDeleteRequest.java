/*
 * Passes the one callback as both listeners and String.class as the type, so BaseRequest hands the
 * body over unparsed. Its log entry adds nothing beside the URL.
 */
package com.dravavo.app.connection.request;

import com.android.volley.Request;
import com.dravavo.app.connection.callback.ResponseCallback2;

/**
 * A DELETE for the signed-in user; the answer's body goes to the callback as text.
 */
public abstract class AuthenticatedDeleteRequest extends AuthenticatedRequest<String> {

    protected AuthenticatedDeleteRequest(String url, ResponseCallback2<String> callback) {
        super(Request.Method.DELETE, url, callback, callback, String.class);
    }

    @Override
    protected String buildRequestDetailsLogEntry() {
        return null;
    }
}
