package com.dravavo.app.trips;

import android.content.Context;
import android.os.Looper;

import com.dravavo.app.manager.DravavoApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: an account signed in at the back-end stand-in, and waiting for the app's calls. */
final class TripsSession {

    private TripsSession() {
    }

    /** Signs the account in and keeps the answer where AuthManager reads it, as the log-in does. */
    static void signIn(Context context, BackendServer backend, String user, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + "auth/v1/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("grant_type=password&username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            context.getSharedPreferences("auth_session", Context.MODE_PRIVATE).edit()
                    .putString("auth_response", new String(in.readAllBytes(), StandardCharsets.UTF_8)).commit();
        }
        DravavoApplication.getComponent().getAuthManager().initialize();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
