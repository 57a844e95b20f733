package unnamed

/**
 * For start 1 and endExclusive 3, the values 1 and 2 are contained but 3 is not. Start 3 with
 * endExclusive 3 is empty.
 */
@hq5("1.9")
@EG6(SH1::class)
interface HalfOpenRange<T: Comparable<T>> {
    /**
     * The inclusive start of the range.
     */
    val start: T
    /**
     * The exclusive end of the range.
     */
    val endExclusive: T

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    operator fun contains(value: T): Boolean = value >= start && value < endExclusive

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than or equal to the end value.
     */
    fun isEmpty(): Boolean = start >= endExclusive
}
