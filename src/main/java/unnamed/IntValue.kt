/*
 * Wraps an Int as a value class and tests its three lowest bits one by one; for example, 6 makes
 * hasBit4 and hasBit2 true.
 */
package unnamed

@JvmInline
value class IntValue(val value: Int) {
    fun hasBit4(): Boolean {
        return value and 4 != 0
    }

    fun hasBit2(): Boolean {
        return value and 2 != 0
    }

    fun hasBit1(): Boolean {
        return value and 1 != 0
    }
}
