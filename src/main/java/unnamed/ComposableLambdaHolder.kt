/*
 * Holds one shared composable lambda that renders a TypographyBlock by passing its content, node
 * and typography.text to TypographyText.render, without reading the ImageScope argument.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableLambdaHolder {
    val content: @Composable (ImageScope, TypographyBlock) -> Unit =
        { _, block ->
            TypographyText.render(
                block.content,
                block.node,
                block.typography.text
            )
        }
}
