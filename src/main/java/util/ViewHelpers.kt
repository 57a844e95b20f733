/*
 * Visibility helpers that hide with GONE, so a hidden view gives up its space.
 */
package util

import android.view.View
import android.widget.TextView

/** Visibility and text of a room's details. */
object ViewHelpers {
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) {
        view.text = text
        // The text is set even when the view is hidden, so no old text stays behind.
        setVisibleIf(view, !text.isNullOrEmpty())
    }
}
