/*
 * When built with showing false, show returns at once and nothing is displayed. Otherwise show
 * builds an AlertDialog with the message and an OK button wired to the callback, and keeps it so
 * dismiss can close it. dismiss does nothing harmful when no dialog is held and always clears the
 * reference.
 */
package dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * One message dialog of a screen. Made with showing off, show() keeps the message and its
 * callback without opening the dialog; dismiss() closes it when it is open.
 */
class DialogHelper(private val showing: Boolean) {
    private var dialog: AlertDialog? = null

    fun show(fragment: Fragment, message: String, callback: DialogInterface.OnClickListener) {
        if (!showing) return
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        dialog = AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, callback)
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
