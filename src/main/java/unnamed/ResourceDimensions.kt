/*
 * Resources extensions that convert between pixels, dp and sp using display metrics, and read
 * float-typed dimension resources.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

object ResourceDimensions {
    @Suppress("NOTHING_TO_INLINE")
    inline fun Resources.pxToSp(@Px fontSize: Int) = getDimension(fontSize) / displayMetrics.scaledDensity

    /**
     * For example, 4dp at density 2.75 gives 11.0, which rounds to 11 px.
     */
    fun Resources.dpToPx(dp: Int) = MathUtils.roundToInt(dp * displayMetrics.density)

    fun Resources.getFloatForEnabled(isEnabled: Boolean, @DimenRes disabledResource: Int): Float {
        // When enabled, takeIf yields null, so the Elvis operator reads enabledAlpha instead of
        // the disabled resource.
        return getFloatResource(disabledResource.takeIf { !isEnabled } ?: ThemeColors.dimens.enabledAlpha)
    }

    fun Resources.getFloatResource(@DimenRes resource: Int): Float {
        val typedValue = TypedValue()
        getValue(resource, typedValue, true)
        return typedValue.float
    }
}
