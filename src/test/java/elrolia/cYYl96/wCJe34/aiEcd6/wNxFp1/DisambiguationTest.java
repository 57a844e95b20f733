/*
 * Drives sign-ins that need a second step. The login screen, instead of finishing, starts a
 * disambiguation activity for result. The test builds that activity from the recorded intent, acts
 * on it and checks the session in AuthManager. Robolectric does not carry results between
 * separately built activities, so the result is handed back to the login screen with
 * receiveResult. The type and waitFor helpers come from LoginTest.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dravavo.app.R;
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

import static elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginTest.type;
import static elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A login that matches accounts in several companies: the user picks the company; one that
 * matches several accounts of one company: the user gives the account's e-mail address.
 */
@RunWith(AppTestRunner.class)
public class DisambiguationTest {

    /**
     * The back end starts with no one signed in.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void chosenCompanySignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "erik.holm", "Vinter-5520");
        login.findViewById(R.id.signInButton).performClick();
        // peek leaves the intent in the queue, so getNextStartedActivityForResult below can still
        // take it.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);

        Intent choice = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(CompanyDisambiguationActivity.class.getName(), choice.getComponent().getClassName());
        CompanyDisambiguationActivity companies =
                Robolectric.buildActivity(CompanyDisambiguationActivity.class, choice).setup().get();
        ListView list = companies.findViewById(R.id.accountList);
        // Two companies are listed and item 1 is the second one; no session exists until the user
        // picks one.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Rhein Freight", list.getAdapter().getItem(1));
        assertFalse(DravavoApplication.getComponent(login).getAuthManager().isLoggedIn());

        // Imitates a tap on the second row, at position 1 with id 1, using a row view built by the
        // adapter itself.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(companies::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(companies).getResultCode());
        AuthManager session = DravavoApplication.getComponent(login).getAuthManager();
        // Company id 4102 is the second company's, so the session belongs to the row that was
        // tapped.
        assertEquals(4102, session.getAuthResponse().getCompanyId());
        // Handing RESULT_OK back makes the login screen finish, as it does after a plain sign-in.
        shadowOf(login).receiveResult(choice, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void emailAddressPicksTheAccount() {
        EmailDisambiguationActivity email = askedForEmail();
        enter(email, "jonas.dahl@kontor.example.com");
        waitFor(email::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(email).getResultCode());
        // A matching address signs in as the account with user id 100106.
        assertEquals(100106, DravavoApplication.getComponent(email).getAuthManager().getAuthResponse().getUserId());
    }

    @Test
    public void addressOfNoneOfTheAccountsIsRefused() {
        EmailDisambiguationActivity email = askedForEmail();
        enter(email, "jonas.dahl@example.com");
        // An address that no account has shows the error banner; the screen stays open and no
        // session is created.
        waitFor(() -> email.findViewById(R.id.errorBanner).isShown());

        assertFalse(email.isFinishing());
        assertFalse(DravavoApplication.getComponent(email).getAuthManager().isLoggedIn());
    }

    /** Two accounts of one company under one user name and password: the login asks for the e-mail. */
    private static EmailDisambiguationActivity askedForEmail() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "jonas.dahl", "Sommar-6143");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);

        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(EmailDisambiguationActivity.class.getName(), next.getComponent().getClassName());
        // No session exists while the e-mail is being asked for.
        assertFalse(DravavoApplication.getComponent(login).getAuthManager().isLoggedIn());
        return Robolectric.buildActivity(EmailDisambiguationActivity.class, next).setup().get();
    }

    private static void enter(EmailDisambiguationActivity screen, String address) {
        ((EGDSTextInputView) screen.findViewById(R.id.emailInput)).getEditText().setText(address);
        // The typed text is what enables submit; the assertion fails if the input does not reach
        // the button's state.
        assertTrue(screen.findViewById(R.id.submitButton).isEnabled());
        screen.findViewById(R.id.submitButton).performClick();
    }
}
