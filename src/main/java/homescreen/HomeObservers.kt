/*
 * Observers that pass LiveData values on to HomeActivity, plus a dialog cancel listener. One class
 * can serve two streams, which its kind tells apart.
 */
package homescreen

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.dravavo.app.home.HomeActivity
import events.NavigationEvent

/** The home's events: where to go ([kind] 0) and messages to show (1). */
class HomeEventObserver(private val activity: HomeActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when {
            // Values of the wrong type for the kind, and any kind other than 0 or 1, are ignored.
            kind == 0 && value is NavigationEvent -> activity.handleNavigationEvent(value)
            kind == 1 && value is String -> activity.showSnackbarMessage(value)
        }
    }
}

/** The home's pages to open in the browser ([kind] 0) and its errors to show (1). */
class HomeDataObserver(private val activity: HomeActivity, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null values are skipped, so nothing is opened and no message is shown.
        if (value == null) {
            return
        }
        // Any kind other than 0 shows the value as a message.
        if (kind == 0) {
            activity.openUrl(value)
        } else {
            activity.showSnackbarMessage(value)
        }
    }
}

/** The home's loading: the loading indicator shows while the home is fetched. */
class HomeLoadingObserver(private val activity: HomeActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.showLoading()
        } else {
            activity.hideLoading()
        }
    }
}

/** The notification permission's explanation was dismissed ([kind] 0): tracked; it is asked again next time. */
class PermissionDialogCancelListener(private val activity: HomeActivity, private val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // Tracks the dismissal in the same way whatever the kind is, and leaves the dialog itself
        // untouched.
        activity.analytics.trackEvent(events.EventCategory.NOTIFICATIONS, "notificationPermissionRationaleDismissed", null)
    }
}
