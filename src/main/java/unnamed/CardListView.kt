/*
 * Shows the cards as a lazily composed, scrolling list, one row per CardListItem in the given
 * order, with the title over the subtitle and a divider under each row. A tap anywhere on a row
 * hands that row's item back through onCardSelected.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The card types, one row each; a row's tap chooses its card. */
@Composable
fun CardListView(modifier: Modifier = Modifier, cards: List<CardListItem>, onCardSelected: (CardListItem) -> Unit) {
    LazyColumn(modifier = modifier) {
        items(cards) { item ->
            Column(modifier = Modifier.fillMaxWidth().clickable { onCardSelected(item) }.padding(16.dp)) {
                Text(item.title, style = MaterialTheme.typography.titleMedium)
                Text(item.subtitle, style = MaterialTheme.typography.bodyMedium)
            }
            HorizontalDivider()
        }
    }
}
