/*
 * A null context counts as offline; otherwise the context's isConnected extension decides.
 */
package utils

import android.content.Context
import unnamed.isConnected

/** Whether the device has a network connection. */
object NetworkChecker {
    @JvmStatic
    fun isConnected(context: Context?): Boolean = context != null && context.isConnected()
}
