/*
 * Implements a Formatter whose format always returns null. All instances are equal and share the
 * hash code 0.
 */
package unnamed

/**
 * Formatter that never produces any text.
 */
internal class NullFormatter() : Formatter {

    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()

    override fun format(target: Any): String? = null

    override fun equals(other: Any?): Boolean {
        return other is NullFormatter
    }

    override fun hashCode(): Int {
        return 0
    }
}
