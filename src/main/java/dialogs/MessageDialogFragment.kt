/*
 * newInstance packs every setting into the arguments Bundle, which Android keeps across the
 * fragment's recreation, and onCreateDialog rebuilds the AlertDialog from it each time. The
 * positive button reports to the parent fragment, so the dialog must be shown through a fragment's
 * child fragment manager for its action to arrive.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with a confirming and an optional other button. The confirming button tells the
 * fragment that showed it (its parent, a DialogActionListener) of the dialog's action, with the
 * extras it was given.
 */
class MessageDialogFragment : DialogFragment() {

    /** What a dialog is for; a room's policy warning is the third. */
    enum class DialogAction { ERROR, NOTICE, POLICY_WARNING }

    /**
     * Both methods default to doing nothing, so a listener overrides only the ones it needs.
     */
    interface DialogActionListener {
        fun onDialogAction(action: DialogAction, args: Bundle?) {}

        fun trackDialogAction(action: DialogAction) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The ordinal stored by newInstance indexes values(). Arguments without ACTION read 0,
        // which is ERROR.
        val action = DialogAction.values()[args.getInt(ACTION)]
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(MESSAGE))
            .setPositiveButton(args.getString(POSITIVE)) { _, _ ->
                (parentFragment as? DialogActionListener)?.let {
                    it.trackDialogAction(action)
                    it.onDialogAction(action, args.getBundle(EXTRAS))
                }
            }
        // A null negative label adds no second button. A non-null label adds one whose null
        // listener only dismisses the dialog.
        args.getString(NEGATIVE)?.let { builder.setNegativeButton(it, null) }
        return builder.create()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val POSITIVE = "positive"
        private const val NEGATIVE = "negative"
        private const val ACTION = "action"
        private const val EXTRAS = "extras"

        @JvmStatic
        fun newInstance(title: String?, message: String?, positive: String, negative: String?,
                        action: DialogAction, extras: Bundle?): MessageDialogFragment =
            MessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(POSITIVE, positive)
                    putString(NEGATIVE, negative)
                    putInt(ACTION, action.ordinal)
                    putBundle(EXTRAS, extras)
                }
            }
    }
}
