/*
 * Small platform queries: the installed version name, the locale's country and whether a network
 * is connected. It also has two actions: hiding the keyboard and opening a link in a browser.
 * Failures are turned into empty text or log lines instead of exceptions.
 */
package com.dravavo.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import util.log.Logger;

/**
 * The app's version as the web pages are told it, and opening a link outside the app.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * The version name of the installed app; empty when the package manager does not know it.
     */
    public static String getAppVersion(Context context) {
        try {
            // versionName can be null in the package info, so it is replaced by the empty string,
            // as a missing package is.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Google's places are preferred for addresses, except where Google is not served (China). */
    public static boolean isGooglePlacesPreferred(Context context) {
        // Only the first locale in the user's list counts: country "CN" gives false, and any other
        // country gives true.
        return !java.util.Locale.CHINA.getCountry().equals(context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }

    /** Whether the device has a network that reaches the internet. */
    /** The same as not isNetworkAvailable, as the flight search asks it. */
    /** Hides the soft keyboard that the view brought up. */
    public static void hideKeyboard(Context context, android.view.View view) {
        // The window token of the view that holds focus identifies which keyboard to close. Flags
        // 0 hide it without extra conditions.
        android.view.inputmethod.InputMethodManager keyboard =
                (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isOffline(Context context) {
        // The inverse of isNetworkAvailable, so both always give opposite answers for the same
        // state.
        return !isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return unnamed.NetworkStatusKt.isConnected(context);
    }

    /**
     * Opens the link in the browser; a missing link opens nothing.
     */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.warn("No url to open.");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device with no app for the link only logs it, so the caller gets no sign that
            // nothing opened.
            Logger.warn("No browser for %s", url);
        }
    }
}
