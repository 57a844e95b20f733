/*
 * Collects default color, elevation and shape tokens; the focus and pressed outline colors reuse
 * the plain outline color.
 */
package unnamed

object Defaults {
    val containerColor      = ColorToken.Container
    val containerElevation  = ElevationToken.Level
    val containerShape      = ShapeToken.Container
    val labelColor          = ColorToken.Label
    val iconColor           = ColorToken.Icon
    val outlineColor        = ColorToken.Outline
    val focusOutlineColor   = outlineColor
    val pressedOutlineColor = focusOutlineColor
}
