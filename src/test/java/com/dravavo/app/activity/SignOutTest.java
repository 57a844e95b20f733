/*
 * Signs a user in directly through the auth manager, then signs out from the feedback screen's
 * drawer. It checks what remains: no login, no personalization preferences, no stored token, and a
 * restart through DeepLinkRouterActivity that forwards to LoginActivity. Before each test the
 * static initialized flag is reset by reflection, so that DravavoApplication.initialize() runs its
 * start-up again for this application. The main looper is idled after sign-in and again after the
 * drawer click, so that the effects checked next have run.
 */
package com.dravavo.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dravavo.app.R;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.injection.AppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing out from the navigation drawer clears the session and what the app's parts kept of the
 * user, and starts the app over at the login.
 */
@RunWith(AppTestRunner.class)
public class SignOutTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** A fresh process, whose start registers the managers' receivers with this application. */
    @Before
    public void freshProcess() throws Exception {
        // getDeclaredField finds the field even when it is not public, and setAccessible then
        // allows the write. The null target works only because the field is static.
        java.lang.reflect.Field initialized = DravavoApplication.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
    }

    @Test
    public void signOutClearsTheSessionAndTheUsersDataAndShowsTheLogin() throws Exception {
        DravavoApplication.initialize();
        AppComponent component = DravavoApplication.getComponent(app);
        // This preference is written before sign-in, and its absence after sign-out shows that
        // sign-out empties the whole file.
        app.getSharedPreferences("personalization", Context.MODE_PRIVATE).edit().putString("homeLayout", "compact").commit();
        // Only userId and companyId are given, and Jackson leaves every other AuthResponse field
        // at its default.
        component.getAuthManager().onAuthenticated(
                new ObjectMapper().readValue("{\"userId\":100101,\"companyId\":4101}", AuthResponse.class));
        shadowOf(Looper.getMainLooper()).idle();

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(app, "Home")).setup().get();
        ListView drawer = feedback.findViewById(R.id.drawerList);
        assertEquals(app.getString(R.string.navigation_sign_out), drawer.getItemAtPosition(3));
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(component.getAuthManager().isLoggedIn());
        assertTrue(app.getSharedPreferences("personalization", Context.MODE_PRIVATE).getAll().isEmpty());
        // The drawer screen finishes and restarts through the router. With no session left, the
        // router forwards to the login.
        assertTrue(feedback.isFinishing());
        Intent restart = shadowOf(feedback).getNextStartedActivity();
        assertEquals(DeepLinkRouterActivity.class.getName(), restart.getComponent().getClassName());
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, restart).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTokenHandedOnByTheBackEndIsNotUsedAfterSignOut() throws Exception {
        DravavoApplication.initialize();
        AppComponent component = DravavoApplication.getComponent(app);
        component.getAuthManager().onAuthenticated(
                new ObjectMapper().readValue("{\"userId\":100101,\"companyId\":4101}", AuthResponse.class));
        // As the API clients' authenticator keeps a token that the back end handed on.
        component.getAuthManager().storeToken("handed-on-token");
        shadowOf(Looper.getMainLooper()).idle();

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                FeedbackActivity.createIntent(app, "Home")).setup().get();
        ListView drawer = feedback.findViewById(R.id.drawerList);
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        shadowOf(Looper.getMainLooper()).idle();

        // Once signed out, getToken(null) must give nothing, even for a token stored after
        // sign-in.
        assertNull(component.getAuthManager().getToken(null));
    }
}
