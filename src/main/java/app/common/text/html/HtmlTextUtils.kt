/*
 * Converts HTML strings from resources and the server into displayable text.
 */
package app.common.text.html

import android.content.res.Resources
import android.text.Html

/**
 * Reads the back end's HTML messages as plain text.
 */
object HtmlTextUtils {
    enum class Mode(val flags: Int) {
        DEFAULT(Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun fromHtml(html: String?, mode: Mode): String = Html.fromHtml(html.orEmpty(), mode.flags).toString().trim()

    /** The string resource formatted with the value, its HTML read as styled text. */
    @JvmStatic
    fun formatHtml(resources: Resources, id: Int, value: CharSequence): CharSequence =
        Html.fromHtml(resources.getString(id, value), Html.FROM_HTML_MODE_LEGACY)
}
