/*
 * Extends the platform's link handling. When a finger lifts, it finds the URL span under the touch
 * and reports it to linkClickListener. It then lets LinkMovementMethod handle the link as usual.
 */
package unnamed

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/** Opens the links of a text as LinkMovementMethod does, and first tells the listener which kind was tapped. */
class LinkClickMovementMethod : LinkMovementMethod() {

    class Link {
        enum class Type { WEB_URL, EMAIL, PHONE, OTHER }
    }

    fun interface OnLinkClickListener {
        fun onLinkClicked(linkType: Link.Type?, link: String?)
    }

    var linkClickListener: OnLinkClickListener? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            if (layout != null) {
                // Touch coordinates are shifted into the layout's space, with padding removed and
                // scroll added, so taps on scrolled text hit the right character.
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                // When there is no URL span at that offset, or no listener, nothing is reported.
                buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.let {
                    linkClickListener?.onLinkClicked(typeOf(it.url), it.url)
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun typeOf(url: String?): Link.Type = when {
        url == null -> Link.Type.OTHER
        url.startsWith("http://") || url.startsWith("https://") -> Link.Type.WEB_URL
        url.startsWith("mailto:") -> Link.Type.EMAIL
        url.startsWith("tel:") -> Link.Type.PHONE
        else -> Link.Type.OTHER
    }
}
