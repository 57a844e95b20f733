package com.dravavo.app.trips;

import android.content.Context;

import com.dravavo.app.manager.DravavoApplication;
import com.dravavo.app.notification.Session;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/** Test helpers: an account signed in at the back-end stand-in, and waiting for the app's calls. */
final class TripsSession {

    private TripsSession() {
    }

    /** Signs the account in and keeps the answer where AuthManager reads it, as the log-in does. */
    static void signIn(Context context, BackendServer backend, String user, String password) throws IOException {
        Session.signIn(context, backend, user, password);
        DravavoApplication.getComponent().getAuthManager().initialize();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        Session.await(condition);
    }
}
