/*
 * Holds one label string, decoded once at object initialization.
 */
package unnamed

import crypto.strings.StringDecoder

object Constants2 {
    @JvmField
    val label = StringDecoder.decode("PVCetw")
}
