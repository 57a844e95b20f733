/*
 * Shared motion easings: three cubic curves and Linear, which returns its input unchanged, plus
 * Epsilon.
 */
package unnamed

const val Epsilon: Float = 1.1920929e-07f
val Standard: Easing = CubicEasing(0.40f, 0.00f, 0.20f, 1.00f)
val Decelerate: Easing = CubicEasing(0.00f, 0.00f, 0.20f, 1.00f)
val Accelerate: Easing = CubicEasing(0.40f, 0.00f, 1.00f, 1.00f)
val Linear: Easing = Easing { value -> value }
