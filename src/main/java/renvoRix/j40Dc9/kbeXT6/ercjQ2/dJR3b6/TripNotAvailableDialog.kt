/*
 * Asks the user whether to go on with a trip that is not available. Continue opens
 * BermudaPunchoutActivity for the trip ID, and Cancel dismisses the dialog. The dialog is built on
 * the list activity, while the punchout is started from the separate Activity passed in.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.cZK095.uKxZH1.BermudaPunchoutActivity

internal fun TripNotAvailableDialog(listActivity: TripRefreshListActivity, activity: Activity, tripId: String) {
    AlertDialog.Builder(listActivity, R.style.DravavoAlertDialog)
        .setMessage(R.string.trips_dialog_trip_not_available)
        .setPositiveButton(R.string.general_action_continue) { dialog, which ->
            continueToPunchout(activity, tripId, dialog, which)
        }
        .setNegativeButton(R.string.general_action_cancel) { dialog, which -> dismissDialog(dialog, which) }
        .show()
}

private fun continueToPunchout(activity: Activity, tripId: String, dialog: DialogInterface, which: Int) {
    startPunchout(activity, tripId, dialog, which)
}

private fun dismissDialog(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
}

/**
 * Builds the launch intent with BermudaPunchoutActivity.openUrl from the Activity argument and
 * tripId.
 */
private fun startPunchout(activity: Activity, tripId: String, dialog: DialogInterface, which: Int) {
    activity.startActivity(BermudaPunchoutActivity.openUrl(activity, tripId))
}
