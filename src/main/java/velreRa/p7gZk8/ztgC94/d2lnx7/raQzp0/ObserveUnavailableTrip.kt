/*
 * Collects unavailable trip IDs and, for each one, shows a dialog offering Continue or Cancel.
 * Continue starts BermudaPunchoutActivity with an intent built from the Activity passed as context
 * and the trip ID. Cancel only dismisses the dialog. The dialog is built on the
 * TripRefreshListActivity, while the punchout is started from context, so callers supply two
 * Activity references with separate roles.
 */
package velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import velreRa.p7gZk8.ztgC94.c0nWe3.lx1Lk4.BermudaPunchoutActivity
import com.dravavo.app.R
import kotlinx.coroutines.flow.collectLatest

object ObserveUnavailableTrip {
    suspend fun observe(
        flows: TripRefreshFlows,
        activity: TripRefreshListActivity,
        context: Activity
    ) {
        flows.unavailableTripId.collectLatest { tripId ->
            ShowUnavailableTripDialog.show(activity, context, tripId)
        }
    }

    object ShowUnavailableTripDialog {
        fun show(activity: TripRefreshListActivity, context: Activity, tripId: String) {
            // The dialog takes its window and theme from the list activity, not from the context
            // parameter.
            val builder = AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                .setMessage(R.string.trips_dialog_trip_not_available)
                .setPositiveButton(R.string.general_action_continue) { dialog, which ->
                    onContinueClicked(context, tripId, dialog, which)
                }
                .setNegativeButton(R.string.general_action_cancel, ::dismissOnCancel)
            builder.show()
        }

        private fun onContinueClicked(
            activity: Activity,
            tripId: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // Nothing here dismisses the dialog. AlertDialog buttons close it on their own by
            // default.
            startPunchoutActivity(activity, tripId, dialog, which)
        }

        private fun startPunchoutActivity(
            activity: Activity,
            tripId: String,
            dialog: DialogInterface,
            which: Int
        ) {
            // The collected trip ID goes straight into the punchout intent. The activity parameter
            // here is the context argument, not the list activity.
            activity.startActivity(BermudaPunchoutActivity.newIntent(activity, tripId))
        }

        /**
         * Cancel only closes the dialog. The trip ID is dropped and no activity is started.
         */
        private fun dismissOnCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
