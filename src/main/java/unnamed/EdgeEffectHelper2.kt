/*
 * Wraps EdgeEffect calls so overscroll handling works both on API 31+ and on older platforms. On
 * 31+ it forwards to EdgeEffectHelper's distance-based pull and distance queries. Below that it
 * uses LegacyEdgeEffect and plain onPull, and treats distance as 0.
 */
package unnamed

import android.content.Context
import android.os.Build.VERSION
import android.widget.EdgeEffect

object EdgeEffectHelper2 {
  fun onPull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (VERSION.SDK_INT >= 31) {
      // Only on API 31+ can the result differ from deltaDistance. Older platforms always report
      // the full delta as consumed.
      return EdgeEffectHelper.onPullDistanceCompat(edgeEffect, deltaDistance, displacement)
    }
    edgeEffect.onPull(deltaDistance, displacement)
    return deltaDistance
  }

  fun onRelease(edgeEffect: EdgeEffect, delta: Float) {
    // LegacyEdgeEffect is released with the delta. Any other effect uses the plain release.
    if (edgeEffect is LegacyEdgeEffect) (edgeEffect as LegacyEdgeEffect).releaseWithDelta(delta)
    else edgeEffect.onRelease()
  }

  fun absorbVelocity(
    edgeEffect: EdgeEffect,
    velocity: Float,
    edgeEffectLength: Float,
    density: CellScope,
  ): Float {
    val distanceToAbsorb = FlingPhysics.flingDistance(density, velocity)
    val displacement = distanceCompat(edgeEffect)
    // The fling is absorbed only when its distance fits within edgeEffectLength times the current
    // distance. Below API 31 that distance is 0, so only a fling distance of 0 or less passes.
    if (distanceToAbsorb <= edgeEffectLength * displacement) {
      onAbsorb(edgeEffect, FloatConversions.toInt(velocity))
      return velocity
    }
    // Returning 0 signals that none of the velocity was absorbed.
    return 0.0f
  }

  fun onAbsorb(edgeEffect: EdgeEffect, velocity: Int) {
    if (VERSION.SDK_INT >= 31) {
      edgeEffect.onAbsorb(velocity)
    } else {
      // Below API 31, absorbing into an effect that is still running is skipped.
      if (!edgeEffect.isFinished) {
        // An effect is still showing; leave it running
      } else {
        edgeEffect.onAbsorb(velocity)
      }
    }
  }

  fun distanceCompat(edgeEffect: EdgeEffect): Float {
    if (VERSION.SDK_INT >= 31) {
      return EdgeEffectHelper.getDistanceCompat(edgeEffect)
    }
    return 0.0f
  }

  fun createEdgeEffect(context: Context): EdgeEffect {
    return if (VERSION.SDK_INT >= 31) {
        EdgeEffectHelper.createEdgeEffect(context, null)
      } else {
        LegacyEdgeEffect(context)
      }
  }
}
