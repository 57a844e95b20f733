/*
 * Decides whether login form input may be submitted. Both email checks go through EmailUtils.
 * Int.isSubmitAction lets an editor's action id call the first rule directly.
 */
package unnamed

import android.view.inputmethod.EditorInfo

/**
 * Rules of the login forms' inputs.
 */
object InputUtils {
    /** The keyboard's done or go key on a field that holds text. */
    @JvmStatic
    fun isSubmitAction(actionId: Int, text: CharSequence?): Boolean =
        (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) && !text.isNullOrEmpty()

    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean = EmailUtils.isValidEmail(text)

    /** An email that can be sent as it is, once the spaces around it are dropped. */
    @JvmStatic
    fun isSubmittable(text: CharSequence?): Boolean = EmailUtils.isValidEmail(text?.trim())
}

/**
 * For example, IME_ACTION_GO with "a" gives true, while IME_ACTION_NEXT, or empty text, gives
 * false.
 */
fun Int.isSubmitAction(text: CharSequence?): Boolean = InputUtils.isSubmitAction(this, text)
