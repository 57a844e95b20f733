/*
 * Shows the connection error string as a UI message, only when `connected` is true; false does
 * nothing.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import com.dravavo.app.R

import unnamed.UiMessage

internal fun ConnectionErrorToastAction(connected: Boolean, tripActivity: TripRefreshListActivity) {
    if (connected) {
        val string = tripActivity.getString(R.string.trip_error_connection_toast)
        tripActivity.showMessage(UiMessage(string))
    }
}
