/*
 * Defines a shared cubic Bézier easing curve for internal animations.
 */
package unnamed

internal val defaultEasing: androidx.compose.animation.core.Easing = androidx.compose.animation.core.CubicBezierEasing(0.1f, 0.1f, 0f, 1f)
