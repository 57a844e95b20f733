/*
 * Sets only the activated state; whatever drawable or colour the icon has for that state does the
 * showing.
 */
package unnamed

import android.widget.TextView

/** Marks a field's icon as set (activated) while the field holds text, and as unset while it is empty. */
class TextIconUpdater(private val icon: TextView, private val flags: Int) : ValueConsumer<CharSequence?> {
    override fun accept(text: CharSequence?) {
        icon.isActivated = !text.isNullOrEmpty()
    }
}
