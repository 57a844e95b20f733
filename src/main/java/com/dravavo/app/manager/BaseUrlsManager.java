/*
 * Tracks whether the product's base URLs are fresh through a one-day CachePolicy. refresh restarts
 * the period and may broadcast a done action. The inner logout receiver drops the URLs and expires
 * the cache, so the next check sees it as stale.
 */
package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * The base URLs of the signed-in user's product, kept for a day.
 */
public class BaseUrlsManager {

    public final BroadcastManager broadcastManager;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public final CachePolicy cachePolicy = new CachePolicy(24L * 60 * 60 * 1000);
    public ABTestManager abTestManager;
    public Map<String, String> baseUrls;

    public BaseUrlsManager(BroadcastManager broadcastManager) {
        this.broadcastManager = broadcastManager;
    }

    /**
     * Starts the cache period anew for the product; the action, when given, is broadcast once
     * that is done.
     */
    public void refresh(int productId, String actionWhenDone) {
        cachePolicy.renew();
        // Without an action, the renewal is silent.
        if (actionWhenDone != null) {
            broadcastManager.sendBroadcast(actionWhenDone);
        }
    }

    /**
     * Drops the URLs of the user who logged out.
     */
    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            baseUrls = null;
            // Expiring as well as nulling makes isExpired true, so the next user doesn't get the
            // old period.
            cachePolicy.expire();
        }
    }

    /**
     * A cache that is expired until renewed, and again once its period has passed.
     */
    public static class CachePolicy {
        private final long periodMillis;
        /**
         * -1 marks "never renewed or expired", which isExpired treats as stale.
         */
        private long renewedAt = -1;

        public CachePolicy(long periodMillis) {
            this.periodMillis = periodMillis;
        }

        public boolean isExpired() {
            // Stale once the full period has passed. Renewed at t, it is still fresh at t +
            // 86,399,999 and expired at t + 86,400,000.
            return renewedAt < 0 || System.currentTimeMillis() - renewedAt >= periodMillis;
        }

        void renew() {
            renewedAt = System.currentTimeMillis();
        }

        void expire() {
            renewedAt = -1;
        }
    }
}
