/*
 * Holds the signed-in user's test variants in a map. An inner receiver empties that map when it is
 * told of a logout.
 */
package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B test variants assigned to the signed-in user.
 */
public class ABTestManager {

    public final BroadcastManager broadcastManager;
    /**
     * Package-private, so other classes in com.dravavo.app.manager can fill and read it. It starts
     * empty.
     */
    final Map<String, String> variants = new HashMap<>();

    public ABTestManager(BroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
    }

    /**
     * The variants belong to the user who logged out.
     */
    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Being an inner class, each receiver is bound to one manager and clears only that
            // manager's map.
            variants.clear();
        }
    }
}
