/*
 * One object serves as both the success listener and the error listener of a request. The final
 * bridges keep subclasses on onSuccess and onFailure, so the Volley entry points can't be
 * overridden.
 */
package com.dravavo.app.connection.callback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Both listeners of a request in one object: a parsed answer goes to onSuccess, an error to
 * onFailure.
 */
public abstract class ResponseCallback2<T> implements Response.Listener<T>, Response.ErrorListener {

    @Override
    public final void onResponse(T response) {
        onSuccess(response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        onFailure(error);
    }

    public abstract void onSuccess(T response);

    protected abstract void onFailure(VolleyError error);
}
