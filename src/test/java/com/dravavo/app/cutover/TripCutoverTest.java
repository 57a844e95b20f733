/*
 * Opens TripCutoverActivity through createIntent in the open helper, which waits until the web
 * view has loaded a URL or a dialog has shown. With a page URL, the test checks the bearer header,
 * reads the page with the same headers the web view used, and posts the booking form to move the
 * hotel item from reserved to confirmed. With an empty URL nothing loads and a dialog shows the
 * load error.
 */
package com.dravavo.app.cutover;

import android.content.Context;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.notification.Session;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;

import java.io.IOException;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import elrolia.cYYl96.wCJe34.kMej00.bkaQr2.TripCutoverActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A trip handed over to the back end's web check-out: the screen opens the trip's page with the
 * signed-in user's token, and the reserved item is booked there.
 */
@RunWith(AppTestRunner.class)
public class TripCutoverTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Started without a user; each test signs in itself so it can keep the access token.
     */
    @Rule
    public final Backend.Started backend = new Backend.Started();

    @Test
    public void theTripIsCheckedOutOnTheWebPage() throws Exception {
        String token = signIn("anna.berg", "Fjord-2031");
        String page = backend.getBaseUrl() + "checkout/trips/T-5106";
        TripCutoverActivity activity = open(page);

        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(page, webView.getLastLoadedUrl());
        Map<String, String> headers = webView.getLastAdditionalHttpHeaders();
        // The header must carry exactly the token from signIn.
        assertEquals("Bearer " + token, headers.get("Authorization"));
        // Reusing the web view's headers fetches the page as the web view sees it.
        String shown = Session.call("GET", page, headers, null, null);
        assertTrue(shown.contains("Kamp</h2><p>HOTEL, RESERVED"));

        // The page's book form, sent as the page sends it.
        String booked = Session.call("POST", page + "/items/H-5106/book", Map.of(), "application/x-www-form-urlencoded", "token=" + token);
        assertTrue(booked.contains("HOTEL, CONFIRMED, booking reference "));
        // A second GET shows that the booking was kept by the back end.
        assertTrue(Session.call("GET", page, headers, null, null).contains("CONFIRMED"));
    }

    @Test
    public void withoutACutoverUrlTheScreenSaysItCannotLoadThePage() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        // An empty string, not null, is passed as the URL.
        TripCutoverActivity activity = open("");

        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.general_msg_failToLoadWebContent), message.getText().toString());
    }

    /** Signs in at the back end as the log-in screen does and keeps the session. */
    private String signIn(String username, String password) throws IOException {
        return Session.authenticate(backend, username, password).getAccessToken();
    }

    /** Starts the screen as TripCutoverActivity.createIntent asks, and waits for its presenter. */
    private TripCutoverActivity open(String url) throws InterruptedException {
        TripCutoverActivity activity = Robolectric.buildActivity(TripCutoverActivity.class,
                TripCutoverActivity.createIntent(app, url)).setup().get();
        // Either outcome ends the wait, so both tests can share this helper.
        Session.await(() -> shadowOf(activity.webView).getLastLoadedUrl() != null || ShadowDialog.getLatestDialog() != null);
        return activity;
    }
}
