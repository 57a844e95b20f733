/*
 * Turns each incoming push message into one high-priority system notification that opens the
 * alerts deep link. The message is dropped if its bundle is empty, if it carries the lp_version
 * key, or if it has no message_content text. Collaborators are injected in the constructor through
 * the static component, so the application must have finished onCreate first. The raw bundle is
 * rebroadcast locally only once the app's managers have started.
 */
package com.dravavo.app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dravavo.app.R;
import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.manager.AnalyticsTracker;
import com.dravavo.app.manager.BroadcastManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.SessionManager;
import com.dravavo.common.exception.ShouldNotHappenException;
import com.dravavo.common.util.StringUtils;
import com.google.android.gms.gcm.GcmListenerService;

import org.json.JSONObject;

import timber.log.Timber;

public class GoogleCloudMessagingService extends GcmListenerService {

    protected BroadcastManager localBroadcaster;

    protected SessionManager sessionManager;

    protected AnalyticsTracker analyticsManager;

    public GoogleCloudMessagingService() {
        super();
        // Uses DravavoApplication.getComponent(), which reads the context stored in the
        // application's onCreate.
        DravavoApplication.getComponent().getServiceComponent().inject(this);
    }

    @Override
    public final void onMessageReceived(String from, Bundle data) {

        /*
         * Empty Message
         */
        if (data == null || data.isEmpty()) {
            return;
        }

        /*
         * Leanplum Manages Notifications
         */
        if (data.containsKey("lp_version")) {
            // Messages with this key are logged as errors and not shown.
            Timber.e(new ShouldNotHappenException("Leanplum Notification. WTF!"), "From: %s - Key: %s", from, data.get("lp_version"));
            return;
        }

        final String message = data.getString("message_content");

        // Rejects both a missing key (null) and an empty string.
        if (!StringUtils.isNotEmpty(message)) {
            Timber.e(new ShouldNotHappenException("Empty Notification Message"), "Notification received from %s", from);
            return;
        }

        analyticsManager.trackEvent("Push Notification - Received", (JSONObject) null);
        // Marks the session as holding an unhandled notification before it is shown.
        sessionManager.notificationHandled = false;

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final Intent alertIntent = new Intent(this, DeepLinkRouterActivity.class);
        alertIntent.setData(Uri.parse("androidAction://alerts"));
        // Request code 0 and flags 0, so every notification shares one PendingIntent for the same
        // alerts URI.
        PendingIntent pending = PendingIntent.getActivity(this, 0, alertIntent, 0);

        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_notify_bird_icon)
                .setContentTitle("Wayfarer")
                .setContentText(message)
                .setContentIntent(pending)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .build();
        // Auto-cancel removes the notification when tapped, and DEFAULT_ALL on the next line adds
        // the default sound, vibration and lights.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        notification.defaults = Notification.DEFAULT_ALL;
        try {
            // Fixed id 1, so each new push replaces the one already shown instead of adding
            // another.
            notificationManager.notify(1, notification);
        }
        catch (SecurityException e) {
            Timber.e(e, "Errors during showing notification compat");
        }

        /*
         * Broadcast only once the app has been initialized
         */
        if (DravavoApplication.isInitialized()) {
            // Skipped before initialize() finishes, since its listeners may not be registered yet.
            localBroadcaster.broadcast("com.dravavo.app.event.PUSH_NOTIFICATION_RECEIVED", data);
        }
    }
}
