/*
 * For each punchout id that the state emits, asks the user whether to go on. Continue builds the
 * punchout screen's intent from that id and starts it from the context Activity. Cancel only
 * dismisses the dialog. Dialogs are built on the activity field, and launching uses context.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import prisanix.oB55R1.aBTJs0.dL9f59.aBs8j6.BermudaPunchoutActivity
import kotlinx.coroutines.flow.collectLatest

internal class TripUnavailableCollector(
    private val state: TripRefreshListState,
    private val activity: TripRefreshListActivity,
    private val context: Activity,
) {
    suspend fun collect() {
        // Dialogs are not tracked, so several ids in a row each leave their own dialog open.
        state.punchoutIds.collectLatest { punchoutId ->
            // Ask before leaving the list for the punchout
            AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                .setTitle(R.string.trips_dialog_trip_not_available)
                .setPositiveButton(R.string.general_action_continue, DialogInterface.OnClickListener { _, _ ->
                    startPunchout(context, punchoutId)
                })
                .setNegativeButton(R.string.general_action_cancel, DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
                .show()
        }
    }

    /**
     * The parameter hides the activity field, so the intent starts from whichever Activity the
     * caller passes in.
     */
    private fun startPunchout(activity: Activity, tripPunchout: String) {
        val intent = BermudaPunchoutActivity.launcher.createIntent(activity, tripPunchout)
        activity.startActivity(intent)
    }
}
