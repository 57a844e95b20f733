/*
 * Gives each subclass a Wearable API client for its lifetime and routes link events to two
 * overridable hooks. onCreate builds and connects the client, then registers a data listener on
 * the client and a message listener under nodeId. onDestroy removes them in reverse order before
 * disconnecting. Both hooks do nothing by default, so a subclass overrides only the events it
 * needs.
 */
package com.dravavo.common.wear;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

/**
 * A service of the watch link, as Wear's listener service is: while it runs it is a node of the
 * link, and the data item changes and the messages sent to it reach onDataChanged and
 * onMessageReceived; its googleApiClient is connected to the link for its own sends.
 */
public abstract class BaseListenerService extends Service {

    /**
     * Set in onCreate and disconnected in onDestroy, so a subclass may use it only in between.
     */
    protected GoogleApiClient googleApiClient;

    /**
     * Kept in a field so that the same instance is passed to removeListener in onDestroy.
     */
    private final DataApi.DataListener dataListener = new DataApi.DataListener() {
        @Override
        public void onDataChanged(DataEventBuffer dataEvents) {
            BaseListenerService.this.onDataChanged(dataEvents);
        }
    };

    private final MessageApi.MessageListener messageListener = new MessageApi.MessageListener() {
        @Override
        public void onMessageReceived(MessageEvent messageEvent) {
            BaseListenerService.this.onMessageReceived(messageEvent);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        googleApiClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
        googleApiClient.connect();
        Wearable.DataApi.addListener(googleApiClient, dataListener);
        // Registered under nodeId and removed under the same key, so each subclass's listener
        // stays apart from the others.
        Wearable.MessageApi.addListener(nodeId(), messageListener);
    }

    @Override
    public void onDestroy() {
        // Removal runs in the reverse order of onCreate, so both listeners are taken off before
        // the client they were added with is disconnected.
        Wearable.MessageApi.removeListener(nodeId());
        Wearable.DataApi.removeListener(googleApiClient, dataListener);
        googleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEventBuffer) {
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    /** The node of the link that this service is: one for each listener service. */
    protected String nodeId() {
        // The runtime class name, so every subclass gets its own key without overriding this.
        return getClass().getName();
    }
}
