/*
 * Holds two mutable session values in plain public fields; clear resets both to their starting
 * values.
 */
package com.dravavo.app.manager;

import com.dravavo.app.entity.notifications.GcmToken;

/**
 * What this app installation has with the notification service: its uploaded push token, and
 * whether the last push received has been handled.
 */
public class SessionManager {

    /** The push token the service last accepted, or null. */
    public GcmToken token;

    /**
     * true means no push is waiting; clear restores this.
     */
    public boolean notificationHandled = true;

    /** Forgets the token and the pending push: the session has ended. */
    public void clear() {
        token = null;
        notificationHandled = true;
    }
}
