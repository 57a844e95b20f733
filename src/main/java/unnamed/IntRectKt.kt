package unnamed

/**
 * Creates an [IntRect] from packed top left and bottom right coordinates, each holding
 * x in the upper 32 bits and y in the lower 32 bits.
 */
@ExperimentalHover
fun fTopLeftBottomRight(topLeft: Long, bottomRight: Long): IntRect = IntRect(
    (topLeft shr 32).toInt(),
    (topLeft and 0xffffffffL).toInt(),
    (bottomRight shr 32).toInt(),
    (bottomRight and 0xffffffffL).toInt()
)

/**
 * Creates an [IntRect] instance from the given packed top left (offset) coordinate and packed
 * size
 */
@ExperimentalHover
fun fOffsetAndSize(offset: Long, size: Long): IntRect {
    // x sits in the upper 32 bits: packed 0x0000000A_00000014 gives left 10, top 20.
    val left = (offset shr 32).toInt()
    // toInt keeps the sign of the lower half: 0xFFFFFFFF becomes -1.
    val top = (offset and 0xffffffffL).toInt()
    // size packs width high and height low, added to the origin; the Int sums wrap on overflow.
    return IntRect(left, top, left + (size shr 32).toInt(), top + (size and 0xffffffffL).toInt())
}

/**
 * Create an [IntRect] instance with a packed center coordinate and given radius
 */
@ExperimentalHover
fun fCenterRadius(center: Long, radius: Int): IntRect {
    // The radius extends equally each way: center (10, 20) with radius 5 gives 5, 15, 15, 25.
    val left = (center shr 32).toInt()
    val top = (center and 0xffffffffL).toInt()
    return IntRect(left - radius, top - radius, left + radius, top + radius)
}

/**
 * Interpolates each edge between [start] and [stop] [IntRect] values by [fraction].
 */
@ExperimentalHover
fun lerp(start: IntRect, stop: IntRect, fraction: Float) = IntRect(
    lerpInt(start.left, stop.left, fraction),
    lerpInt(start.top, stop.top, fraction),
    lerpInt(start.right, stop.right, fraction),
    lerpInt(start.bottom, stop.bottom, fraction)
)

/**
 * Convert the float based [Rect] to an [IntRect] instance.
 * The resulting [IntRect] will calculate the rounded integer coordinates for
 * this [Rect]
 */
@ExperimentalHover
fun Rect.roundToIntRect(): IntRect = IntRect(
    Math.round(left),
    Math.round(top),
    Math.round(right),
    Math.round(bottom)
)

/**
 * Convert the integer based [IntRect] to a float based [Rect]
 */
@ExperimentalHover
fun IntRect.toRect(): Rect = Rect(
    left.toFloat(),
    top.toFloat(),
    right.toFloat(),
    bottom.toFloat()
)
