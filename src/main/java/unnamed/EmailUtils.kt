/*
 * Null fails; otherwise the whole text must match the platform's e-mail pattern.
 */
package unnamed

import android.util.Patterns

object EmailUtils {
    @JvmStatic
    fun isValidEmail(text: CharSequence?): Boolean = text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
