/*
 * Holds an integer and an optional second integer. Its toString places both between decoded text
 * fragments, and a null inverse is appended as the text null.
 */
package unnamed

import crypto.StringDecoder

internal data class SizeSpec(
    val _intValue: Int,
    val inverse: Int? = null,
) {
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("PVCOgs"))
            .append(_intValue)
            .append(StringDecoder.decode("PVCOgo"))
            .append(inverse)
            .append(StringDecoder.decode("PVCOg5"))
            .toString()
}
