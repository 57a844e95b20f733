/*
 * Holds two composable lambdas created once, so callers pass the same function instance every
 * time. Each lambda forwards its text, node, size and style unchanged to the primary or secondary
 * label composable.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

object TextLabelSingletons {
    val primaryLabel: @Composable (String, TreeNode, Dimension, TextStyle) -> Unit =
        { text, node, size, style ->
            LabelText(text, node, size, style)
        }

    val secondaryLabel: @Composable (String, TreeNode, Dimension, TextStyle) -> Unit =
        { text, node, size, style ->
            SecondaryLabelText(text, node, size, style)
        }
}
