/*
 * For each start command, this reads a message path and byte payload from the intent, builds and
 * connects its own Wearable API client, and asks for the connected nodes. The result callback
 * sends the same message to each node. The callback holds the client and the startId, then
 * disconnects and stops only that start once every send has been issued. A null intent, which is a
 * restart with no command, stops at once.
 */
package com.dravavo.app.wear.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

/**
 * Sends the message of each start (extras extraMessagePath and extraMessagePayload) to every
 * connected node, then stops for that start.
 */
public class WearMessageService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String path = intent.getStringExtra("extraMessagePath");
        final byte[] payload = intent.getByteArrayExtra("extraMessagePayload");

        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();
        googleApiClient.connect();
        Wearable.NodeApi.getConnectedNodes(googleApiClient).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
            @Override
            public void onResult(NodeApi.GetConnectedNodesResult nodes) {
                // The sends happen only in this callback. With no node connected, nothing is sent,
                // but the client is still disconnected and the start is still stopped.
                for (String nodeId : nodes.getNodes()) {
                    Wearable.MessageApi.sendMessage(googleApiClient, nodeId, path, payload);
                }
                googleApiClient.disconnect();
                stopSelf(startId);
            }
        });
        // Not sticky: a start that is killed before its callback runs is not redelivered, so that
        // message is lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
