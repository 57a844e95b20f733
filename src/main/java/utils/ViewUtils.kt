/*
 * Theme colour resolution and bulk visibility for the search forms' views.
 */
package utils

import android.content.Context
import android.util.TypedValue
import android.view.View

/** View helpers of the search forms. */
object ViewUtils {
    /** The colour that the theme gives the attribute; a colour-state attribute gives its default. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // A nonzero resourceId means the attribute resolved to a colour resource, possibly a
        // selector, so that resource's default colour is read. Otherwise data already holds the
        // colour.
        return if (value.resourceId != 0) context.getColorStateList(value.resourceId).defaultColor else value.data
    }

    @JvmStatic
    fun setVisibility(visibility: Int, vararg views: View) {
        views.forEach { it.visibility = visibility }
    }
}
