/*
 * Supplies a singleton RippleTheme whose ripple color follows the current LocalContentColor and
 * whose alpha comes from ButtonElevation.ElevationValues.
 */
package unnamed

import androidx.compose.ui.graphics.Color

@Immutable
object CompatRippleTheme : RippleTheme {
    @Deprecated("Super method is deprecated")
    @Composable
    override fun defaultColor(): Color {
      return LocalContentColor.current
    }

    @Deprecated("Super method is deprecated")
    @Composable
    override fun rippleAlpha(): RippleAlpha = ButtonElevation.ElevationValues
}
