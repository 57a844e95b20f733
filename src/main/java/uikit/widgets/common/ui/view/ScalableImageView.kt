/*
 * Makes every instance use FIT_CENTER.
 */
package uikit.widgets.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A photo shown whole within its bounds. */
class ScalableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        // Set after the superclass constructor has read the XML attributes, so it overrides any
        // scaleType given in the layout.
        scaleType = ScaleType.FIT_CENTER
    }
}
