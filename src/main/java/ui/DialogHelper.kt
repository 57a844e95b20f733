/*
 * Builds and shows an AlertDialog. When a uri is given, the positive button opens it as an
 * ACTION_VIEW intent through IntentLauncher, which logs the failure instead of crashing when no
 * app can handle it.
 */
package ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** A message in a dialog; with a link, the positive button opens it. */
object DialogHelper {
    @JvmStatic
    fun showDialog(context: Context?, title: String, message: String?, btnPositive: String, btnNegative: String?, uri: String?) {
        // A null context shows no dialog.
        context ?: return
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(btnPositive) { _, _ -> uri?.let { IntentLauncher.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
            .setNegativeButton(btnNegative, null)
            .show()
    }
}
