package unnamed

import strings.crypto.StringDecoder

/**
 * A range of values of type [UInt] within a closed range `[start..endInclusive]` from [start] value to [endInclusive] value.
 *
 * If the value of [start] is greater than the value of [endInclusive], the range is empty.
 *
 * @param start the start value of the range, inclusive.
 * @param endInclusive the end value of the range, inclusive.
 */
@SinceKotlin("1.5")
public class UIntRange(start: UInt, endInclusive: UInt) : UIntProgression(start, endInclusive, 1), ClosedRange<UInt>, OpenEndRange<UInt> {
    /** The start value of the range (inclusive). */
    override val start: UInt get() = first

    /** The end value of the range (inclusive). */
    override val endInclusive: UInt get() = last

    /**
     * The end value of the range (exclusive).
     *
     * Throws an [IllegalStateException] when the range includes [UInt.MAX_VALUE].
     */
    @Deprecated("Can throw an exception when it's impossible to represent the value with UInt type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    @SinceKotlin("1.9")
    @WasExperimental(ExperimentalStdlibApi::class)
    override val endExclusive: UInt
        get() {
            // Without this check, last + 1u would wrap to 0u at UInt.MAX_VALUE and return a wrong
            // end.
            if (last == UInt.MAX_VALUE) throw IllegalStateException(StringDecoder.decode("PVCk6S"))
            return last + 1u
        }

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    public override fun contains(value: UInt): Boolean = first <= value && value <= last

    /**
     * Checks whether the range is empty.
     */
    public override fun isEmpty(): Boolean = first > last

    /**
     * Two empty ranges are equal whatever their bounds, so 5u..1u equals EMPTY.
     */
    public override fun equals(other: Any?): Boolean =
        other is UIntRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which keeps hashCode consistent with equals.
     */
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    public override fun toString(): String = first.toString() + StringDecoder.decode("PVCk6n") + last.toString()

    /**
     * EMPTY is MAX_VALUE..MIN_VALUE, so first > last and it contains no value.
     */
    public companion object {
        /** An empty range of values of type UInt. */
        public val EMPTY: UIntRange = UIntRange(UInt.MAX_VALUE, UInt.MIN_VALUE)
    }

}
