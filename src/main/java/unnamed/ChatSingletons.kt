/*
 * Holds two shared composable lambdas: one builds a modifier from chat token padding, size and
 * corner values plus the theme background color and draws a spacer with it, the other draws a
 * placeholder.
 */
package unnamed

import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.x
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public object ChatSingletons {
  /**
   * Each call takes the previous modifier, so the filled background and rounded shape wrap the
   * sizing set earlier, and the spacer gets the result.
   */
  internal val `item_lambda`: @Composable uY4.() -> Unit = {
        var modifier = x.t(Modifier, 0.0F, ChatTokens.Padding.vertical, 1, null)
        val h = ChatTokens.Size.width
        modifier = B.y(modifier, h, ChatTokens.Size.height)
        val motionStyle = ThemeColors.of(AppTheme)
        val shape = CornerShapes.rounded(ChatTokens.Corner.radius)
        val background = BackgroundModifiers.filled(
            modifier, motionStyle.colors.background, shape)
        Spacers.spacer(background) }

  internal val `placeholder_lambda`: @Composable () -> Unit = { Placeholders.placeholder() }
}
