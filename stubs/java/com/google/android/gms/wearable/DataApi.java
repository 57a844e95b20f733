/*
 * Stand-in for the Wearable DataApi of the in-process Wearable link: a data
 * item put by one app is handed, on the main thread, to every data listener of both apps as
 * one changed event, as the device link would after syncing it.
 */
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataApi {

    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    private final List<DataListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(GoogleApiClient client, DataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GoogleApiClient client, DataListener listener) {
        listeners.remove(listener);
    }

    public PendingResult<Status> putDataItem(GoogleApiClient client, PutDataRequest request) {
        return putDataItem(client, request.path, request.data);
    }

    /** Puts the item at path with the given bytes (a serialized DataMap) and tells the listeners. */
    public PendingResult<Status> putDataItem(GoogleApiClient client, String path, final byte[] data) {
        // The client is never checked, so a put through a client that is not connected still
        // succeeds.
        final Uri uri = new Uri.Builder().scheme("wear").path(path).build();
        final DataItem item = new DataItem() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public byte[] getData() {
                return data;
            }
        };
        final DataEvent event = new DataEvent() {
            @Override
            public int getType() {
                return 1;
            }

            @Override
            public DataItem getDataItem() {
                return item;
            }
        };
        // Every put notifies, even when its bytes equal those already at that path, where the real
        // data layer sends no event for unchanged data.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DataListener listener : listeners) {
                    listener.onDataChanged(new DataEventBuffer(event));
                }
            }
        });
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
