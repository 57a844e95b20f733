/*
 * Eight helpers that differ only in how they box: Boolean and Byte go through valueOf, and the
 * other six call the wrapper constructor.
 */
package unnamed

// Boxes primitives into their java.lang wrapper objects.

@SinceKotlin("1.3")
@PublishedApi
internal fun boxBoolean(primitive: Boolean): java.lang.Boolean =
  java.lang.Boolean.valueOf(primitive) as java.lang.Boolean

/**
 * This is a constructor call, so each call returns a new Character even for equal values; compare
 * results with equals, not ===.
 */
@SinceKotlin("1.3")
@PublishedApi
internal fun boxChar(primitive: Char): java.lang.Character = java.lang.Character(primitive)

/**
 * Byte.valueOf returns cached instances, so equal bytes give the same object.
 */
@SinceKotlin("1.3")
@PublishedApi
internal fun boxByte(primitive: Byte): java.lang.Byte = java.lang.Byte.valueOf(primitive) as java.lang.Byte

@SinceKotlin("1.3")
@PublishedApi
internal fun boxShort(primitive: Short): java.lang.Short = java.lang.Short(primitive)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxInt(primitive: Int): java.lang.Integer = java.lang.Integer(primitive)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxLong(primitive: Long): java.lang.Long = java.lang.Long(primitive)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxFloat(primitive: Float): java.lang.Float = java.lang.Float(primitive)

@SinceKotlin("1.3")
@PublishedApi
internal fun boxDouble(primitive: Double): java.lang.Double = java.lang.Double(primitive)
