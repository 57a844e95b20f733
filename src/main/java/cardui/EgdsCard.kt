/*
 * Draws a CardModel as a Material 3 Card, taking the colour and border from the numbered kinds and
 * the inner layout from the pattern's runtime type. An image pattern stacks its image, with the
 * optional overlay, above the padded content. An icon pattern places optional icons on either side
 * of the content, and any other pattern shows the padded content alone.
 */
package cardui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cards.CardModel
import cards.IconCardPattern
import cards.ImageCardPattern
import homemapping.HomeImage

/**
 * The design system's card: background 1 white and 2 grey, border 2 a line; the pattern's image or
 * icons around its contents.
 */
@Composable
fun EgdsCard(model: CardModel, modifier: Modifier = Modifier) {
    // Only background 2 turns grey and only border 2 draws a line; every other number gives white
    // and no border.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = if (model.background == 2) Color(0xFFF1F3F6) else Color.White),
        border = if (model.border == 2) BorderStroke(1.dp, Color(0xFFB0B7C3)) else null
    ) {
        when (val pattern = model.pattern) {
            is ImageCardPattern -> Column {
                Box {
                    HomeImage(pattern.image)
                    // Drawn after the image inside the Box, so the overlay sits on top of it.
                    pattern.overlay?.content?.invoke()
                }
                Box(Modifier.padding(12.dp)) { pattern.content.content() }
            }
            is IconCardPattern -> Row(Modifier.padding(12.dp)) {
                pattern.leadingIcon?.let { Icon(painterResource(it), contentDescription = null) }
                // weight(1f) gives the content all the width the icons leave, which keeps the
                // trailing icon at the end.
                Box(Modifier.weight(1f).padding(horizontal = 8.dp)) { pattern.content.content() }
                pattern.trailingIcon?.let { Icon(painterResource(it), contentDescription = null) }
            }
            else -> Box(Modifier.padding(12.dp)) { pattern.content.content() }
        }
    }
}
