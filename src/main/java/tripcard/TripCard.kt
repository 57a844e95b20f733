/*
 * Draws a trip as a Material card for the home carousel. Clickable is added to the modifier, so a
 * tap anywhere on the card calls onClick. HomeImage draws the image only when the model has one. A
 * 12 dp padded column then shows the title and one body line for each entry of lines.
 */
package tripcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import homemapping.HomeImage
import images.ImageModel

/** A trip as its card shows it: the name, the lines under it and the image, where there is one. */
data class TripCardModel(val title: String, val lines: List<String>, val image: ImageModel?)

/** A trip's card in the home's carousel; a tap opens the trip. */
@Composable
fun TripCard(modifier: Modifier, model: TripCardModel, onClick: () -> Unit) {
    Card(modifier = modifier.clickable(onClick = onClick)) {
        // With no image, the text column starts at the card's top.
        model.image?.let { HomeImage(it) }
        Column(Modifier.padding(12.dp)) {
            Text(model.title, style = MaterialTheme.typography.titleMedium)
            model.lines.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
