/*
 * Runs each test on a fresh app start for a signed-in user whose configuration calls for an
 * update. The setup order matters: reset the application's static initialized flag, start a
 * private BackendServer and point the app at it, sign in, then initialize and block until the
 * remote configuration has loaded, so the home sees it when created. The first test follows the
 * update prompt across a resume and a second app start. The second ends the session from outside
 * and checks that the home clears its flag values and restarts at the router, which opens the
 * login.
 */
package com.dravavo.app.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dravavo.app.R;
import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginActivity;
import stubs.backend.BackendServer;

import static com.dravavo.app.notification.Session.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start-up work as the home meets it: the update prompt that the remote configuration
 * calls for, at most once a day, and the receivers that the navigation registers.
 */
@RunWith(AppTestRunner.class)
public class StartupTest {

    /**
     * Application context shared by setup and the tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Started per test in setup and stopped after it.
     */
    private BackendServer backend;

    @Before
    public void freshProcessSignedIn() throws Exception {
        // Reset through reflection so that initialize() below runs its start-up work for this
        // test; the update test repeats this to imitate a new start of the app.
        ReflectionHelpers.setStaticField(DravavoApplication.class, "initialized", false);
        backend = new BackendServer().start(0);
        // Makes the app's requests go to this test's server.
        Backend.pointAt(app, backend);
        // The configuration of nora.vik's company announces a newer version of the app.
        signIn(app, backend, "nora.vik", "Brygge-2716");
        // Initialization follows the sign-in, and the test waits for the remote configuration to
        // load, so the update requirement is known before any home is built.
        DravavoApplication.initialize();
        ((DaggerAppComponent) DravavoApplication.getComponent(app)).getRemoteConfig().loadConfigAsync().blockingAwait();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theHomeOffersTheUpdateOnceADay() throws Exception {
        // The controller is kept so the test can pause and resume the same home later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Idling runs the posted fragment work that shows the prompt; without it the tag lookup
        // finds nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        // If no prompt was shown, the lookup returns null and this line fails the test.
        DialogFragment prompt = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("tagDialogFragment");
        AlertDialog dialog = (AlertDialog) prompt.getDialog();
        // The message embeds the app's name in the version-check text.
        assertEquals(home.getString(R.string.app_version_check_message, home.getString(R.string.app_name)),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // OK opens the app's page in the store.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal and the click's work run before the fragment and the intent are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("tagDialogFragment"));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is addressed by the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getData().toString());

        // Back on the home the same day: no second prompt.
        controller.pause().resume();
        // A pause and resume on the same home must not show the prompt again the same day.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("tagDialogFragment"));
        // Nor after a new start of the app, which reads back when the prompt was shown.
        ReflectionHelpers.setStaticField(DravavoApplication.class, "initialized", false);
        // A fresh initialize imitates a new process; the once-a-day rule must still hold, so the
        // time the prompt was shown has to be read back rather than kept only in memory.
        DravavoApplication.initialize();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("tagDialogFragment"));
    }

    @Test
    public void aSessionClearedElsewhereTakesTheHomeBackToTheLogin() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Seeds a nonempty flag map so that its clearing by the logout can be observed below.
        home.featureFlags.getFlagStore().setValue(Map.of("latestAppVersion", "100900"));

        // Another part ends the session (LOGGED_OUT): the home's receiver drops the session's values.
        DravavoApplication.getComponent(app).getAuthManager().logout();
        // Runs the main-looper work caused by the logout before the flag store is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.featureFlags.getFlagStore().getValue().isEmpty());

        // Back on the home, the app starts over at the router, which shows the login.
        shadowOf(home).clearNextStartedActivities();
        // The restart is decided during resume itself: the intent is read without idling the
        // looper.
        controller.pause().resume();
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(DeepLinkRouterActivity.class.getName(), restart.getComponent().getClassName());
        // The router is fed the home's restart intent and, with no session, starts the login.
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, restart).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
    }
}
