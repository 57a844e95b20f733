/*
 * Fixed values that are not read from the Material theme, so they stay the same under any theme.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** The colours of the Compose screens' surfaces. */
object ThemeColors {
    val screenBackground = Color(0xFFF5F5F5)
    val pageBackground = Color.White
}
