/*
 * Each user id, written as a decimal string, keys that user's time in epoch milliseconds. The
 * missing marker is -1, so any stored value below 0 reads as null.
 */
package unnamed

import android.content.Context
import org.joda.time.DateTime

/** When each user last viewed the alert list, kept in the shared preferences "alerts_last_viewed". */
class LastViewedStore(context: Context) {
    private val preferences = context.getSharedPreferences("alerts_last_viewed", Context.MODE_PRIVATE)

    /** Null when the user has not viewed it. */
    fun getLastViewed(userId: Int): DateTime? =
        preferences.getLong(userId.toString(), -1L).takeIf { it >= 0 }?.let { DateTime(it) }

    fun setLastViewed(lastViewed: DateTime, userId: Int) {
        // apply writes to disk in the background, but getLastViewed sees the new value at once.
        preferences.edit().putLong(userId.toString(), lastViewed.millis).apply()
    }
}
