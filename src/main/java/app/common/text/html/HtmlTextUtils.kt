package app.common.text.html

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
}
