/*
 * Drives the single sign-on screens under Robolectric against the test backend that the backend
 * rule starts. Each test builds LoginActivity or an SSO screen, acts through its views, and checks
 * the intents it starts, the dialogs it shows and AuthManager's sign-in state. The framework
 * starts no screen here: each next screen is built by hand from the intent its predecessor left
 * with its shadow, so that intent is asserted before it is used. The helpers open and identify
 * carry the common first steps, and signInAtCompanyPage plays the browser by posting the form
 * itself and returning the redirect. Asynchronous results are awaited with LoginTest.waitFor on a
 * condition.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavo.app.R;
import com.dravavo.app.activity.DeepLinkRouterActivity;
import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse;
import com.dravavo.app.activity.login.sso.model.SSOUserInfo;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOIdentificationActivity;
import elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21.SSOVanityUrlActivity;
import stubs.backend.BackendServer;
import stubs.backend.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Single sign-on from the login screen: the identification by e-mail address, the company's
 * vanity URL, and the company's page sending the user back signed in.
 */
@RunWith(AppTestRunner.class)
public class SsoLoginTest {

    // The app as the router leaves it: started, with no one signed in.
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void companysSignInBringsTheUserBackSignedIn() throws Exception {
        // open goes from the login screen's SSO button to the identification screen, and identify
        // types the address and clicks continue.
        SSOIdentificationActivity identification = open();
        identify(identification, "lukas.meyer@example.com");
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity below
        // still finds it once the answer for the address has come.
        waitFor(() -> shadowOf(identification).peekNextStartedActivity() != null);

        Intent next = shadowOf(identification).getNextStartedActivity();
        assertEquals(SSOVanityUrlActivity.class.getName(), next.getComponent().getClassName());
        // The vanity screen is built from the very intent the identification screen started, so it
        // shows whatever company details that intent carries.
        ActivityController<SSOVanityUrlActivity> vanity = Robolectric.buildActivity(SSOVanityUrlActivity.class, next).setup();
        TextView company = vanity.get().findViewById(R.id.companyName);
        // The backend's answer for this address must name Rhein Freight, the same company the next
        // two tests set up by hand.
        assertEquals("Rhein Freight", company.getText().toString());

        // Clicking the company name must start an ACTION_VIEW intent, and its data string is the
        // page that the form is posted to.
        company.performClick();
        Intent browser = shadowOf(vanity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The company's page takes the account and sends the browser back to the app.
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(signInAtCompanyPage(browser.getDataString(),
                "username=lukas.meyer&password=Rhein-4417")));
        // newIntent below hands the intent straight to the screen without resolving it, so this
        // check makes sure the redirect URI from the company page really matches
        // SSOVanityUrlActivity's intent filter.
        assertEquals(SSOVanityUrlActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(redirect, 0).activityInfo.name);
        // The redirect arrives as a new intent to the screen that is already open, as it does when
        // the browser returns to a running activity.
        vanity.newIntent(redirect);
        // The screen finishing marks the end of the work that follows the redirect.
        waitFor(() -> vanity.get().isFinishing());

        AuthManager session = DravavoApplication.getComponent(vanity.get()).getAuthManager();
        assertTrue(session.isLoggedIn());
        // The session must carry company id 4102, the same number as in the sso/4102/login vanity
        // path that the next tests use.
        assertEquals(4102, session.getAuthResponse().getCompanyId());
        assertEquals(DeepLinkRouterActivity.class.getName(), shadowOf(vanity.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redirectWithAnUnknownCodeSignsNobodyIn() {
        // The company details are built by hand instead of by identifying, so the screen opens
        // straight from createIntent with one company whose vanity URL points at the test backend.
        SSOUserInfo company = new SSOUserInfo();
        company.setCompanyName("Rhein Freight");
        company.setVanityUrl(backend.getBaseUrl() + "sso/4102/login");
        SSOUserDetailsResponse details = new SSOUserDetailsResponse();
        details.setSsoDetails(java.util.List.of(company));
        Intent open = SSOVanityUrlActivity.createIntent(RuntimeEnvironment.getApplication(), details);
        ActivityController<SSOVanityUrlActivity> vanity = Robolectric.buildActivity(SSOVanityUrlActivity.class, open).setup();

        // The redirect carries 33hDs=forged, a value that no sign-in at the company page produced.
        vanity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dravavo://sso/redirect?33hDs=forged")));
        // A shown dialog is the sign that the redirect was refused. After it, the screen must stay
        // open and nobody may be signed in.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertFalse(vanity.get().isFinishing());
        assertFalse(DravavoApplication.getComponent(vanity.get()).getAuthManager().isLoggedIn());
    }

    @Test
    public void aLoadThatFailsAfterTheSignInStillBringsTheUserBackSignedIn() throws Exception {
        SSOUserInfo company = new SSOUserInfo();
        company.setCompanyName("Rhein Freight");
        company.setVanityUrl(backend.getBaseUrl() + "sso/4102/login");
        SSOUserDetailsResponse details = new SSOUserDetailsResponse();
        details.setSsoDetails(java.util.List.of(company));
        Intent open = SSOVanityUrlActivity.createIntent(RuntimeEnvironment.getApplication(), details);
        ActivityController<SSOVanityUrlActivity> vanity = Robolectric.buildActivity(SSOVanityUrlActivity.class, open).setup();
        // The sign-in at the company page runs before the route below is set, so only the loads
        // after the redirect meet the 503.
        String redirect = signInAtCompanyPage(company.getVanityUrl(), "username=lukas.meyer&password=Rhein-4417");
        // The remote configuration, one of the loads that follow the sign-in, is down.
        backend.route("GET", Config.PATH, call -> new BackendServer.Reply(503, java.util.Map.of("error", "unavailable")));

        vanity.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
        waitFor(() -> vanity.get().isFinishing());
        // Idling the main looper runs whatever the failed load posted after the screen finished,
        // so a late error dialog would still be caught by the last check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(DravavoApplication.getComponent(vanity.get()).getAuthManager().isLoggedIn());
        assertEquals(DeepLinkRouterActivity.class.getName(), shadowOf(vanity.get()).getNextStartedActivity().getComponent().getClassName());
        // No error is shown over the signed-in user's way on.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addressWithoutSsoIsToldSo() {
        SSOIdentificationActivity identification = open();
        // This address belongs to nobody with single sign-on, so the screen must answer with a
        // message instead of starting another screen.
        identify(identification, "anna.berg@example.com");
        View message = identification.findViewById(R.id.ssoIdentificationMessage);
        // The message view is found before the answer comes, so the wait is on its being shown,
        // and only then is its text read.
        waitFor(message::isShown);

        assertEquals(identification.getString(R.string.sso_not_enabled), ((TextView) message).getText().toString());
    }

    @Test
    public void loginScreenOffersSsoForAnSsoAddress() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EGDSTextInputView username = login.findViewById(R.id.usernameInput);
        // The check of the typed address is triggered by moving the focus from the username field
        // to the password field after typing, not by any button.
        username.getEditText().requestFocus();
        username.getEditText().setText("lukas.meyer@example.com");
        ((EGDSTextInputView) login.findViewById(R.id.passwordInput)).getEditText().requestFocus();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the offer must lead straight to SSOVanityUrlActivity and skip the
        // identification screen. The idle runs the click's queued work before the started intent
        // is read.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SSOVanityUrlActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAddressTypedBeforeLeavingTheScreenIsStillThereOnReturn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ssoButton).performClick();
        // The identification screen is built from the intent that the SSO button started, the same
        // way open does it.
        ActivityController<SSOIdentificationActivity> identification =
                Robolectric.buildActivity(SSOIdentificationActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        EGDSTextInputView email = identification.get().findViewById(R.id.ssoEmailInput);
        email.getEditText().setText("lukas.meyer@example.com");

        // The user switches to another app and comes back.
        identification.pause().stop().start().resume();

        // The same EditText is read after the pause, stop, start and resume cycle. The activity is
        // not recreated, so this checks that the text survives the way back, not a restore from
        // saved state.
        assertEquals("lukas.meyer@example.com", email.getEditText().getText().toString());
    }

    /** What the browser does on the company's page: sends the form and reads where it is sent on to. */
    private static String signInAtCompanyPage(String page, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // Not following redirects keeps the 302 itself, whose Location header is the app's sign-in
        // URI that the test then delivers by hand.
        connection.setInstanceFollowRedirects(false);
        // Writing a body makes HttpURLConnection send a POST, as the browser does with the form.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any answer but a redirect fails here, so the caller never gets a null Location.
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    private static SSOIdentificationActivity open() {
        // Every call builds a fresh login screen. Only the identification screen is returned, and
        // the login screen stays as set up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ssoButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // A wrong target fails here with a clear message, instead of failing later as a missing
        // view on the screen that was built.
        assertEquals(SSOIdentificationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SSOIdentificationActivity.class, next).setup().get();
    }

    private static void identify(SSOIdentificationActivity screen, String email) {
        ((EGDSTextInputView) screen.findViewById(R.id.ssoEmailInput)).getEditText().setText(email);
        // A click on a disabled view runs no listener, so without this check an address that left
        // continue disabled would only show up later as a timeout in waitFor.
        assertTrue(screen.findViewById(R.id.ssoIdentificationContinue).isEnabled());
        screen.findViewById(R.id.ssoIdentificationContinue).performClick();
    }
}
