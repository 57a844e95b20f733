/*
 * Paints a single solid colour. applyTo sets the paint to that colour with the requested alpha
 * multiplied in and clears any shader. Equality and hashing depend only on the colour.
 */
package unnamed

import androidx.compose.runtime.Immutable
import obfuscator.strings.StringDecoder

@Immutable
internal class SolidColorPainter(val color: Color) : Brush() {
  override fun applyTo(size: Size, p: Paint, alpha: Float) {
    // Paint alpha stays at 1 because alpha is folded into the colour, e.g. colour alpha 0.5 with
    // alpha 0.5 gives 0.25.
    p.alpha = 1f
    val clampedColor = if (alpha == 1f) {
      color
    } else {
      color.copy(alpha = color.alpha * alpha)
    }
    p.color = clampedColor
    if (p.shader != null) {
      p.shader = null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SolidColorPainter) return false
    if (color != other.color) return false
    return true
  }

  override fun hashCode(): Int = color.hashCode()

  override fun toString(): String {
    return "${StringDecoder.decode("PVCBmL")}$color)"
  }
}
