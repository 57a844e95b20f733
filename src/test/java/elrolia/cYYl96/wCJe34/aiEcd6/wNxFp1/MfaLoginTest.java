/*
 * Covers multi-factor sign-in across three activities. The login screen starts the send screen for
 * result, and the send screen starts the verify screen for result. askedForCode walks that chain
 * and keeps the login, send intent, send screen and verify intent in fields. The success test
 * needs them to pass results back up in reverse order: from verify to send, then from send to
 * login. Only after the login screen gets RESULT_OK does it finish and start the router, which
 * leads to home. The session stays closed until the code is verified.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.activity.login.mfa.MFASendOTPActivity;
import com.dravavo.app.activity.login.mfa.MFAVerifyOTPActivity;
import com.dravavo.app.home.HomeActivity;
import com.dravavo.app.manager.AuthManager;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.app.Activity.RESULT_OK;
import static elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginTest.type;
import static elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An account with the multi-factor check: the login asks for a code sent to its address. */
@RunWith(AppTestRunner.class)
public class MfaLoginTest {

    @Rule
    public final Backend.Started backend = new Backend.Started();
    /**
     * Set only by askedForCode, which every test calls first; session() reads the login screen's
     * component.
     */
    private LoginActivity login;
    private Intent sendIntent;
    private MFASendOTPActivity send;
    private Intent verifyIntent;

    @Test
    public void verifiedCodeSignsInToTheHome() {
        MFAVerifyOTPActivity verify = askedForCode();
        // The code the back end accepts for this account.
        enter(verify, "604217");
        waitFor(verify::isFinishing);

        assertEquals(RESULT_OK, shadowOf(verify).getResultCode());
        // Hands the verify screen's result intent to the send screen, which then finishes.
        shadowOf(send).receiveResult(verifyIntent, RESULT_OK, shadowOf(verify).getResultIntent());
        assertTrue(send.isFinishing());
        // Then hands the send screen's result to the login screen, which finishes and shows the
        // confirmation toast.
        shadowOf(login).receiveResult(sendIntent, RESULT_OK, shadowOf(send).getResultIntent());
        waitFor(login::isFinishing);

        assertEquals("Your identity is verified.", ShadowToast.getTextOfLatestToast());
        assertEquals(100107, session().getAuthResponse().getUserId());
        // The login screen's next started activity is the deep link router; building it from that
        // intent shows that it routes to home.
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodesCountDownThenLock() {
        MFAVerifyOTPActivity verify = askedForCode();
        TextView error = verify.findViewById(R.id.mfaError);
        enter(verify, "111111");
        waitFor(error::isShown);
        // Three wrong codes in a row: the first leaves 2 tries, the second leaves 1, and the third
        // locks the screen.
        assertEquals("The code is wrong. Tries left: 2.", error.getText().toString());

        enter(verify, "222222");
        waitFor(() -> error.getText().toString().endsWith("1."));
        enter(verify, "333333");
        waitFor(() -> error.getText().toString().startsWith("Too many tries"));

        // When locked, verify is disabled, the screen stays open and no session exists.
        assertFalse(verify.findViewById(R.id.verifyButton).isEnabled());
        assertFalse(verify.isFinishing());
        assertFalse(session().isLoggedIn());
    }

    /** Signs in as the account with the check and sends the code: the code screen. */
    private MFAVerifyOTPActivity askedForCode() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "maja.ek", "Lavin-3958");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        sendIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(MFASendOTPActivity.class.getName(), sendIntent.getComponent().getClassName());
        assertFalse(session().isLoggedIn());

        send = Robolectric.buildActivity(MFASendOTPActivity.class, sendIntent).setup().get();
        // The send screen shows the account's e-mail address.
        assertTrue(((TextView) send.findViewById(R.id.mfaEmail)).getText().toString().contains("maja.ek@example.com"));
        send.findViewById(R.id.sendCodeButton).performClick();
        // Sending the code answers asynchronously, so the test waits for the verify screen to be
        // started.
        waitFor(() -> shadowOf(send).peekNextStartedActivityForResult() != null);
        verifyIntent = shadowOf(send).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MFAVerifyOTPActivity.class, verifyIntent).setup().get();
    }

    private static void enter(MFAVerifyOTPActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.codeInput)).setText(code);
        screen.findViewById(R.id.verifyButton).performClick();
    }

    private AuthManager session() {
        return DravavoApplication.getComponent(login).getAuthManager();
    }
}
