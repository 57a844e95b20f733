package unnamed

import protection.crypto.StringDecoder

/**
 * Default implementation of [ColorFormatter].
 */
object ColorHexFormatter : ColorFormatter {

    /**
     * Converts ARGB [color] integer to hexadecimal string in RGBA format.
     *
     * @param color The ARGB color integer
     * @return Prefixed hex string of eight digits in RRGGBBAA order
     */
    override fun toRgbaHex(color: Int): String {

        // Moves alpha from the top byte to the bottom: 0x80FF0000 becomes 0xFF000080 after
        // masking.
        val c: Long = (color.toLong().shl(8)).or((color.toLong() and 0xff000000) shr 24)

        // Masking drops bits shifted past 32; padding keeps leading zero bytes, so 0x000000FF
        // stays eight digits.
        return StringDecoder.decode("PVCk1S") + toHex(c and 0xffffffffL).padStart(8, '0')
    }

    /**
     * Converts [color] and [alpha] to hexadecimal string in RGBA format.
     *
     * @param color The RGB color integer (alpha ignored)
     * @param alpha The alpha value to append
     * @return Prefixed hex string of eight digits in RRGGBBAA order
     */
    override fun toHexWithAlpha(color: Int, alpha: Int): String {
        // Any alpha above 0xFF spills into the blue byte, and the shift drops the input's alpha
        // byte.
        return StringDecoder.decode("PVCk1E") + toHex(color.toLong().shl(8).or(alpha.toLong()) and 0xffffffffL)
            .padStart(8, '0')
    }
}
