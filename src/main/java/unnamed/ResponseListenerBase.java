/*
 * Joins Volley's two callbacks in one listener; subclasses give onResponse and onRequestError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The listener of a Volley request: its answer, or its error. */
public abstract class ResponseListenerBase<T> implements Response.Listener<T>, Response.ErrorListener {

    public abstract void onRequestError(VolleyError error);

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley's error callback goes straight on to the subclass's onRequestError.
        onRequestError(error);
    }
}
