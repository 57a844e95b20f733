/*
 * Shows a dialog with only an OK button each time the state's reconstructed flag emits true.
 * Values of false show nothing.
 */
package prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import kotlinx.coroutines.flow.collectLatest

internal class ReconstructFailedCollector(
    private val state: TripRefreshListState,
    private val activity: Activity,
) {
    suspend fun collect() {
        // show() returns at once, so collectLatest never cancels anything here. Each true value
        // that reaches this block opens another dialog, even while an earlier one is still on
        // screen.
        state.reconstructed.collectLatest { flag ->
            if (flag) {
                AlertDialog.Builder(activity, R.style.DravavoAlertDialog)
                    .setTitle(R.string.trips_msg_reconstruct_failed)
                    .setPositiveButton(R.string.general_action_ok, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })
                    .show()
            }
        }
    }
}
