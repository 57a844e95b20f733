/*
 * Collects the reconstruct-status flow. For each true value, it shows an alert dialog whose single
 * OK button dismisses it.
 */
package velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import kotlinx.coroutines.flow.collectLatest

object ObserveReconstructStatus {
    suspend fun observe(flows: TripRefreshFlows, activity: Activity) {
        // collectLatest could cancel an unfinished block when a new value arrives. This block only
        // builds and shows a dialog without suspending, so each value is handled fully.
        flows.reconstructStatus.collectLatest { reconstructed ->
            ShowReconstructFailedDialog(activity, reconstructed)
        }
    }

    object ShowReconstructFailedDialog {
        // A true value means the reconstruction failed
        operator fun invoke(activity: Activity, reconstructed: Boolean) {
            // False values show nothing. A repeated true shows another dialog, since nothing
            // tracks one already open.
            if (reconstructed) {
                val builder = AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                    .setMessage(R.string.trips_msg_reconstruct_failed)
                    .setPositiveButton(R.string.general_action_ok, ::dismissOnOk)
                builder.show()
            }
        }

        private fun dismissOnOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
