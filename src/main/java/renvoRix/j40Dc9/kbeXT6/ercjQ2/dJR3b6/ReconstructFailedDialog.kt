/*
 * Shows a single-button alert when trip reconstruction is reported as failed, and the OK button
 * only dismisses it.
 */
package renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R

internal fun ReconstructFailedDialog(activity: Activity, failed: Boolean) {
    // A false value shows nothing, so each true emission opens a separate dialog.
    if (failed) {
        AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
            .setMessage(R.string.trips_msg_reconstruct_failed)
            .setPositiveButton(R.string.general_action_ok) { dialog, which -> dismissDialog(dialog, which) }
            .show()
    }
}

private fun dismissDialog(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
}
