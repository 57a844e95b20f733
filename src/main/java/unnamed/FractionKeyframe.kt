/*
 * Pairs a fraction with a value and the Easing used there.
 */
package unnamed

data class FractionKeyframe<T>(
    val fraction: Float,
    val value: T,
    val interpolator: Easing
)
