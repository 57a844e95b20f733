/*
 * Static helpers for the tests: two ways to sign in, plain HTTP calls to the back end, and waits
 * that keep Robolectric's main looper running. signIn writes the raw token answer to preferences,
 * so it must run before the application starts; authenticate passes a parsed AuthResponse to the
 * AuthManager of an application that is already running. await is the base of awaitStarted and
 * awaitPage. It polls every 10 ms and fails after 60 seconds with a dump of every thread's stack.
 */
package com.dravavo.app.notification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.dravavo.app.R;
import com.dravavo.app.entity.AuthResponse;
import com.dravavo.app.manager.DravavoApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: a user signed in at the back-end stand-in, and waiting for the app's calls and screens. */
public final class Session {

    /**
     * No instances; every member is static.
     */
    private Session() {
    }

    /** Signs the account in at the back end and keeps the answer where AuthManager reads it. */
    public static String signIn(Context context, BackendServer backend, String user, String password) throws IOException {
        String json = token(backend, user, password);
        // commit writes synchronously, so the session is stored before the app can read it.
        context.getSharedPreferences("auth_session", Context.MODE_PRIVATE).edit().putString("auth_response", json).commit();
        // Only the access token is returned for direct calls; the stored JSON keeps the whole
        // answer.
        return BackendServer.JSON.readTree(json).get("access_token").asText();
    }

    /** Signs the account in at the back end and hands the answer to the app's AuthManager, as the log-in screen does. */
    public static AuthResponse authenticate(BackendServer backend, String user, String password) throws IOException {
        AuthResponse response = BackendServer.JSON.readValue(token(backend, user, password), AuthResponse.class);
        // The running app takes the session at once, as after a log-in on its screen.
        DravavoApplication.getComponent().getAuthManager().onAuthenticated(response);
        return response;
    }

    private static String token(BackendServer backend, String user, String password) throws IOException {
        // Password grant sent as form data, without an Authorization header.
        return call(backend, "POST", "auth/v1/token", null, "application/x-www-form-urlencoded",
                "grant_type=password&username=" + user + "&password=" + password);
    }

    public static String call(BackendServer backend, String method, String path, String token, String type, String body) throws IOException {
        // The Bearer header is sent only when a token is given; with null, no headers are added.
        return call(method, backend.getBaseUrl() + path, token == null ? Map.of() : Map.of("Authorization", "Bearer " + token), type, body);
    }

    /** Calls a page of the back end (a whole URL) with the given headers; answers the body, an error's too. */
    public static String call(String method, String url, Map<String, String> headers, String type, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        headers.forEach(connection::setRequestProperty);
        // Without a body no output stream is opened, and Content-Type is not set, so type is
        // ignored.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", type);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request; from 400 up getInputStream would throw, so the error
        // stream is read and the caller gets the error's body instead of an exception.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, 60 seconds from the first check.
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
                // The AssertionError makes JUnit report the wait as a failure.
                throw new AssertionError("Timed out");
            }
            // Runs the tasks that answers from other threads posted to the main looper, which
            // would otherwise wait there.
            shadowOf(Looper.getMainLooper()).idle();
            // A 10 ms pause gives those threads time to work without a busy loop.
            Thread.sleep(10);
        }
    }

    /** The next screen that the activity starts, once it has started one. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        // peek leaves the start queued while waiting; getNextStartedActivity then removes it, so a
        // second call waits for the next start.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen's web view (R.id.webView) once it has loaded a page. */
    public static WebView awaitPage(Activity screen) throws InterruptedException {
        // Both checks are needed: the view may not exist yet, and once it does, it must have
        // loaded a URL.
        await(() -> screen.findViewById(R.id.webView) != null && shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        return screen.findViewById(R.id.webView);
    }

    /** Taps the view and runs what the tap posted to the main looper. */
    public static void click(View view) {
        view.performClick();
        // Runs what the click posted, so the tap's effects are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
