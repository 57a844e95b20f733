package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavo.app.R;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.dravavo.egds.components.views.EGDSTextInputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOIdentificationActivity;
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOVanityUrlActivity;
import stubs.backend.BackendServer;

import static elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Single sign-on from the login screen: the identification by e-mail address, then the
 * company's vanity URL.
 */
@RunWith(AppTestRunner.class)
public class SsoLoginTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        Backend.pointAt(RuntimeEnvironment.getApplication(), backend);
        // The app as the router leaves it: started, with no one signed in.
        DravavoApplication.initialize();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void identifiedAddressLeadsToTheCompanysSignIn() {
        SSOIdentificationActivity identification = open();
        identify(identification, "lukas.meyer@example.com");
        waitFor(() -> shadowOf(identification).peekNextStartedActivity() != null);

        Intent next = shadowOf(identification).getNextStartedActivity();
        assertEquals(SSOVanityUrlActivity.class.getName(), next.getComponent().getClassName());
        Activity vanity = Robolectric.buildActivity(SSOVanityUrlActivity.class, next).setup().get();
        TextView company = vanity.findViewById(R.id.companyName);
        assertEquals("Rhein Freight", company.getText().toString());

        company.performClick();
        Intent browser = shadowOf(vanity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://rhein-freight.example.com/sso", browser.getDataString());
    }

    @Test
    public void addressWithoutSsoIsToldSo() {
        SSOIdentificationActivity identification = open();
        identify(identification, "anna.berg@example.com");
        View message = identification.findViewById(R.id.ssoIdentificationMessage);
        waitFor(message::isShown);

        assertEquals(identification.getString(R.string.sso_not_enabled), ((TextView) message).getText().toString());
    }

    @Test
    public void loginScreenOffersSsoForAnSsoAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EGDSTextInputView username = login.findViewById(R.id.usernameInput);
        username.getEditText().requestFocus();
        username.getEditText().setText("lukas.meyer@example.com");
        ((EGDSTextInputView) login.findViewById(R.id.passwordInput)).getEditText().requestFocus();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SSOVanityUrlActivity.class.getName(), next.getComponent().getClassName());
    }

    private static SSOIdentificationActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ssoButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SSOIdentificationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SSOIdentificationActivity.class, next).setup().get();
    }

    private static void identify(SSOIdentificationActivity screen, String email) {
        ((EGDSTextInputView) screen.findViewById(R.id.ssoEmailInput)).getEditText().setText(email);
        assertTrue(screen.findViewById(R.id.ssoIdentificationContinue).isEnabled());
        screen.findViewById(R.id.ssoIdentificationContinue).performClick();
    }
}
