package com.dravavo.app.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.dravavo.app.connection.callback.ResponseCallback2;
import com.dravavo.app.connection.request.NotificationItemsRequest;
import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.entity.response.NotificationResponse;

import java.util.List;

import protection.strings.EncodedStrings;
import timber.log.Timber;

/**
 * The signed-in user's notification inbox (the alerts screen's repository): loaded from the
 * notification service after sign-in, on each push notification and on a refresh request, and
 * dropped on sign-out. Each load ends with a broadcast: ACTION_LOADED when the messages are in,
 * ACTION_FAILED when the call failed.
 */
public class MessageManager {

    /** Broadcast when a load has put the messages in; the alerts screen's UnreadBadgeReceiver. */
    public static final String ACTION_LOADED = EncodedStrings.lookup("25506");
    /** Broadcast when a load failed; the alerts screen's ReadStateReceiver. */
    public static final String ACTION_FAILED = EncodedStrings.lookup("25507");
    /** Asks for a new load; the alerts screen's RefreshReceiver. */
    public static final String ACTION_REFRESH = EncodedStrings.lookup("25508");

    static final String LOGGED_IN = "com.dravavo.app.event.LOGGED_IN";
    static final String LOGGED_OUT = "com.dravavo.app.event.LOGGED_OUT";
    static final String PUSH_NOTIFICATION_RECEIVED = "com.dravavo.app.event.PUSH_NOTIFICATION_RECEIVED";

    private final BroadcastManager broadcastManager;
    private final RequestManager requestManager;
    private final AuthManager authManager;

    private List<NotificationMessage> messages;
    private int unreadCount;
    private boolean loaded;
    private boolean loading;

    public MessageManager(BroadcastManager broadcastManager, RequestManager requestManager, AuthManager authManager) {
        this.broadcastManager = broadcastManager;
        this.requestManager = requestManager;
        this.authManager = authManager;
    }

    public void initialize() {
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
                messages = null;
                unreadCount = 0;
                loaded = false;
            }
        }, LOGGED_OUT);
        if (authManager.isLoggedIn()) {
            refresh();
        }
    }

    /**
     * Loads the first page of the inbox; a load already running is not started again, and nothing
     * is loaded without a signed-in user.
     */
    public void refresh() {
        if (loading || !authManager.isLoggedIn()) {
            return;
        }
        loading = true;
        requestManager.send(new NotificationItemsRequest(new ResponseCallback2<NotificationResponse>() {
            @Override
            public void onSuccess(NotificationResponse response) {
                loading = false;
                messages = response.getEntries();
                unreadCount = response.getUnreadEntries();
                broadcastManager.sendBroadcast(ACTION_LOADED);
            }

            @Override
            protected void onFailure(VolleyError error) {
                loading = false;
                Timber.w(error, "Inbox load failed");
                broadcastManager.sendBroadcast(ACTION_FAILED);
            }
        }));
    }

    /**
     * Marks the message read here and lowers the unread count, once per message.
     */
    public void markRead(NotificationMessage message) {
        if (message.isUnread()) {
            message.setStatus(com.dravavo.app.entity.NotificationMessageStatus.READ);
            unreadCount = Math.max(0, unreadCount - 1);
        }
    }

    /** The inbox's messages, newest first, or null before the first load. */
    public List<NotificationMessage> getMessages() {
        return messages;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
