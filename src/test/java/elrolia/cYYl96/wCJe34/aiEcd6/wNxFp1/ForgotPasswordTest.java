/*
 * Opens the reset screen the way the login screen does: the test taps its link and builds the
 * activity from the recorded intent. It then submits an address. A known address hides the form
 * and shows the app's success message. An unknown address shows the error banner and keeps the
 * form visible.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1;

import android.content.Intent;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.egds.components.views.EGDSTextInputView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Resetting a forgotten password, from the login screen's link.
 */
@RunWith(AppTestRunner.class)
public class ForgotPasswordTest {

    // The app as the router leaves it: started, with no one signed in.
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void resetIsSentToAKnownAddress() {
        ForgotPasswordActivity screen = open();
        submit(screen, "anna.berg@example.com");
        TextView message = screen.findViewById(R.id.messageText);
        // The answer arrives on another thread; the submit button hiding marks that it has
        // arrived, so the message is read only afterwards.
        waitFor(() -> !screen.findViewById(R.id.submitButton).isShown());

        // Compared against the app's own string resource, so a change of wording in the resources
        // keeps the test passing.
        assertEquals(screen.getString(R.string.forgetPassword_msg_successMsg), message.getText().toString());
        assertFalse(screen.findViewById(R.id.emailInput).isShown());
    }

    @Test
    public void unknownAddressShowsTheRefusal() {
        ForgotPasswordActivity screen = open();
        submit(screen, "nobody@example.com");
        TextView banner = screen.findViewById(R.id.errorBanner);
        waitFor(banner::isShown);

        // Only the opening sentence, with the submitted address in it, is checked.
        assertTrue(banner.getText().toString().startsWith("No account uses the e-mail address nobody@example.com."));
        assertTrue(screen.findViewById(R.id.submitButton).isShown());
    }

    private static ForgotPasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordButton).performClick();
        // The link starts the reset screen plainly, not for a result, so the plain queue holds its
        // intent.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
    }

    private static void submit(ForgotPasswordActivity screen, String email) {
        ((EGDSTextInputView) screen.findViewById(R.id.emailInput)).getEditText().setText(email);
        // Typing an address is what enables submit.
        assertTrue(screen.findViewById(R.id.submitButton).isEnabled());
        screen.findViewById(R.id.submitButton).performClick();
    }
}
