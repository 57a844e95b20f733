/*
 * Sends transit estimate requests and broadcasts each answer under the caller's tag instead of
 * calling back into the fragment, so the answer does not depend on that fragment still existing.
 * Running requests are keyed by the params' text in pendingRequests, added when sent and removed
 * when the answer or failure is broadcast.
 */
package com.dravavo.app.manager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.TransitEstimatesRequest;
import com.dravavo.app.connection.request.params.TransitRequestParams;
import com.dravavo.app.entity.transit.TransitServiceResponse;
import com.dravavo.common.util.BundleUtils;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Sends a screen's requests and broadcasts their answers under the screen's tag, so that a screen
 * recreated meanwhile still gets them. The requests running are kept by their params' text.
 */
public class FragmentRequestManager {

    /**
     * Two requests with equal params text share one key, so the first to finish removes it while
     * the other is still running.
     */
    public final Set<String> pendingRequests = new HashSet<>();
    private final RequestManager requestManager;
    private final BroadcastManager broadcastManager;

    public FragmentRequestManager(RequestManager requestManager, BroadcastManager broadcastManager) {
        this.requestManager = requestManager;
        this.broadcastManager = broadcastManager;
    }

    /**
     * Asks for the transit estimates of the params; the answer (null when the call failed) is
     * broadcast under the tag, with the params' transit mode when only that mode was asked for.
     * A refresh skips Volley's cache.
     */
    public void sendRequest(Fragment fragment, final TransitRequestParams params, final String tag, boolean refresh) {
        // The fragment argument is not used; only the tag decides who receives the broadcast.
        final String key = params.toString();
        pendingRequests.add(key);
        TransitEstimatesRequest request = new TransitEstimatesRequest(new ResponseCallback2<TransitServiceResponse>() {
            @Override
            public void onSuccess(TransitServiceResponse response) {
                deliver(key, tag, params, response);
            }

            @Override
            protected void onFailure(VolleyError error) {
                Timber.w(error, "Transit estimates failed");
                // A failure is broadcast like an answer, with a null response, so listeners always
                // hear once per request.
                deliver(key, tag, params, null);
            }
        }, params);
        // A refresh turns off Volley's cache for this request, so the answer comes from the
        // network rather than a stored copy.
        request.setShouldCache(!refresh);
        requestManager.send(request);
    }

    private void deliver(String key, String tag, TransitRequestParams params, TransitServiceResponse response) {
        // Removed before broadcasting, so a receiver checking pendingRequests no longer finds this
        // request.
        pendingRequests.remove(key);
        Bundle extras = new Bundle();
        BundleUtils.putSerializable(extras, "transitResponseExtra", response);
        // The mode is added on every delivery, whatever the params hold, including null.
        extras.putSerializable("transitModeExtra", params.getTransitMode());
        broadcastManager.broadcast(tag, extras);
    }
}
