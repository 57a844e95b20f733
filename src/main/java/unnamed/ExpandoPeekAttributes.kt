/*
 * Immutable settings for an expandable composable: action titles for each state, collapsed height,
 * scrim flag, peek threshold, an optional state-change callback and the content lambda.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@ImmutableModel
data class ExpandoPeekAttributes(
  val collapsedActionTitle: String,
  val expandedActionTitle: String,
  val expanded: Boolean = false,
  val collapsedContentHeight: Dp = 96.dp,
  val scrimEnabled: Boolean = true,
  val peekThreshold: Dp = 0.dp,
  val onPeekStateChange: ((Boolean) -> Boolean)? = null,
  val content: @Composable () -> Unit,
)
