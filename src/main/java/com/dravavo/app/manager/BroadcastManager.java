package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process events (com.dravavo.app.event.*): receivers register for an action and
 * get each broadcast of it.
 */
public class BroadcastManager {

    private final Context context;

    /**
     * The component makes this while the application is being attached, before it has an
     * application context; the local broadcasts are looked up on first use.
     */
    public BroadcastManager(Context context) {
        this.context = context;
    }

    private LocalBroadcastManager localBroadcastManager() {
        return LocalBroadcastManager.getInstance(context);
    }

    /**
     * For receivers that stay for the life of the app, such as the managers'.
     */
    public void register(BroadcastReceiver receiver, String action) {
        registerReceiver(receiver, action);
    }

    public void registerReceiver(BroadcastReceiver receiver, String action) {
        localBroadcastManager().registerReceiver(receiver, new IntentFilter(action));
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        localBroadcastManager().unregisterReceiver(receiver);
    }

    public void sendBroadcast(String action) {
        localBroadcastManager().sendBroadcast(new Intent(action));
    }
}
