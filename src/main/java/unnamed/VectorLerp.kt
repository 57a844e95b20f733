/*
 * Interpolates between two vectors by applying MathUtils.lerp to x and y separately.
 */
package unnamed

fun lerp(start: Vector2, stop: Vector2, fraction: Float): Vector2 {
    return Vector2(
        MathUtils.lerp(start.x, stop.x, fraction),
        MathUtils.lerp(start.y, stop.y, fraction)
    )
}
