/*
 * Represents an unsigned 64-bit integer by reinterpreting the bits of a signed Long, kept as an
 * inline value class around that Long. Addition, subtraction, multiplication, bitwise operations
 * and left shifts reuse the signed Long operators, because two's-complement bits equal unsigned
 * results modulo 2^64. Only division, remainder, comparison, right shift and conversions need
 * unsigned handling. Narrower operands are zero-extended by masking before use, and every result
 * wraps rather than failing on overflow.
 */
package unnamed

@JvmInline
@hq5(version = "1.5")
public value class ULong @sL2 @PublishedApi internal constructor(@PublishedApi internal val data: Long) : Comparable<ULong> {

    /**
     * The constants are raw Long bit patterns: MAX_VALUE is -1L, all 64 bits set, which reads
     * unsigned as 2^64-1.
     */
    public companion object {
        public const val ZERO: Long = 0L
        public const val MAX_VALUE: Long = -1L
        public const val SIZE_BYTES: Int = 8
        public const val SIZE_BITS: Int = 64
    }

    /**
     * Wraps, so incrementing the MAX_VALUE bits (-1L) gives 0.
     */
    @lF2
    public operator fun inc(): ULong {
        return ULong(data + 1L)
    }

    /**
     * Adding -1L wraps below zero, so decrementing 0 gives the all-ones pattern, the largest
     * unsigned value.
     */
    @lF2
    public operator fun dec(): ULong {
        return ULong(data + -1L)
    }

    @lF2
    public operator fun rangeTo(other: ULong): ep6 {
        return ep6(this.data, other.data)
    }

    @EG6(markerClass = [SH1::class])
    @hq5(version = "1.9")
    @lF2
    public operator fun rangeUntil(other: ULong): ep6 {
        return vp6.X(this.data, other.data)
    }

    @lF2
    public operator fun plus(other: ULong): ULong {
        return ULong(data + other.data)
    }

    /**
     * Masking with 0xFFFFFFFFL zero-extends the Int so its bits are read unsigned: -1 adds
     * 4294967295, not -1.
     */
    @lF2
    public operator fun plus(other: Int): ULong {
        return ULong(data + (other.toLong() and 0xFFFFFFFFL))
    }

    @lF2
    public operator fun plus(other: Byte): ULong {
        return ULong(data + (other.toLong() and 0xFFL))
    }

    @lF2
    public operator fun plus(other: Short): ULong {
        return ULong(data + (other.toLong() and 0xFFFFL))
    }

    /**
     * Wraps, so 0 minus 1 gives all bits set.
     */
    @lF2
    public operator fun minus(other: ULong): ULong {
        return ULong(data - other.data)
    }

    @lF2
    public operator fun minus(other: Int): ULong {
        return ULong(data - (other.toLong() and 0xFFFFFFFFL))
    }

    @lF2
    public operator fun minus(other: Byte): ULong {
        return ULong(data - (other.toLong() and 0xFFL))
    }

    @lF2
    public operator fun minus(other: Short): ULong {
        return ULong(data - (other.toLong() and 0xFFFFL))
    }

    /**
     * The low 64 bits of a product are the same for signed and unsigned operands, so plain Long
     * multiplication is correct and overflow wraps.
     */
    @lF2
    public operator fun times(other: ULong): ULong {
        return ULong(data * other.data)
    }

    @lF2
    public operator fun times(other: Int): ULong {
        return ULong(data * (other.toLong() and 0xFFFFFFFFL))
    }

    @lF2
    public operator fun times(other: Byte): ULong {
        return ULong(data * (other.toLong() and 0xFFL))
    }

    @lF2
    public operator fun times(other: Short): ULong {
        return ULong(data * (other.toLong() and 0xFFFFL))
    }

    @lF2
    public operator fun div(other: ULong): ULong {
        return Wu6.o(this.data, other.data).let(::ULong)
    }

    /**
     * divideUnsigned reads both operands as unsigned, so -1L divided by 2 gives 2^63-1 rather than
     * 0; a zero divisor throws ArithmeticException.
     */
    @lF2
    public operator fun div(other: Int): ULong {
        return java.lang.Long.divideUnsigned(data, other.toLong() and 0xFFFFFFFFL).let(::ULong)
    }

    @lF2
    public operator fun div(other: Byte): ULong {
        return java.lang.Long.divideUnsigned(data, other.toLong() and 0xFFL).let(::ULong)
    }

    @lF2
    public operator fun div(other: Short): ULong {
        return java.lang.Long.divideUnsigned(data, other.toLong() and 0xFFFFL).let(::ULong)
    }

    /**
     * With no negative values, floor division and truncating division agree, so this makes the
     * same unsigned call as div.
     */
    @lF2
    public fun floorDiv(other: ULong): ULong {
        return java.lang.Long.divideUnsigned(data, other.data).let(::ULong)
    }

    @lF2
    public fun floorDiv(other: Int): ULong {
        return java.lang.Long.divideUnsigned(data, other.toLong() and 0xFFFFFFFFL).let(::ULong)
    }

    @lF2
    public fun floorDiv(other: Byte): ULong {
        return java.lang.Long.divideUnsigned(data, other.toLong() and 0xFFL).let(::ULong)
    }

    @lF2
    public fun floorDiv(other: Short): ULong {
        return java.lang.Long.divideUnsigned(data, other.toLong() and 0xFFFFL).let(::ULong)
    }

    @lF2
    public operator fun rem(other: ULong): ULong {
        return Wu6.p(this.data, other.data).let(::ULong)
    }

    @lF2
    public operator fun rem(other: Int): ULong {
        return java.lang.Long.remainderUnsigned(data, other.toLong() and 0xFFFFFFFFL).let(::ULong)
    }

    @lF2
    public operator fun rem(other: Byte): ULong {
        return java.lang.Long.remainderUnsigned(data, other.toLong() and 0xFFL).let(::ULong)
    }

    @lF2
    public operator fun rem(other: Short): ULong {
        return java.lang.Long.remainderUnsigned(data, other.toLong() and 0xFFFFL).let(::ULong)
    }

    @lF2
    public fun mod(other: ULong): ULong {
        return java.lang.Long.remainderUnsigned(data, other.data).let(::ULong)
    }

    /**
     * The remainder is below the zero-extended divisor, which fits in 32 bits, so toInt keeps all
     * of its bits; read the result as unsigned.
     */
    @lF2
    public fun mod(other: Int): Int {
        return java.lang.Long.remainderUnsigned(data, other.toLong() and 0xFFFFFFFFL).toInt()
    }

    @lF2
    public fun mod(other: Byte): Byte {
        return java.lang.Long.remainderUnsigned(data, other.toLong() and 0xFFL).toByte()
    }

    @lF2
    public fun mod(other: Short): Short {
        return java.lang.Long.remainderUnsigned(data, other.toLong() and 0xFFFFL).toShort()
    }

    /**
     * Bitwise operations depend only on the bits, so the signed Long operators give the unsigned
     * result.
     */
    @lF2
    public infix fun and(other: ULong): ULong {
        return ULong(this.data and other.data)
    }

    @lF2
    public infix fun or(other: ULong): ULong {
        return ULong(this.data or other.data)
    }

    @lF2
    public infix fun xor(other: ULong): ULong {
        return ULong(this.data xor other.data)
    }

    @lF2
    public fun inv(): ULong {
        return ULong(data.inv())
    }

    /**
     * A Long shift uses only the low six bits of bitCount, so shl(64) returns the value unchanged.
     */
    @lF2
    public infix fun shl(bitCount: Int): ULong {
        return ULong(this.data shl bitCount)
    }

    /**
     * ushr fills with zeros and treats the top bit as magnitude, so MAX_VALUE shr 1 gives 2^63-1,
     * not -1.
     */
    @lF2
    public infix fun shr(bitCount: Int): ULong {
        return ULong(this.data ushr bitCount)
    }

    @lF2
    public override operator fun compareTo(other: ULong): Int {
        return Wu6.n(this.data, other.data)
    }

    /**
     * compareUnsigned orders the raw bits as unsigned, so -1L ranks above any zero-extended Int.
     */
    @lF2
    public operator fun compareTo(other: Int): Int {
        return java.lang.Long.compareUnsigned(this.data, other.toLong() and 0xFFFFFFFFL)
    }

    @lF2
    public operator fun compareTo(other: Byte): Int {
        return java.lang.Long.compareUnsigned(this.data, other.toLong() and 0xFFL)
    }

    @lF2
    public operator fun compareTo(other: Short): Int {
        return java.lang.Long.compareUnsigned(this.data, other.toLong() and 0xFFFFL)
    }

    /**
     * Keeps only the low 8 bits; for example, 256 gives 0.
     */
    @lF2
    public fun toByte(): Byte {
        return data.toByte()
    }

    @lF2
    public fun toShort(): Short {
        return data.toShort()
    }

    @lF2
    public fun toInt(): Int {
        return data.toInt()
    }

    /**
     * Returns the raw bits, so values at or above 2^63 come out negative.
     */
    @lF2
    public fun toLong(): Long {
        return data
    }

    @lF2
    public fun toUByte(): UByte {
        return data.toUByte()
    }

    @lF2
    public fun toUShort(): UShort {
        return data.toUShort()
    }

    @lF2
    public fun toUInt(): UInt {
        return data.toUInt()
    }

    @lF2
    public fun toULong(): ULong {
        return this
    }

    @lF2
    public fun toFloat(): Float {
        return Wu6.q(data).toFloat()
    }

    @lF2
    public fun toDouble(): Double {
        return Wu6.q(data)
    }

    public override fun toString(): String {
        return Wu6.t(data, 10)
    }
}
