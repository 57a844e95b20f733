/*
 * Holds three key strings, each decoded by StringDecoder once when the object is initialized;
 * @JvmField exposes them as static fields.
 */
package unnamed

import guard.crypto.StringDecoder

object KeyConstants {
    @JvmField
    val navigationKey = StringDecoder.decode("PVCkZh")

    @JvmField
    val controlKey = StringDecoder.decode("PVCkKF")

    @JvmField
    val shiftKey = StringDecoder.decode("PVCkKV")
}
