/*
 * Offers the same TypographyBlock rendering as a named composable function, passing only the
 * block's content, node and typography.text to TypographyText.render.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableLambdaHolderContent {
    @Composable fun render(scope: ImageScope, block: TypographyBlock) {
        TypographyText.render(
            block.content,
            block.node,
            block.typography.text
        )
    }
}
