/*
 * Supplies fallback texts through xDj3n4. Because it is a () -> String, it serves as require's
 * default message.
 */
package unnamed

import pO6qW1.n2Q3F1.xDj3n4

internal object DefaultMessage : () -> String {
    override fun invoke(): String {
        return xDj3n4.tt2kM4("PVCURV")
    }

    fun defaultMessage(): String {
        return xDj3n4.tt2kM4("PVCURP")
    }
}
