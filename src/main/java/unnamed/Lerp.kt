/*
 * Passes linear interpolation from start to stop by fraction to MathUtils.lerp.
 */
package unnamed

@ExperimentalHover
fun lerp(start: Float, stop: Float, fraction: Float) =
    MathUtils.lerp(start, stop, fraction)
