/*
 * Wraps an Int as an ordering result, with three named constants: -1 for less, 0 for equal and 1
 * for greater.
 */
package unnamed

import crypto.StringDecoder

/** An integer value denoting ordering. */
@JvmInline
value class Ordering2(private val value: Int) {
    companion object {
        val LESS = Ordering2(-1)
        val EQUAL = Ordering2(0)
        val GREATER = Ordering2(1)
    }

    override fun toString(): String {
        return StringDecoder.decode("PVCnME") + value + ')'
    }
}
