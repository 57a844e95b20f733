/*
 * Singleton that holds a decoded label string and a plain Any used as a lock, both visible to Java
 * as static members.
 */
package unnamed

import protection.strings.StringDecoder

public object SentinelHolder3 {
    @JvmField
    val label = StringDecoder.decode("PVCHaU")

    @JvmStatic
    val lock = Any()
}
