package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ActionBarContainer

/**
 * Holds an instance of [ActionBarContainer] with accessor to its restricted background field.
 *
 * @property actionBar AppBar container instance
 */
class ActionBarHolder(val actionBar: ActionBarContainer) {

    /**
     * [ActionBarContainer.Q] holds background drawable.
     */
    @get:SuppressLint("RestrictedApi")
    val background: Drawable?
        get() = actionBar.Q

    /**
     * Update app bar background.
     */
    @SuppressLint("RestrictedApi")
    fun setBackground(background: Drawable) {
        // Writes the restricted field directly, so the lint suppression above is needed; the
        // caller must supply a non-null drawable.
        actionBar.Q = background
    }
}
