/*
 * Wraps an Int as an inline mode tag with three named values, and toString decodes one label per
 * value plus a fallback for any other.
 */
package unnamed

import obfuscation.strings.StringDecoder
import kotlin.jvm.JvmInline

@JvmInline
value class ChoiceMode(private val value: Int) {
    companion object {
        val FirstMode = ChoiceMode(1)
        val SecondMode = ChoiceMode(2)
        /**
         * Int.MIN_VALUE marks the unset case, apart from the two mode codes.
         */
        val UnsetMode = ChoiceMode(Int.MIN_VALUE)
    }

    override fun toString() = when (value) {
        1 -> StringDecoder.decode("PVCB9L")
        2 -> StringDecoder.decode("PVCB9W")
        Int.MIN_VALUE -> StringDecoder.decode("PVCB9Q")
        else -> StringDecoder.decode("PVCB9z")
    }
}
