/*
 * Wraps an Int count as an inline value class, with shared constants for zero, four and five.
 */
package unnamed

import crypto.strings.StringDecoder

@JvmInline
value class Count(val value: Int) {

    override fun toString(): String {
        return "${StringDecoder.decode("PVCOwS")}$value)"
    }

    companion object {
        val COUNT_ZERO = Count(0)
        val COUNT_FOUR = Count(4)
        val COUNT_FIVE = Count(5)
    }
}
