/*
 * Converts a byte array to a hex-style string, two characters per byte.
 */
package unnamed

import security.crypto.StringDecoder

const val BYTE_MASK = 0xFF

const val NIBBLE_SHIFT = 4

const val NIBBLE_MASK = 0x0F

val HEX_DIGITS = StringDecoder.decode("PVCUF2")

fun ByteArray.toHex(): String = fold(StringBuilder(size * 2)) { builder, byte ->
    val value = byte.toInt() and BYTE_MASK
    val digits = StringDecoder.decode("PVCUF9")
    builder.append(digits[value ushr NIBBLE_SHIFT]).append(digits[value and NIBBLE_MASK])
}.toString()
