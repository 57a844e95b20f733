package com.dravavo.app.start;

import android.content.Context;

import stubs.backend.BackendServer;

/** Points the app's base URLs at the back-end replacement (the setting that README.md names). */
public final class Backend {

    private Backend() {
    }

    public static void pointAt(Context context, BackendServer backend) {
        context.getSharedPreferences("environment_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url_override", backend.getBaseUrl()).commit();
    }
}
