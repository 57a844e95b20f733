/*
 * Shows the refresh error as an alert: the title is the error string with the message formatted
 * in, and the button uses the cancel label and primary style, with a RetryAction that wraps the
 * activity and the onRetry callback as its action.
 */
package com.dravavo.app.triprefresh.list

import alerts.AlertDialog
import alerts.AlertDialogContent
import androidx.compose.runtime.Composer
import buttons.DialogButtonStyle
import com.dravavo.app.R
import scopes.DialogScope
import text.StringResources

class ErrorDialogContent(val message: String, val activity: TripRefreshListActivity, val onRetry: () -> Unit) : Function3<DialogScope, Composer, Int, Unit> {
    override fun invoke(obj: DialogScope, composer: Composer, i: Int) {
        AlertDialog(
            null, AlertDialogContent(
                StringResources.format(R.string.dialog_refresh_errortitle_kmi, arrayOf<Any>(this.message), composer), null, StringResources.get(
                    R.string.cancel_action_cta_text_kmi, composer
                ), RetryAction(this.activity, this.onRetry), DialogButtonStyle.Primary, 50
            ), composer, 0, 1
        )
    }
}
