/*
 * Fills the draw area with one brush, applying the alpha and color filter last handed to the apply
 * methods on every draw. Equality and hash code depend only on the brush, so two painters with
 * equal brushes but different alpha compare equal. The intrinsic size is taken from the brush.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import crypto.strings.StringDecoder

class BrushPainter(val brush: Brush) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * The value is stored for the next onDraw, and true is always returned.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushPainter) return false

        if (brush != other.brush) return false

        return true
    }

    override val intrinsicSize: Size
        get() = brush.intrinsicSize

    override fun hashCode(): Int {
        return brush.hashCode()
    }

    override fun DrawScope.onDraw() {
        drawRect(brush = brush, alpha = alpha, colorFilter = colorFilter)
    }

    /**
     * The text is the decoded prefix, then the brush, then a closing parenthesis.
     */
    override fun toString(): String = StringDecoder.dsdec("PVC35B") + this.brush + ')'
}
