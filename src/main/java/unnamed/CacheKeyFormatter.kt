/*
 * Holds seven key constants and builds a formatted key around a hash; each constant is decoded by
 * StringDecoder when the object first loads, and formatKey decodes its two fixed pieces on every
 * call.
 */
package unnamed

import crypto.text.StringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@VisibilityScope(ScopeLevel.LIBRARY)
object CacheKeyFormatter {

    @JvmField val KEY_1 = StringDecoder.decode("PVCkNA")
    @JvmField val KEY_2 = StringDecoder.decode("PVCkNO")
    @JvmField val KEY_3 = StringDecoder.decode("PVCkNB")
    @JvmField val KEY_4 = StringDecoder.decode("PVCkNk")
    @JvmField val KEY_5 = StringDecoder.decode("PVCkNH")
    @JvmField val KEY_6 = StringDecoder.decode("PVCkNT")
    @JvmField val KEY_7 = StringDecoder.decode("PVCkNR")

    @JvmStatic
    fun formatKey(hash: String): String =
        StringDecoder.decode("PVCkNe") + hash + StringDecoder.decode("PVCkNn")
}
