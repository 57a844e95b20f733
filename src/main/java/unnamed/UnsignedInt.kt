/*
 * Wraps a raw 32-bit Int and treats its bits as an unsigned value from 0 to 4294967295. Each
 * operation reads data through toUInt, which keeps the bits unchanged, and then does the
 * arithmetic, comparison or shift in unsigned terms. With a UInt or ULong operand the result stays
 * UInt or ULong. With a byte or short operand, and for inc and dec, the result is handed back as
 * raw Int bits.
 */
package unnamed

/**
 * Unsigned 32-bit integer held in an [Int].
 */
@JvmInline
@SinceKotlin("1.5")
value class UnsignedInt(val data: Int) : Comparable<UnsignedInt> {

    /**
     * Flips all 32 bits, so data 0 gives -1, whose bits read unsigned are 4294967295.
     */
    inline fun inv(): Int = data.inv()

    inline operator fun minus(other: UByte): Int {
        // Subtraction wraps modulo 2^32: data 0 minus 1 gives 4294967295, returned as Int -1.
        return (data.toUInt() - other.toUInt()).toInt()
    }

    inline operator fun minus(other: ULong): ULong {
        // Widening to ULong first means the subtraction wraps in 64 bits instead: 5 minus 10uL
        // gives 2^64 - 5.
        return data.toUInt().toULong() - other
    }

    inline operator fun minus(other: UInt): UInt {
        return data.toUInt() - other
    }

    inline operator fun minus(other: UShort): Int {
        return (data.toUInt() - other.toUInt()).toInt()
    }

    /**
     * A zero divisor throws ArithmeticException here, as it does in every rem, div and floorDiv.
     */
    inline operator fun rem(other: UByte): UInt {
        return data.toUInt() % other.toUInt()
    }

    inline operator fun rem(other: ULong): ULong {
        return data.toUInt().toULong() % other
    }

    inline operator fun rem(other: UInt): UInt {
        return data.toUInt() % other
    }

    inline operator fun rem(other: UShort): UInt {
        return data.toUInt() % other.toUInt()
    }

    /**
     * Bitwise or gives the same bits whether the operands are read as signed or unsigned.
     */
    inline infix fun or(other: Int): Int {
        return (data.toUInt() or other.toUInt()).toInt()
    }

    inline operator fun plus(other: UByte): Int {
        return (data.toUInt() + other.toUInt()).toInt()
    }

    inline operator fun plus(other: ULong): ULong {
        return data.toUInt().toULong() + other
    }

    inline operator fun plus(other: UInt): UInt {
        return data.toUInt() + other
    }

    inline operator fun plus(other: UShort): Int {
        return (data.toUInt() + other.toUInt()).toInt()
    }

    /**
     * Includes both ends, and the range is empty when other is below this value.
     */
    inline operator fun rangeTo(other: UInt): UIntRange = UIntRange(data.toUInt(), other)

    /**
     * Leaves out other, so rangeUntil 0u is always empty.
     */
    @SinceKotlin("1.9")
    inline infix fun rangeUntil(other: UInt): UIntRange = data.toUInt() until other

    // The argument is read as an unsigned byte; the remainder is narrowed back to a byte.
    inline infix fun rem(other: Byte): Byte = data.toUInt().rem(other.toUByte().toUInt()).toByte()

    // The argument is read as an unsigned long.
    inline infix fun rem(other: Long): Long = data.toUInt().toULong().rem(other.toULong()).toLong()

    // The argument is read as an unsigned short; the remainder is narrowed back to a short.
    inline infix fun rem(other: Short): Short = (data.toUInt() % other.toUShort().toUInt()).toShort()

    /**
     * The argument is read as unsigned as well: rem(-1) divides by 4294967295, so data -2
     * (4294967294) comes back unchanged.
     */
    inline infix fun rem(other: Int): Int {
        return (data.toUInt() % other.toUInt()).toInt()
    }

    /**
     * Works on the raw bits, where the sign makes no difference; xor below works the same way.
     */
    inline infix fun and(other: Int): Int = data and other

    /**
     * Returns a negative, zero or positive number by unsigned order.
     */
    inline infix fun compareTo(other: UByte): Int = compareTo(other.toUInt())

    /**
     * Kotlin uses only the low 5 bits of bitCount, so shl 32 leaves the value unchanged.
     */
    inline infix fun shl(bitCount: Int): Int = (data.toUInt() shl bitCount).toInt()

    inline infix fun compareTo(other: ULong): Int = data.toUInt().toULong().compareTo(other)

    /**
     * A UInt shr fills from the left with zeros: data -1 ushr 28 gives 15.
     */
    inline infix fun ushr(bitCount: Int): Int = (data.toUInt() shr bitCount).toInt()

    inline infix fun compareTo(other: UShort): Int = compareTo(other.toUInt())

    /**
     * Multiplication wraps modulo 2^32.
     */
    inline operator fun times(other: UByte): Int {
        return (data.toUInt() * other.toUInt()).toInt()
    }

    inline operator fun times(other: ULong): ULong {
        return data.toUInt().toULong() * other
    }

    inline operator fun times(other: UInt): UInt {
        return data.toUInt() * other
    }

    inline operator fun times(other: UShort): Int {
        return (data.toUInt() * other.toUInt()).toInt()
    }

    /**
     * Decrementing 0 wraps to 4294967295, which is returned as -1.
     */
    inline fun dec(): Int {
        return data.toUInt().dec().toInt()
    }

    /**
     * Keeps the low 8 bits, so 0x1FF gives 255.
     */
    inline fun toUByte(): UByte = data.toUByte()

    /**
     * Data -1 gives 4294967295.0, not -1.0.
     */
    inline fun toDouble(): Double = data.toUInt().toDouble()

    inline fun toUInt(): UInt = data.toUInt()

    /**
     * Float has a 24-bit significand, so large values are rounded.
     */
    inline fun toFloat(): Float = data.toUInt().toFloat()

    /**
     * Returns the raw bits, so any value above Int.MAX_VALUE comes out negative.
     */
    inline fun toInt(): Int = data

    inline fun toULong(): ULong = data.toUInt().toULong()

    inline fun toUShort(): UShort = data.toUShort()

    inline fun toByte(): Byte = data.toUInt().toByte()

    /**
     * Zero-extends, so data -1 gives 4294967295L.
     */
    inline fun toLong(): Long = data.toUInt().toLong()

    inline fun toShort(): Short = data.toShort()

    inline operator fun div(other: UByte): Int {
        return (data.toUInt() / other.toUInt()).toInt()
    }

    inline operator fun div(other: ULong): ULong {
        return data.toUInt().toULong() / other
    }

    inline operator fun div(other: UInt): UInt {
        return data.toUInt() / other
    }

    inline operator fun div(other: UShort): Int {
        return (data.toUInt() / other.toUInt()).toInt()
    }

    /**
     * Gives the same result as div, because an unsigned quotient is never negative.
     */
    inline infix fun floorDiv(other: UInt): UInt {
        return data.toUInt() / other
    }

    // The argument is read as an unsigned byte.
    inline infix fun div(other: Byte): Int = data.toUInt().div(other.toUByte().toUInt()).toInt()

    // The argument is read as an unsigned long.
    inline infix fun div(other: Long): Long = data.toUInt().toULong().div(other.toULong()).toLong()

    // The argument is read as an unsigned short.
    inline infix fun div(other: Short): Int = data.toUInt().div(other.toUShort().toUInt()).toInt()

    /**
     * Prints the unsigned decimal, so data -1 prints 4294967295.
     */
    override fun toString(): String = data.toUInt().toString()

    inline operator fun compareTo(other: UInt): Int = data.toUInt().compareTo(other)

    inline infix fun xor(other: Int): Int = data xor other

    /**
     * Incrementing 4294967295 wraps to 0.
     */
    inline fun inc(): Int {
        return data.toUInt().inc().toInt()
    }

    /**
     * Orders by unsigned value, so data -1 ranks above data 1, the reverse of Int order.
     */
    override operator fun compareTo(other: UnsignedInt): Int = data.toUInt().compareTo(other.data.toUInt())


    /**
     * These constants repeat UInt's limits: the range 0 to 4294967295, held in 4 bytes or 32 bits.
     */
    companion object {
        const val MIN_VALUE: UInt = UInt.MIN_VALUE

        const val MAX_VALUE: UInt = UInt.MAX_VALUE

        const val SIZE_BYTES: Int = UInt.SIZE_BYTES

        const val SIZE_BITS: Int = UInt.SIZE_BITS
    }
}
