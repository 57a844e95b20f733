package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Checks whether the density-scaled intrinsic size of a [Drawable] reaches [MIN_SIZE_PX] in
 * width or height. Gradient drawables never pass the check.
 */
class DrawableSizeChecker {

    /**
     * Both sizes are scaled before the gradient test is applied, so a gradient still costs two
     * scale calls and always yields false.
     */
    fun isRasterLargeEnough(drawable: Drawable, density: Float): Boolean {
        val isGradient = drawable is GradientDrawable
        val width = DensityScaler.scale(drawable.intrinsicWidth, density)
        val height = DensityScaler.scale(drawable.intrinsicHeight, density)
        return !isGradient && isAtLeastMinSize(width, height)
    }

    fun isAtLeastMinSize(width: Int, height: Int): Boolean {
        // Either dimension alone suffices: 100 by 1 passes, 99 by 99 does not.
        return width >= MIN_SIZE_PX || height >= MIN_SIZE_PX
    }

    companion object {
        @VisibleForTests
        const val MIN_SIZE_PX = 100
    }
}
