/*
 * Wraps an Int mode in an inline value class, with named constants for 0, 1 and 2.
 */
package unnamed

import strings.crypto.StringDecoder

@JvmInline
value class DisplayMode(val mode: Int) {
    /**
     * Matches on the wrapped Int, so any other value gets the fourth label.
     */
    override fun toString(): String = when (this) {
        closed -> StringDecoder.decode("PVCkPa")
        open -> StringDecoder.decode("PVCkPm")
        expanded -> StringDecoder.decode("PVCkPi")
        else -> StringDecoder.decode("PVCkPZ")
    }

    companion object {
        val closed: DisplayMode = DisplayMode(0)
        val open: DisplayMode = DisplayMode(1)
        val expanded: DisplayMode = DisplayMode(2)
    }
}
