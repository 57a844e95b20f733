/*
 * Sets the view's text color to inactiveColor for null or empty text, and to activeColor
 * otherwise.
 */
package unnamed

import android.widget.TextView

class TextColorBinder(targetIcon: TextView) : ColorStateTarget(targetIcon), ValueConsumer<CharSequence?> {
    override fun accept(text: CharSequence?) {
        view.setTextColor(if (text.isNullOrEmpty()) inactiveColor else activeColor)
    }
}
