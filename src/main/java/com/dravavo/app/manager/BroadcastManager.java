/*
 * Wraps LocalBroadcastManager so the app's parts can register for an action and send it within the
 * process. The wrapped manager is fetched only on first use. register, registerReceiver,
 * sendBroadcast and the Broadcaster method broadcast all go through the same local instance.
 */
package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process events (com.dravavo.app.event.*): receivers register for an action and
 * get each broadcast of it.
 */
public class BroadcastManager implements unnamed.Broadcaster {

    private final Context context;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Made while the application is being attached, before it has an application context, so the
     * broadcaster is taken on first use.
     */
    public BroadcastManager(Context context) {
        this.context = context;
    }

    private LocalBroadcastManager local() {
        // Fetched once and then reused by every later call.
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        }
        return localBroadcastManager;
    }

    /**
     * For receivers that stay for the life of the app, such as the managers'.
     */
    public void register(BroadcastReceiver receiver, String action) {
        registerReceiver(receiver, action);
    }

    public void registerReceiver(BroadcastReceiver receiver, String action) {
        // A new single-action filter is made for each registration. A receiver that needs two
        // actions is registered twice.
        local().registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        local().unregisterReceiver(receiver);
    }

    /**
     * Sends the action with the extras.
     */
    public void broadcast(String action, Bundle extras) {
        // The extras are copied into the intent along with the action.
        local().sendBroadcast(new Intent(action).putExtras(extras));
    }

    public void sendBroadcast(String action) {
        local().sendBroadcast(new Intent(action));
    }

    @Override
    public void broadcast(String action) {
        // Fulfils the Broadcaster interface by sending the action with no extras.
        sendBroadcast(action);
    }
}
