/*
 * Starts an activity through the held Activity from an intent that has only an action; when no app
 * handles it, ActivityNotFoundException is caught, so callers never see it.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import timber.log.Timber

/**
 * Opens a screen of the app or of the system by its intent action; a screen that no app offers
 * is only logged. The login presenter holds one too, but calls none of it.
 */
class Navigator(private val activity: Activity) {
    fun navigateTo(action: String) {
        try {
            activity.startActivity(Intent(action))
        } catch (e: ActivityNotFoundException) {
            // Logs a warning with the exception; the call simply returns and nothing opens.
            Timber.w(e, "No screen for %s", action)
        }
    }
}
