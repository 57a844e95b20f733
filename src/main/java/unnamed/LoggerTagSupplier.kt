/*
 * Returns a string decoded from a fixed value on each call.
 */
package unnamed

import crypto.strings.StringDecoder

object LoggerTagSupplier : () -> String {
    override fun invoke(): String {
        return StringDecoder.decode("PVCxcK")
    }
}
