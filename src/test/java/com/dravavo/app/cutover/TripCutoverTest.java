package com.dravavo.app.cutover;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dravavo.app.R;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.start.AppTestRunner;
import com.dravavo.app.start.Backend;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import elrolia.cYYl96.wCJe34.kMej00.bkaQr2.TripCutoverActivity;
import stubs.backend.BackendServer;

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
    private BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        backend = new BackendServer().start(0);
        Backend.pointAt(app, backend);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void theTripIsCheckedOutOnTheWebPage() throws Exception {
        String token = signIn("anna.berg", "Fjord-2031");
        String page = backend.getBaseUrl() + "checkout/trips/T-5106";
        TripCutoverActivity activity = open(page);

        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals(page, webView.getLastLoadedUrl());
        Map<String, String> headers = webView.getLastAdditionalHttpHeaders();
        assertEquals("Bearer " + token, headers.get("Authorization"));
        String shown = fetch(page, headers, null);
        assertTrue(shown.contains("Kamp</h2><p>HOTEL, RESERVED"));

        // The page's book form, sent as the page sends it.
        String booked = fetch(page + "/items/H-5106/book", Map.of(), "token=" + token);
        assertTrue(booked.contains("HOTEL, CONFIRMED, booking reference "));
        assertTrue(fetch(page, headers, null).contains("CONFIRMED"));
    }

    @Test
    public void withoutACutoverUrlTheScreenSaysItCannotLoadThePage() throws Exception {
        signIn("anna.berg", "Fjord-2031");
        TripCutoverActivity activity = open("");

        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.general_msg_failToLoadWebContent), message.getText().toString());
    }

    /** Signs in at the back end as the log-in screen does and keeps the session. */
    private String signIn(String username, String password) throws IOException {
        String body = fetch(backend.getBaseUrl() + "auth/v1/token", Map.of(),
                "grant_type=password&username=" + username + "&password=" + password);
        AuthResponse response = new ObjectMapper().readValue(body, AuthResponse.class);
        DravavoApplication.initialize();
        DravavoApplication.getComponent().getAuthManager().onAuthenticated(response);
        return response.getAccessToken();
    }

    /** Starts the screen as TripCutoverActivity.createIntent asks, and waits for its presenter. */
    private TripCutoverActivity open(String url) throws InterruptedException {
        TripCutoverActivity activity = Robolectric.buildActivity(TripCutoverActivity.class,
                TripCutoverActivity.createIntent(app, url)).setup().get();
        for (int i = 0; i < 200 && shadowOf(activity.webView).getLastLoadedUrl() == null
                && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static String fetch(String url, Map<String, String> headers, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(connection::setRequestProperty);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
