/*
 * Plain holders for a card. CardModel carries numbered background and border kinds plus one
 * CardPattern. Because CardPattern is sealed, a renderer can switch exhaustively over its three
 * implementations. Every pattern carries a CardContent, a composable lambda that the renderer
 * calls inside its own layout.
 */
package cards

import androidx.compose.runtime.Composable
import images.ImageModel

/** What a card shows inside its pattern. */
class CardContent(val content: @Composable () -> Unit)

/** A design-system card: its background and border (numbered kinds) and pattern. */
class CardModel(val background: Int, val border: Int, val pattern: CardPattern)

/** How a card lays out its contents. */
sealed interface CardPattern {
    val content: CardContent
}

/** Contents alone. */
class StandardCardPattern(override val content: CardContent) : CardPattern

/** Contents between a leading and a trailing icon (drawable resources, where given). */
class IconCardPattern(val leadingIcon: Int?, val trailingIcon: Int?, override val content: CardContent) : CardPattern

/** Contents with an image in the layout's place, and what is drawn over the image. */
class ImageCardPattern(
    val layout: Int,
    val image: ImageModel,
    val overlay: CardContent?,
    override val content: CardContent
) : CardPattern
