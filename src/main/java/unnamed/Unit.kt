/*
 * A singleton whose toString returns one decoded string.
 */
package unnamed

import protection.crypto.StringDecoder

object Unit {
    override fun toString(): String {
        return StringDecoder.decode("PVCErj")
    }
}
