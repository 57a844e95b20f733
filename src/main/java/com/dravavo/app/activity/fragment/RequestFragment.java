/*
 * Tracks a screen's requests in a fragment that survives recreation. createListener records the
 * awaited type in pending and returns a callback. When the answer or error comes, the callback
 * drops one entry for that type and hands the result to whoever listens at that moment. execute
 * and sendRequest tag the request and pass it to the application's request manager.
 */
package com.dravavo.app.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.RequestCallback;
import com.dravavo.app.manager.DravavoApplication;

import java.util.Map;

/**
 * A fragment without a view that a screen keeps across recreation, to receive the responses of
 * the requests it started. The answers go to the fragment that holds it or to the screen, the
 * RequestListener.
 */
public class RequestFragment extends Fragment {

    /** The screen that hears of the answers. */
    public interface RequestListener {
        void onRequestSuccess(RequestInfo requestInfo, Object responseObject);

        void onRequestError(RequestInfo requestInfo, VolleyError requestError);
    }

    /** The request's tag and the values that the screen sent with it. */
    public static final class RequestInfo {
        public final String tag;
        public final Map<String, Object> params;
        /** The type of the answer awaited. */
        public final Class<?> type;

        /**
         * Package-private, so only createListener in this package builds one; params is kept as
         * given, not copied.
         */
        RequestInfo(String tag, Map<String, Object> params, Class<?> type) {
            this.tag = tag;
            this.params = params;
            this.type = type;
        }
    }

    /** The types of the answers still awaited. */
    private final java.util.List<Class<?>> pending = new java.util.ArrayList<>();

    public static RequestFragment newInstance() {
        return new RequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes, so pending and the callbacks that refer to this
        // instance stay valid while the activity is rebuilt.
        setRetainInstance(true);
    }

    /** Whether an answer of the type is still awaited. */
    public boolean hasPendingRequest(Class<?> type) {
        // Counts by type, not by tag: with two requests of the same type sent, one answer removes
        // one entry, and this still returns true until the second comes.
        return pending.contains(type);
    }

    /** A callback that hands the answer of the tagged request to the screen. */
    public <T> RequestCallback<T> createListener(String tag, final Class<T> type, Map<String, Object> params) {
        final RequestInfo info = new RequestInfo(tag, params, type);
        pending.add(type);
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T response) {
                // Removed before the listener is looked for, so an answer that nobody hears still
                // clears its entry.
                pending.remove(type);
                if (listener() != null) {
                    listener().onRequestSuccess(info, response);
                }
            }

            @Override
            protected void onFailure(VolleyError error) {
                pending.remove(type);
                if (listener() != null) {
                    listener().onRequestError(info, error);
                }
            }
        };
    }

    /** The fragment that holds this one when it listens, else the screen when it does. */
    private RequestListener listener() {
        // Looked up at answer time, so a screen recreated since the request still hears it; with
        // no listener, the answer is dropped.
        if (getParentFragment() instanceof RequestListener) {
            return (RequestListener) getParentFragment();
        }
        return getActivity() instanceof RequestListener ? (RequestListener) getActivity() : null;
    }

    /** Sends the request, tagged with its URL. */
    public void execute(Request<?> request) {
        // Uses the URL as the tag, so two requests to one URL share a tag.
        sendRequest(request.getUrl(), request);
    }

    public void sendRequest(String tag, Request<?> request) {
        request.setTag(tag);
        DravavoApplication.getComponent().getRequestManager().send(request);
    }
}
