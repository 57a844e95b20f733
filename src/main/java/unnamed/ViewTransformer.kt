package unnamed

import android.view.View

/**
 * Interface for defining custom transitions to replace the default ones.
 */
interface ViewTransformer {

    /**
     * Creates an enter transition for the [view].
     *
     * @param view The [View] to animate.
     * @param screenDensity The density of the device's screen.
     *
     * @return The [ViewTransition] to apply during the transition
     */
    fun createEnterTransition(view: View, screenDensity: Float): ViewTransition

    /**
     * Creates an exit transition for the [view].
     *
     * @param view The [View] to animate.
     * @param screenDensity The density of the device's screen.
     *
     * @return The [ViewTransition] to apply during the transition
     */
    fun createExitTransition(view: View, screenDensity: Float): ViewTransition
}
