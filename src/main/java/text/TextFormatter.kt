/*
 * Parses the HTML in FROM_HTML_MODE_COMPACT, keeps only its plain text and trims whitespace from
 * both ends.
 */
package text

import android.text.Html

/** A text of the back end that carries HTML (line breaks, lists), as it is shown; null stays null. */
object TextFormatter {
    @JvmStatic
    fun format(text: String?): String? = text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).toString().trim() }
}
