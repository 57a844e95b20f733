package unnamed

import kotlin.toUInt as toUIntBits

/**
 * Converts this [Byte] value to [UInt] in the range `0u..UInt.MAX_VALUE`.
 */
@SinceKotlin("1.5")
@ApiMarker5
public fun Byte.toUInt(): UInt = toInt().toUInt()

/**
 * Converts this [Short] value to [UInt] in the range `0u..UInt.MAX_VALUE`.
 */
@SinceKotlin("1.5")
@ApiMarker5
public fun Short.toUInt(): UInt = toInt().toUInt()

/**
 * Converts this [Int] value to [UInt] in the range `0u..UInt.MAX_VALUE`.
 */
@SinceKotlin("1.5")
@ApiMarker5
public fun Int.toUInt(): UInt = toUIntBits()

/**
 * Converts this [Long] value to [UInt] in the range `0u..UInt.MAX_VALUE`.
 */
@SinceKotlin("1.5")
@ApiMarker5
public fun Long.toUInt(): UInt = toInt().toUInt()

/**
 * Converts this [Float] value to [UInt] in the range `0u..UInt.MAX_VALUE`.
 */
@SinceKotlin("1.5")
@ApiMarker5
public fun Float.toUInt(): UInt = UnsignedMath.doubleToUInt(this.toDouble())

/**
 * Converts this [Double] value to [UInt] in the range `0u..UInt.MAX_VALUE`.
 */
@SinceKotlin("1.5")
@ApiMarker5
public fun Double.toUInt(): UInt = UnsignedMath.doubleToUInt(this)
