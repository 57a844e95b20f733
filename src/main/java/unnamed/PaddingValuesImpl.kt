/*
 * Holds four fixed padding amounts and maps start and end onto left and right according to the
 * layout direction.
 */
package unnamed

import crypto.strings.StringDecoder

@Immutable
class PaddingValuesImpl(
    @Stable val start: Float = 0f,
    @Stable val top: Float = 0f,
    @Stable val end: Float = 0f,
    @Stable val bottom: Float = 0f
) : Padding {

    /**
     * All four values must be zero or more; a NaN fails too, since every comparison with NaN is
     * false, and the constructor then throws.
     */
    init {
        if (!((start >= 0f) and (top >= 0f) and (end >= 0f) and (bottom >= 0f))) {
            throwIllegalArgumentException(StringDecoder.decode("PVCVmL"))
        }
    }

    /**
     * Start is the left side in left-to-right layouts and the right side otherwise; with start 4
     * and end 8, left is 4 in LeftToRight and 8 in any other direction.
     */
    override fun calculateLeft(layoutDirection: Direction): Float {
        return if (layoutDirection == Direction.LeftToRight) start else end
    }

    override fun calculateRight(layoutDirection: Direction): Float {
        return if (layoutDirection == Direction.LeftToRight) end else start
    }

    override fun calculateTop(): Float {
        return top
    }

    override fun calculateBottom(): Float {
        return bottom
    }

    /**
     * Equality is checked side by side with floatEquals, and only against other PaddingValuesImpl
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaddingValuesImpl) return false
        return floatEquals(start, other.start) &&
                floatEquals(top, other.top) &&
                floatEquals(end, other.end) &&
                floatEquals(bottom, other.bottom)
    }

    /**
     * Combines the four sides in declaration order with the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode("PVCVmW"))
        appendDp(start, builder, StringDecoder.decode("PVCVmQ"))
        appendDp(top, builder, StringDecoder.decode("PVCVmz"))
        appendDp(end, builder, StringDecoder.decode("PVCVmq"))
        // bottom is written directly rather than through appendDp, and the closing parenthesis
        // ends the text.
        return builder.append(dpToString(bottom)).append(')').toString()
    }
}
