/*
 * Adds Size helpers for rect conversion, interpolation and left-hand scalar multiplication, plus
 * functions on a Long carrying width in its high 32 bits and height in its low 32 bits.
 */
package unnamed

@Stable
public fun Size.toRect(): Rect = Rect(Offset.Zero, this)

@Stable
public fun lerp(start: Size, stop: Size, fraction: Float): Size {
    // Interpolates each dimension separately, so 10x4 to 20x8 at fraction 0.5 gives 15x6, then
    // wraps the packed Long.
    return Size(
        createSize(
            lerp(start.width, stop.width, fraction),
            lerp(start.height, stop.height, fraction)
        )
    )
}

@Stable
public inline operator fun Float.times(size: Size): Size = size * this

@Stable
public inline operator fun Int.times(size: Size): Size = size * this.toFloat()

@Stable
public inline operator fun Double.times(size: Size): Size =
    size * this.toFloat()

// Packs width into the high 32 bits and height into the low 32 bits
@Stable
public fun createSize(width: Float, height: Float): Long {
    val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
    val heightBits = java.lang.Float.floatToRawIntBits(height).toLong()
    // The mask clears the sign extension of negative height bits, which would otherwise overwrite
    // the width half.
    return (heightBits and 0xFFFFFFFFL) or (widthBits shl 32)
}

@Stable
public val Long.center: Long
    get() {
        // Unpacks both halves and halves each, so 100x40 becomes 50x20.
        val width = java.lang.Float.intBitsToFloat((this shr 32).toInt())
        val height = java.lang.Float.intBitsToFloat((this and 0xFFFFFFFFL).toInt())
        return createSize(width / 2f, height / 2f)
    }

@Stable
public inline val Long.isSpecified: Boolean get() = this != 0x7FC00000_7FC00000

@Stable
public inline val Long.isUnspecified: Boolean get() = this == 0x7FC00000_7FC00000

public inline fun Long.takeOrElse(block: () -> Size): Long =
    if (this != 0x7FC00000_7FC00000) this else block().packedValue
