/*
 * Signs out through the feedback screen's drawer and runs the LogoutService that sign-out starts.
 * It then waits until the back end no longer knows the token and the service has stopped itself.
 * signOut initializes the auth manager before building the activity, so that the stored session is
 * read. It then checks that the local sign-out happened before handing the captured intent over.
 * Robolectric only records started services, so create and startCommand are called by hand.
 */
package com.dravavo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;
import com.dravavo.app.service.logout.LogoutService;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Signing out ends the session at the back end too, through LogoutService. */
@RunWith(AppTestRunner.class)
public class LogoutServiceTest {

    private final android.app.Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend.Started backend = new Backend.Started();

    /** Signs out from the drawer and runs the service that the drawer starts. */
    private ServiceController<LogoutService> signOut() throws Exception {
        DravavoApplication.getComponent().getAuthManager().initialize();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(app, "Home")).setup().get();
        ListView drawer = feedback.findViewById(R.id.drawerList);
        // Row 3 of the drawer is sign-out, the label SignOutTest asserts for the same row.
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DravavoApplication.getComponent().getAuthManager().isLoggedIn());
        Intent logout = shadowOf(app).getNextStartedService();
        assertEquals(LogoutService.class.getName(), logout.getComponent().getClassName());
        // Flags 0 and start id 1 are the values of a service's first start.
        return Robolectric.buildService(LogoutService.class, logout).create().startCommand(0, 1);
    }

    @Test
    public void signOutEndsTheSessionAtTheBackEnd() throws Exception {
        String token = Session.signIn(app, backend, "anna.berg", "Fjord-2031");
        ServiceController<LogoutService> service = signOut();
        // Neither effect happens within startCommand, so both are polled. The back end's record of
        // the token goes first, then the service's stop.
        Session.await(() -> backend.signIn.accountOf(token) == null);
        Session.await(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aRefusedLogoutStillStopsTheService() throws Exception {
        // A session that the back end no longer knows: both calls are refused.
        app.getSharedPreferences("auth_session", Context.MODE_PRIVATE).edit()
                .putString("auth_response", "{\"access_token\":\"expired\"}").commit();
        // The stored session holds only an access token the back end does not know, and commit()
        // wrote it synchronously before initialize() reads it. Even with both calls refused, the
        // service has to stop itself, or the wait below times out.
        ServiceController<LogoutService> service = signOut();
        Session.await(() -> shadowOf(service.get()).isStoppedBySelf());
    }
}
