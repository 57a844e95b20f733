/*
 * Static view helpers for Java callers; setVisibleIf and setVisible both delegate to the
 * setVisible extension.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import android.widget.TextView

/** Visibility and text helpers of the rooms' rows. */
object ViewUtils {
    /**
     * Null entries are skipped, so optional views can be passed directly.
     */
    @JvmStatic
    fun setVisibility(visibility: Int, vararg views: View?) = views.forEach { it?.visibility = visibility }

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        view.text = text
        // Null and empty text both hide the view; text made only of spaces still shows it.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** The price that another replaces, struck through. */
    @JvmStatic
    fun setCrossedOutText(view: TextView, text: CharSequence?) {
        // ORing keeps the view's other paint flags.
        view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        setTextOrHide(view, text)
    }
}
