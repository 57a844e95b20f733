/*
 * A static entry point to Toast.makeText with LENGTH_SHORT that Java can call.
 */
package ui

import android.content.Context
import android.widget.Toast

/** Shows a short toast with the message. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
