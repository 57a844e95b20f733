/*
 * reset(false) changes nothing, while reset(true) cancels every notification this app currently
 * shows.
 */
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The app's notifications on the device: sign-out takes the shown ones away. */
class NotificationsController(private val context: Context) {
    fun reset(removeShown: Boolean) {
        if (removeShown) {
            NotificationManagerCompat.from(context).cancelAll()
        }
    }
}
