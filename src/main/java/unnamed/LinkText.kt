/*
 * Each URLSpan from the HTML is swapped for a ClickableSpan on the same range. Taps then reach
 * onLinkClick with the href instead of opening it.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows the HTML text with its links, a tap on one going to onLinkClick with the link's address
 * instead of the system's handler.
 */
fun TextView.setLinkText(html: String?, onLinkClick: (String?) -> Unit) {
    // The text is copied into a builder because the Spanned type has no removeSpan; null html
    // gives empty text.
    val text = SpannableStringBuilder(HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(span.url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without this movement method, taps on the ClickableSpans are not delivered.
    movementMethod = LinkMovementMethod.getInstance()
    setText(text)
}
