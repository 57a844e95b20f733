/*
 * Wraps the API 31 EdgeEffect calls so that any Throwable falls back: construction with attributes
 * becomes the context-only constructor, getDistance becomes zero, and onPullDistance becomes the
 * older onPull.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect
import androidx.annotation.RequiresApi

@RequiresApi(31)
object EdgeEffectHelper {
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        return try {
            EdgeEffect(context, attrs)
        } catch (throwable: Throwable) {
            EdgeEffect(context)
        }
    }

    fun getDistanceCompat(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.getDistance()
        } catch (throwable: Throwable) {
            0.0f
        }
    }

    fun onPullDistanceCompat(
        edgeEffect: EdgeEffect,
        deltaDistance: Float,
        displacement: Float
    ): Float {
        return try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (throwable: Throwable) {
            // The fallback still applies the pull but returns zero, so the caller sees no distance
            // consumed.
            edgeEffect.onPull(deltaDistance, displacement)
            0.0f
        }
    }
}
