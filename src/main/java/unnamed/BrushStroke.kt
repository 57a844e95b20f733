/*
 * Pairs a brush with a stroke as one immutable value whose text form joins both with decoded
 * separators.
 */
package unnamed

import crypto.strings.StringDecoder

public data class BrushStroke(
  val brush: Brush,
  val stroke: Stroke,
) {
  public override fun toString(): String {
    return StringDecoder.decode("PVCnJ1") + brush +
      StringDecoder.decode("PVCnJU") + stroke +
      StringDecoder.decode("PVCnJM")
  }
}
