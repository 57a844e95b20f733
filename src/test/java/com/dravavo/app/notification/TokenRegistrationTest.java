/*
 * Follows a push token refresh from the listener service to the back end. refreshToken starts
 * GoogleInstanceIDListenerService with the refresh action and takes the registration service it
 * starts. It then runs NotificationRegistrationIntentService directly, with a new SessionManager
 * whose token is preset to the STALE sentinel. Each test waits until that token changes, then
 * checks it against what the back end recorded for the account, or, when the upload is refused,
 * checks that neither side keeps a token.
 */
package com.dravavo.app.notification;

import android.content.Context;
import android.content.Intent;

import com.dravavo.app.entity.notifications.GcmToken;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.manager.SessionManager;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.google.android.gms.iid.InstanceIDListenerService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TokenRegistrationTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();
    private final Context context = RuntimeEnvironment.getApplication();
    private SessionManager session;
    /**
     * Compared by identity, so any new value, null included, ends the waits below.
     */
    private static final GcmToken STALE = new GcmToken("stale");

    /** The push service's token refresh starts the registration, which uploads the new token. */
    private void refreshToken() throws InterruptedException {
        Robolectric.buildService(GoogleInstanceIDListenerService.class,
                new Intent(InstanceIDListenerService.ACTION_TOKEN_REFRESH)).create().startCommand(0, 1);
        // The refresh only starts the registration service; its intent is taken from the
        // application's started services.
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NotificationRegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        session = new SessionManager();
        NotificationRegistrationIntentService service = Robolectric.buildService(NotificationRegistrationIntentService.class, registration).create().get();
        // The session manager is set by hand, and the sentinel is set after it, so the tests can
        // see when the service replaces it.
        service.sessionManager = session;
        session.token = STALE;
        // onHandleIntent runs on the test thread, not on the IntentService's worker.
        service.onHandleIntent(registration);
    }

    @Test
    public void refreshedTokenIsUploadedAndKept() throws Exception {
        Backend.signIn(context, backend, "anna.berg", "Fjord-2031");
        refreshToken();
        Session.await(() -> session.token != STALE);
        // The back end keys its uploaded tokens by user name; the kept token must equal the
        // uploaded one.
        assertEquals(backend.inbox.tokens.get("anna.berg"), session.token.getGcmToken());
    }

    @Test
    public void refusedUploadKeepsNoToken() throws Exception {
        // A session that the back end no longer knows: the upload is refused.
        context.getSharedPreferences("auth_session", Context.MODE_PRIVATE).edit()
                .putString("auth_response", "{\"access_token\":\"expired\"}").commit();
        // Start-up reads the expired session written above, so the upload carries a token the back
        // end refuses.
        DravavoApplication.getComponent().getAuthManager().initialize();
        refreshToken();
        Session.await(() -> session.token != STALE);
        // A refused upload clears the sentinel to null instead of keeping a token.
        assertNull(session.token);
        assertNull(backend.inbox.tokens.get("anna.berg"));
    }
}
