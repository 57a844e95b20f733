/*
 * Signs in through the login screen against a back end with no one signed in. The tests check the
 * result code, the session, the logged-in broadcast, the remote configuration and the error and
 * empty-field paths. type fills both inputs directly. waitFor wraps Session.await and turns its
 * InterruptedException into an unchecked one, so the other login, disambiguation, reset and
 * multi-factor tests can call it without declaring exceptions. Sign-in answers arrive on other
 * threads, so every check after a click first waits for its condition.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.home.HomeActivity;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.egds.components.views.EGDSTextInputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in on the login screen, through the back end's stand-in.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void knownAccountSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View signIn = login.findViewById(R.id.signInButton);
        type(login, "anna.berg", "Fjord-2031");
        assertTrue(signIn.isEnabled());
        List<String> heard = new ArrayList<>();
        // Registered before the click so the logged-in event cannot be missed; the receiver keeps
        // each action it hears.
        DravavoApplication.getComponent(login).getConfigManager().broadcastManager.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, "com.dravavo.app.event.LOGGED_IN");

        signIn.performClick();
        // The screen finishing marks a completed sign-in.
        waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        AuthManager session = DravavoApplication.getComponent(login).getAuthManager();
        assertTrue(session.isLoggedIn());
        // The session carries the account's company id from the back end.
        assertEquals(4101, session.getAuthResponse().getCompanyId());
        // Runs the main looper's queued tasks, so a broadcast posted there reaches the receiver
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("com.dravavo.app.event.LOGGED_IN"), heard);
    }

    @Test
    public void signInLoadsTheRemoteConfiguration() {
        // The configuration of nora.vik's company announces a newer version of the app.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "nora.vik", "Brygge-2716");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(login::isFinishing);

        // Home is built after sign-in; idling lets it add the dialog fragment that the loaded
        // configuration asks for, found under the tag "tagDialogFragment".
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("tagDialogFragment"));
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView banner = login.findViewById(R.id.errorBanner);
        // A password one character off the right one.
        type(login, "anna.berg", "Fjord-2030");

        login.findViewById(R.id.signInButton).performClick();
        // Waits for the banner, since the refusal arrives on another thread.
        waitFor(banner::isShown);

        assertTrue(banner.getText().toString().startsWith("The user name or password is incorrect."));
        assertFalse(login.isFinishing());
        assertFalse(DravavoApplication.getComponent(login).getAuthManager().isLoggedIn());
    }

    @Test
    public void emptyFieldOffersNoSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Either field left empty keeps sign in disabled.
        type(login, "anna.berg", "");
        assertFalse(login.findViewById(R.id.signInButton).isEnabled());
        type(login, "", "Fjord-2031");
        assertFalse(login.findViewById(R.id.signInButton).isEnabled());
    }

    static void type(Activity screen, String username, String password) {
        ((EGDSTextInputView) screen.findViewById(R.id.usernameInput)).getEditText().setText(username);
        ((EGDSTextInputView) screen.findViewById(R.id.passwordInput)).getEditText().setText(password);
    }

    /** Runs the main looper until the condition holds: the calls answer on other threads. */
    static void waitFor(BooleanSupplier condition) {
        try {
            com.dravavo.app.notification.Session.await(condition);
        } catch (InterruptedException e) {
            // Wrapped unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
