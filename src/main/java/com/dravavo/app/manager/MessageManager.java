/*
 * Keeps the notification inbox list in memory and reloads it from the notification request in four
 * cases: when sign-in or a push event is broadcast, on initialize when a user is already signed
 * in, and on demand. Only one request runs at a time, guarded by loading. A generation counter,
 * bumped on sign-out, makes the answer of a request sent before the sign-out drop silently, so a
 * late answer cannot refill the list of the user who left. Screens read the list after the loaded
 * or failed broadcast; onNotificationRead only flips the matching message in that list.
 */
package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.NotificationItemsRequest;
import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.entity.NotificationMessageStatus;
import com.dravavo.app.entity.response.NotificationResponse;

import java.util.List;

import protection.strings.EncodedStrings;
import timber.log.Timber;

/**
 * The signed-in user's notification inbox (the alerts screen's repository): loaded from the
 * notification service after sign-in, on each push notification and when the alerts screen asks,
 * and dropped on sign-out. Each load ends with a broadcast: ACTION_LOADED when the messages are in,
 * ACTION_FAILED when the call failed.
 */
public class MessageManager {

    /** Broadcast when a load has put the messages in; the alerts screen's UnreadBadgeReceiver. */
    public static final String ACTION_LOADED = EncodedStrings.lookup("25506");
    /** Broadcast when a load failed; the alerts screen's ReadStateReceiver. */
    public static final String ACTION_FAILED = EncodedStrings.lookup("25507");

    /**
     * These are the actions this manager listens for: sign-in and push events start a load, and
     * sign-out drops the inbox.
     */
    static final String LOGGED_IN = "com.dravavo.app.event.LOGGED_IN";
    static final String LOGGED_OUT = "com.dravavo.app.event.LOGGED_OUT";
    static final String PUSH_NOTIFICATION_RECEIVED = "com.dravavo.app.event.PUSH_NOTIFICATION_RECEIVED";

    private final BroadcastManager broadcastManager;
    private final RequestManager requestManager;
    private final AuthManager authManager;

    private List<NotificationMessage> messages;
    private boolean loaded;
    /**
     * True from sending a load until its answer arrives or until sign-out; refresh does nothing
     * while it is set.
     */
    private boolean loading;
    private boolean screenActive;
    /**
     * Bumped on every sign-out. A load remembers the value it was sent under, and its answer is
     * ignored once the two differ.
     */
    private int generation;

    public MessageManager(BroadcastManager broadcastManager, RequestManager requestManager, AuthManager authManager) {
        this.broadcastManager = broadcastManager;
        this.requestManager = requestManager;
        this.authManager = authManager;
    }

    public void initialize() {
        // One receiver instance serves both sign-in and push events, since both only call refresh.
        BroadcastReceiver load = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();
            }
        };
        broadcastManager.register(load, LOGGED_IN);
        broadcastManager.register(load, PUSH_NOTIFICATION_RECEIVED);
        broadcastManager.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Sign-out forgets the messages and bumps generation so the running load's answer
                // is dropped. It also clears loading so the next sign-in can start a new load at
                // once.
                messages = null;
                loaded = false;
                generation++;
                loading = false;
            }
        }, LOGGED_OUT);
        // Receivers are registered first, so a sign-in after this point still triggers a load; a
        // user who is already signed in is loaded now.
        if (authManager.isLoggedIn()) {
            refresh();
        }
    }

    /**
     * Loads the first page of the inbox; a load already running is not started again, and nothing
     * is loaded without a signed-in user.
     */
    public void refresh() {
        // A sign-in and a push arriving together therefore cost only one request. A load skipped
        // here is not repeated when the running one ends.
        if (loading || !authManager.isLoggedIn()) {
            return;
        }
        loading = true;
        final int requestGeneration = generation;
        requestManager.send(new NotificationItemsRequest(new ResponseCallback2<NotificationResponse>() {
            @Override
            public void onSuccess(NotificationResponse response) {
                // Example: refresh sends under generation 3, the user signs out (generation
                // becomes 4), then the answer arrives. Since 3 != 4 it is ignored, and loading
                // stays false as the sign-out left it.
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                // The list from the response replaces the old one before the broadcast goes out,
                // so receivers read the new list.
                messages = response.getEntries();
                loaded = true;
                broadcastManager.sendBroadcast(ACTION_LOADED);
            }

            @Override
            protected void onFailure(VolleyError error) {
                if (requestGeneration != generation) {
                    return;
                }
                loading = false;
                Timber.w(error, "Inbox load failed");
                // The previous messages stay in messages; only loaded records that the last load
                // failed.
                loaded = false;
                broadcastManager.sendBroadcast(ACTION_FAILED);
            }
        }));
    }

    /** Loads the inbox, as refresh does; the alerts screen's name for it. */
    public void loadAlerts() {
        refresh();
    }

    /**
     * Marks the message read here, once the service has.
     */
    public void onNotificationRead(String notificationId) {
        if (messages == null) {
            return;
        }
        for (NotificationMessage message : messages) {
            // Only the first unread message with this id changes. A read message with the same id
            // is passed over, and an unknown id changes nothing.
            if (message.getNotificationId().equals(notificationId) && message.isUnread()) {
                message.setStatus(NotificationMessageStatus.READ);
                return;
            }
        }
    }

    /** Whether the alerts screen is showing the inbox. */
    public void setScreenActive(boolean screenActive) {
        this.screenActive = screenActive;
    }

    /** The alert list is done with the inbox: the screen no longer shows it. */
    public void dispose() {
        screenActive = false;
    }

    /** The inbox's messages, newest first, or null before the first load. */
    public List<NotificationMessage> getMessages() {
        return messages;
    }

    /** The messages of the last load; the alerts screen's name for getMessages. */
    public List<NotificationMessage> cachedMessages() {
        return messages;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
