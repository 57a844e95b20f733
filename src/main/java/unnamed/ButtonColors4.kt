/*
 * An immutable value that pairs container and content colours with a ButtonColorScheme.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class ButtonColors4(public val containerColor: Color, public val contentColor: Color, public val leaveButtonColors: ButtonColorScheme)
