package com.dravavo.app.start;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app's base URLs at the back-end replacement (the setting that README.md names), and
 * gives the device's network the internet that the app checks for before it calls.
 */
public final class Backend {

    private Backend() {
    }

    public static void pointAt(Context context, BackendServer backend) {
        context.getSharedPreferences("environment_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url_override", backend.getBaseUrl()).commit();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
