/*
 * Sets non-empty text and shows the view. For null or empty text, setText is skipped, so the old
 * text stays, and the view is collapsed with GONE.
 */
package unnamed

import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(text: String?) {
  val show = !text.isNullOrEmpty()

  if (show) setText(text)
  visibility = if (show) View.VISIBLE else View.GONE
}
