/*
 * Shows a failed trip refresh as an alert: the message is formatted into the failure title, and
 * the cancel-labelled button in secondary style carries a DismissAction that wraps the activity
 * and the onDismiss callback.
 */
package com.dravavo.app.triprefresh.list

import alerts.AlertDialog
import alerts.AlertDialogContent
import androidx.compose.runtime.Composer
import buttons.DialogButtonStyle
import com.dravavo.app.R
import scopes.DialogScope
import text.StringResources

class RetryDialogContent(val message: String, val activity: TripRefreshListActivity, val onDismiss: () -> Unit) : Function3<DialogScope, Composer, Int, Unit> {
    override fun invoke(obj: DialogScope, composer: Composer, i: Int) {
        AlertDialog(
            null, AlertDialogContent(
                StringResources.format(R.string.changelogs_refresh_trip_failed_title_kmi, arrayOf<Any>(this.message), composer), null,
                StringResources.get(R.string.cancel_action_cta_text_kmi, composer), DismissAction(this.activity, this.onDismiss),
                DialogButtonStyle.Secondary, 50
            ), composer, 0, 1
        )
    }
}
