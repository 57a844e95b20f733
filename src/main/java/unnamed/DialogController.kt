/*
 * Holds the kinds of confirmation and the callback that passes a confirmed button, with its
 * arguments Bundle, to the fragment.
 */
package unnamed

import android.os.Bundle

/** The confirmations that a fragment asks for (BaseFragment.showConfirmationDialog). */
object DialogController {
    /** What a confirmation is about. */
    enum class Button { OUT_OF_POLICY }

    /** A fragment told of its confirmed dialogs. */
    interface Callback {
        fun onDialogAction(button: Button, args: Bundle)

        fun handleDialogAction(button: Button, args: Bundle)
    }
}
