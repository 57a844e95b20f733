/*
 * Calls startActivity and catches ActivityNotFoundException, logging a Timber warning with the
 * intent, so a missing handler app does not crash the caller.
 */
package ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import timber.log.Timber

/** Starts a screen of another app; with none there to handle the intent, nothing opens. */
object IntentLauncher {
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No app handles %s", intent)
        }
    }
}
