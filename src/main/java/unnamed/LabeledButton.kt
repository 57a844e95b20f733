/*
 * label and icon are views onto the button's own text and start compound drawable, so they stay in
 * step with setText and with drawables set elsewhere.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button set by its label and an icon before the label. */
class LabeledButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    var label: CharSequence?
        get() = text
        set(value) {
            text = value
        }

    var icon: Drawable?
        get() = compoundDrawablesRelative[0]
        set(value) {
            // Setting icon clears the top, end and bottom drawables, and the drawable keeps its
            // intrinsic size.
            setCompoundDrawablesRelativeWithIntrinsicBounds(value, null, null, null)
        }
}
