package com.travel.app.triprefresh.list

import com.dravavo.app.R
import unnamed.ToastMessage

/**
 * Toast for a connection error, shown only when the flag it was built with is true; false does
 * nothing.
 */
class ConnectionErrorToastCollector(
    private val refreshing: Boolean,
    private val activity: TripRefreshListActivity
) {
    // Shows the connection error toast only when the emitted flag is set.
    suspend fun collect() {
        // A false flag leaves the screen untouched.
        if (refreshing) {
            val message = activity.getString(R.string.trip_error_connection_toast)
            activity.showToast(ToastMessage(message))
        }
    }
}
