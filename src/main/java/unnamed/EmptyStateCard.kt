/*
 * Turns a GraphQL empty-state card into texts and shows them in Compose. The heading is bold and
 * falls back to the empty-message string; the body sits 8 dp below it, only when present.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dravavo.apollographql.fragment.ApiEmptyStateCard

/** What an empty-state card shows. */
data class EmptyStateModel(val heading: String, val body: String?)

/** The card's texts; a card without a heading takes the empty list's default heading. */
fun toEmptyStateModel(card: ApiEmptyStateCard, context: Context): EmptyStateModel =
    EmptyStateModel(card.heading ?: context.getString(com.dravavo.app.R.string.traveler_message_empty), card.body)

@Composable
fun EmptyStateCard(model: EmptyStateModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(model.heading, fontWeight = FontWeight.Bold)
        // A null body adds no second text, so the column then holds the heading alone.
        model.body?.let { Text(it, Modifier.padding(top = 8.dp)) }
    }
}
