package com.dravavo.app.notification;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: a user signed in at the back-end stand-in, and waiting for the app's calls. */
public final class Session {

    private Session() {
    }

    /** Signs the account in at the back end and keeps the answer where AuthManager reads it. */
    public static String signIn(Context context, BackendServer backend, String user, String password) throws IOException {
        String json = call(backend, "POST", "auth/v1/token", null, "application/x-www-form-urlencoded",
                "grant_type=password&username=" + user + "&password=" + password);
        context.getSharedPreferences("auth_session", Context.MODE_PRIVATE).edit().putString("auth_response", json).commit();
        return BackendServer.JSON.readTree(json).get("access_token").asText();
    }

    public static String call(BackendServer backend, String method, String path, String token, String type, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // The threads' stacks say where a call that never answered waits.
                Thread.getAllStackTraces().forEach((thread, stack) -> {
                    System.err.println("Thread " + thread.getName() + " " + thread.getState());
                    for (StackTraceElement element : stack) {
                        System.err.println("    at " + element);
                    }
                });
                throw new AssertionError("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
