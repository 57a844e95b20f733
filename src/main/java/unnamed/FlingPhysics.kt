/*
 * Estimates how far a fling travels from its starting velocity, using a spline deceleration model
 * scaled by screen density and the platform scroll friction; flingDistance simply delegates to
 * splineFlingDistance.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlin.math.absoluteValue
import kotlin.math.exp
import kotlin.math.ln

private val DECELERATION_RATE: kotlin.Double = (kotlin.math.ln(0.78) / kotlin.math.ln(0.9))

private val GRAVITY_EARTH: kotlin.Float = 9.80665f
private val INCHES_PER_METER: kotlin.Float = 39.37f
private val PPI: kotlin.Float = 160.0f
private val FRICTION: kotlin.Float = 0.84f
private val DECELERATION_OFFSET: kotlin.Double = (DECELERATION_RATE - 1.0)
private val INFLEXION: kotlin.Float = 0.35f
private val SCROLL_FRICTION: kotlin.Float = android.view.ViewConfiguration.getScrollFriction()

fun flingDistance(density: Density, velocity: Float): Float {
    return splineFlingDistance(density, velocity)
}

fun splineFlingDistance(density: Density, velocity: Float): Float {
    // Deceleration grows linearly with pixel density, so the same velocity yields fewer pixels of
    // travel on denser screens.
    val deceleration = SCROLL_FRICTION * (GRAVITY_EARTH * INCHES_PER_METER * density.density * PPI * FRICTION).toDouble()
    // Zero velocity makes this logarithm negative infinity, so the exponential and the returned
    // distance become zero.
    val x = ln((INFLEXION * velocity.absoluteValue).toDouble() / deceleration)
    // Distance is deceleration·exp(rate/(rate−1)·x), always non-negative whatever the sign of velocity.
    return (deceleration * exp((DECELERATION_RATE / DECELERATION_OFFSET) * x)).toFloat()
}
