/*
 * Test set-up helpers that make the app talk to the back-end replacement. pointAt writes the
 * override base URL into the app's environment preferences and gives the active network the
 * internet capability. start and the Started rule then initialize the application and, optionally,
 * sign an account in through Session, followed by AuthManager.initialize so the manager reads the
 * stored session. Both entry points keep the same order: point, initialize, sign in, and for the
 * rule, load the remote configuration last.
 */
package com.dravavo.app.start;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.dravavo.app.injection.DaggerAppComponent;
import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app's base URLs at the back-end replacement (the setting that README.md names), and
 * gives the device's network the internet that the app checks for before it calls.
 */
public final class Backend {

    private Backend() {
    }

    /**
     * The tests' set-up: starts the back-end replacement, points the app at it and starts the app;
     * with a user (name, password), that account is signed in and AuthManager has read it.
     */
    public static BackendServer start(Context context, String... user) throws IOException {
        return started(new BackendServer().start(0), context, user);
    }

    private static BackendServer started(BackendServer backend, Context context, String... user) throws IOException {
        // Pointing comes first, so the override is already written when the application is
        // initialized.
        pointAt(context, backend);
        DravavoApplication.initialize();
        // Exactly two values sign an account in. None, one or three leave the app signed out.
        if (user.length == 2) {
            signIn(context, backend, user[0], user[1]);
        }
        return backend;
    }

    /** Signs the account in as the log-in does (the session kept where AuthManager reads it, and read); answers its token. */
    public static String signIn(Context context, BackendServer backend, String user, String password) throws IOException {
        String token = Session.signIn(context, backend, user, password);
        // Runs after Session has stored the session, so AuthManager's read finds it.
        DravavoApplication.getComponent().getAuthManager().initialize();
        return token;
    }

    public static void pointAt(Context context, BackendServer backend) {
        // commit writes synchronously, so the override is in place when this method returns.
        context.getSharedPreferences("environment_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url_override", backend.getBaseUrl()).commit();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // The app checks for internet before it calls, so the active network is given the INTERNET
        // capability here.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** Loads the remote configuration (the service addresses, the company's values), as the sign-in does. */
    public static void loadRemoteConfig() {
        ((DaggerAppComponent) DravavoApplication.getComponent()).getRemoteConfig().loadConfigAsync().blockingAwait();
    }

    /**
     * The same set-up as a test's rule (@Rule): the back end started before each test, with that
     * account signed in when one is given (and the remote configuration loaded after it, with
     * {@link #withRemoteConfig()}), and stopped after it.
     */
    public static final class Started extends BackendServer implements TestRule {
        /**
         * Kept as passed; only a two-element array signs an account in.
         */
        private final String[] user;
        private boolean remoteConfig;

        public Started(String... user) {
            this.user = user;
        }

        public Started withRemoteConfig() {
            remoteConfig = true;
            return this;
        }

        @Override
        public Statement apply(Statement test, Description description) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    // The rule is itself the server: start(0) starts it, and started uses it as
                    // the back end.
                    started(start(0), RuntimeEnvironment.getApplication(), user);
                    // Loaded after started has signed the account in.
                    if (remoteConfig) {
                        loadRemoteConfig();
                    }
                    try {
                        test.evaluate();
                    } finally {
                        // In finally, so the server stops even when the test fails.
                        stop();
                    }
                }
            };
        }
    }
}
