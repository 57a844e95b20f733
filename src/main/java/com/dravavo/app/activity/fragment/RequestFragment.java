package com.dravavo.app.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.manager.DravavoApplication;

import java.util.ArrayList;
import java.util.List;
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
        public final Map<String, Object> context;

        RequestInfo(String tag, Map<String, Object> context) {
            this.tag = tag;
            this.context = context;
        }
    }

    /** The answer types of the requests whose answers have not come yet, one entry a request. */
    private final List<Class<?>> pending = new ArrayList<>();

    /** Whether a request that answers with this type has not been answered yet. */
    public boolean hasPendingRequest(Class<?> type) {
        return pending.contains(type);
    }

    public static RequestFragment newInstance() {
        return new RequestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /** A callback that hands the answer of the tagged request to the screen. */
    public <T> ResponseCallback2<T> createListener(String tag, Class<T> type, Map<String, Object> context) {
        final RequestInfo info = new RequestInfo(tag, context);
        pending.add(type);
        return new ResponseCallback2<T>() {
            @Override
            public void onSuccess(T response) {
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
        if (getParentFragment() instanceof RequestListener) {
            return (RequestListener) getParentFragment();
        }
        return getActivity() instanceof RequestListener ? (RequestListener) getActivity() : null;
    }

    public void sendRequest(String tag, Request<?> request) {
        request.setTag(tag);
        DravavoApplication.getComponent().getRequestManager().send(request);
    }
}
