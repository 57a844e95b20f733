/*
 * Drives a cold start of the phone app under Robolectric and follows, one hop at a time, the
 * screens it starts. It checks that the running application is DravavoApplication and builds the
 * login activity from the package's launch intent. It then takes each started intent with
 * getNextStartedActivity and builds that activity: first the router, then a second login screen,
 * whose fields it inspects. Each hop depends on the screen before it having started its next
 * activity during setup(). The static start-up flag is cleared first because its value survives
 * between tests in the same JVM.
 */
package com.dravavo.app.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dravavo.app.R;
import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.egds.components.views.EGDSTextInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone app started as a launcher starts it: the manifest's application, then its launcher
 * activity, shows a logged-out user the login fields.
 */
@RunWith(AppTestRunner.class)
public class PhoneStartTest {

    @Test
    public void launcherShowsTheLoginFields() {
        // A new process: an earlier test in this JVM may have run the application's start-up.
        ReflectionHelpers.setStaticField(DravavoApplication.class, "initialized", false);
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DravavoApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the activity through create, start and resume, so anything the launch does
        // on creation has happened by the next line.
        Activity launched = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // The launch alone must have run the application's start-up, since the flag was cleared
        // above.
        assertTrue(DravavoApplication.isInitialized());

        // A fresh process starts over at the router, which sends a logged-out user to the login.
        Intent toRouter = shadowOf(launched).getNextStartedActivity();
        // The first screen does not show the login itself; the first activity it starts must be
        // the router.
        assertEquals(DeepLinkRouterActivity.class.getName(), toRouter.getComponent().getClassName());
        Activity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, toRouter).setup().get();
        Intent toLogin = shadowOf(router).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Built from the router's own intent, so the login screen sees whatever extras the router
        // set.
        Activity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // With no session the login screen stays open instead of handing on.
        assertFalse(login.isFinishing());
        EGDSTextInputView username = login.findViewById(R.id.usernameInput);
        EGDSTextInputView password = login.findViewById(R.id.passwordInput);
        assertTrue(username.isShown());
        assertTrue(password.isShown());
        EditText usernameField = username.getEditText();
        // The username field starts empty, so no earlier user name is filled in.
        assertEquals("", usernameField.getText().toString());
        assertTrue(login.findViewById(R.id.signInButton).isShown());
        // The sign-in button is visible but disabled while the fields are empty.
        assertFalse(login.findViewById(R.id.signInButton).isEnabled());
    }
}
