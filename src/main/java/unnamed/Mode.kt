/*
 * Wraps an Int in an inline value class with five named constants, and toString gives each of them
 * its own label.
 */
package unnamed

import protection.crypto.StringDecoder

@JvmInline
value class Mode(val value: Int) {

    /**
     * Equality compares the wrapped Int, so any value outside 0 to 4, such as Mode(7), falls
     * through to the last label.
     */
    override fun toString(): String {
        if (this == ZERO) return StringDecoder.decode("PVCfek")
        if (this == ONE) return StringDecoder.decode("PVCfeH")
        if (this == TWO) return StringDecoder.decode("PVCfeT")
        if (this == THREE) return StringDecoder.decode("PVCfeR")
        if (this == FOUR) return StringDecoder.decode("PVCfe8")
        return StringDecoder.decode("PVCfee")
    }

    companion object {

        val ZERO = Mode(0)

        val ONE = Mode(1)

        val TWO = Mode(2)

        val THREE = Mode(3)

        val FOUR = Mode(4)

    }
}
