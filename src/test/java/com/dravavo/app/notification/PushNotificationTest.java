/*
 * Signs an account in at a fresh BackendServer and stores the session, then drives push delivery
 * through the real GoogleCloudMessagingService. The first test starts the application by hand and
 * waits for the inbox to load. It then marks a message read on the server, sends a push, and
 * checks three things: the notification shown, the link it opens, and that the MessageManager
 * loads the inbox again. It then follows a tap through the router and the home screen to the
 * alerts screen. The second test checks that a push with no data shows nothing.
 */
package com.dravavo.app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.entity.NotificationMessage;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.MessageManager;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PushNotificationTest {

    private BackendServer backend;
    private Context context;
    private String token;

    @Before
    public void signIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // start(0) takes a free port; pointAt makes the app send its calls to this server.
        backend = new BackendServer().start(0);
        Backend.pointAt(context, backend);
        // The session is stored in preferences before the application starts, so start-up finds a
        // signed-in user; the token is kept for direct calls.
        token = Session.signIn(context, backend, "anna.berg", "Fjord-2031");
        // A new process: the application's start-up has not run yet.
        ReflectionHelpers.setStaticField(DravavoApplication.class, "initialized", false);
    }

    @After
    public void stop() {
        backend.stop();
        // The application's start-up flag is static: the next test starts as a new process.
        ReflectionHelpers.setStaticField(DravavoApplication.class, "initialized", false);
    }

    @Test
    public void pushShowsNotificationToAlertsAndReloadsInbox() throws Exception {
        // Start-up runs here, after the sign-in above, as it would at the start of a new process.
        DravavoApplication.initialize();
        MessageManager messages = DravavoApplication.getComponent().getMessageManager();
        // The inbox loads on other threads, so the wait keeps the main looper running until the
        // list exists.
        Session.await(() -> messages.getMessages() != null);
        // The message starts unread, so a later read state can only come from a reload.
        assertTrue(find(messages.getMessages(), "n-1003").isUnread());

        // The message is read elsewhere; the service pushes, and the app loads the inbox again.
        Session.call(backend, "PUT", "notification/v1/inbox/items", token, "application/json",
                "{\"updates\":[{\"notificationId\":\"n-1003\",\"status\":\"READ\"}]}");
        // message_content carries the text the notification shows.
        Bundle data = new Bundle();
        data.putString("message_content", "Your travel manager wrote to you");
        // deliver builds the intent that the listener service expects, and startCommand runs it at
        // once on the test thread.
        Robolectric.buildService(GoogleCloudMessagingService.class,
                GcmListenerService.deliver(context, GoogleCloudMessagingService.class, "sender", data)).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your travel manager wrote to you", shadowOf(shown.get(0)).getContentText().toString());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(DeepLinkRouterActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("androidAction://alerts", opens.getDataString());
        // The push alone must make the app load the inbox again and see the read state set on the
        // server.
        Session.await(() -> !find(messages.getMessages(), "n-1003").isUnread());

        // The tap: the router hands the link to the home, which opens the alerts.
        DravavoApplication.getComponent().getAuthManager().initialize();
        // The AuthManager was initialized just before, so the router finds a session and hands the
        // link to the home screen.
        Intent home = shadowOf(Robolectric.buildActivity(DeepLinkRouterActivity.class, opens).setup().get()).getNextStartedActivity();
        Robolectric.buildActivity(com.dravavo.app.home.HomeActivity.class, home).setup();
        // Runs what the home screen posted to the main looper, which is where it starts the alerts
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The started activity is read from the application's shadow, which records starts made by
        // any activity.
        assertEquals(com.dravavo.app.alert.AlertsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPushShowsNothing() {
        Robolectric.buildService(GoogleCloudMessagingService.class,
                GcmListenerService.deliver(context, GoogleCloudMessagingService.class, "sender", new Bundle())).create().startCommand(0, 1);
        // Without message_content no notification is posted.
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    private static NotificationMessage find(List<NotificationMessage> messages, String id) {
        // An unknown id fails the test with NoSuchElementException instead of returning null.
        return messages.stream().filter(m -> m.getNotificationId().equals(id)).findFirst().orElseThrow();
    }
}
