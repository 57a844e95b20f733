/*
 * Stand-in for the Wearable MessageApi of the in-process Wearable link: an app listens under its
 * node id, and a message sent to that node reaches its listener on the main thread.
 */
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MessageApi {

    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    private final Map<String, MessageListener> listeners = new ConcurrentHashMap<>();

    public void addListener(String nodeId, MessageListener listener) {
        listeners.put(nodeId, listener);
    }

    public void removeListener(String nodeId) {
        listeners.remove(nodeId);
    }

    Set<String> nodeIds() {
        return listeners.keySet();
    }

    public PendingResult<Status> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        final MessageListener listener = listeners.get(nodeId);
        if (listener != null) {
            final MessageEvent event = new MessageEvent(path, data);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessageReceived(event);
                }
            });
        }
        // Success even when no app listens under nodeId, where the real API reports a node that is
        // not connected as a failed status.
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
