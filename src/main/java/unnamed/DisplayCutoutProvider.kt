package unnamed

import android.app.Activity
import android.graphics.Rect
import android.os.Build

/**
 * Provides a [Rect] for an [Activity], using an implementation chosen by API level.
 */
interface DisplayCutoutProvider {

    /**
     * Returns the [Rect] for the given [activity].
     *
     * @param activity [Activity] to read the bounds from
     */
    fun getCutoutBounds(activity: Activity): Rect

    companion object {

        /**
         * Checks run from highest API level down, so each device gets the newest implementation it
         * supports.
         */
        fun selectImplementation(): DisplayCutoutProvider {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> CutoutImpl30
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> CutoutImpl29
                // Below P the base implementation is used.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> CutoutImpl28
                else -> CutoutImplBase
            }
        }
    }
}
