/*
 * Holds a shared default instance built with the default index, plus three string constants
 * decoded once through StringDecoder when the companion object initializes.
 */
package unnamed

import crypto.strings.StringDecoder

// The index is accepted but not kept
class DefaultInstanceHolder(index: Int = 0) {
    companion object {
        @JvmField
        val PLACEHOLDER_B = StringDecoder.decode("PVCxOW")
        @JvmField
        val PLACEHOLDER_C = StringDecoder.decode("PVCxOQ")
        @JvmField
        val PLACEHOLDER_D = StringDecoder.decode("PVCxOz")

        @JvmField
        val DEFAULT_INSTANCE = DefaultInstanceHolder()
    }
}
