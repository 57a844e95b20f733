/*
 * Starts an intent that another app handles and reports whether that worked. A missing handler is
 * logged and turned into false instead of an exception.
 */
package com.dravavo.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

/**
 * Starts an intent of another app, where no app for it is installed doing nothing but logging.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // This uses the caller's context, so a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK already set on the intent.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No app for %s", intent);
            return false;
        }
    }

    /** Whether an installed app takes the intent. */
    public static boolean canHandle(Context context, Intent intent) {
        // resolveActivity gives null when no installed activity matches, which lets callers hide
        // an action before it is offered.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** The same, under the name that the ride details call. */
    public static boolean safeStartActivity(Context context, Intent intent) {
        return startActivitySafely(context, intent);
    }
}
