/*
 * Sets the view's layout height on every animation frame by linear interpolation.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

/**
 * Grows or shrinks the view's height from [fromHeight] to [toHeight] as the animation runs from 0
 * to 1; the width stays.
 */
class HeightAnimatorListener(
    private val width: Int,
    private val toHeight: Int,
    private val view: View,
    private val fromHeight: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values, such as those of ofFloat, or the cast throws.
        val fraction = animation.animatedValue as Float
        val params = view.layoutParams
        // Going from 100 to 300 at a fraction of 0.25 gives 150; toInt truncates toward zero.
        params.height = (fromHeight + (toHeight - fromHeight) * fraction).toInt()
        if (width > 0) {
            params.width = width
        }
        view.layoutParams = params
    }
}
