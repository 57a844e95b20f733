/*
 * Maps a messaging-card API fragment to a plain model and draws that model as a full-width
 * Material card, with an optional heading above the body text.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravavo.apollographql.fragment.ApiEGDSMessagingCard

/** A messaging card as it is drawn: its heading and text. */
data class MessagingCardModel(val text: String, val heading: String?)

/**
 * The fragment's message becomes the body text, and its heading passes through unchanged, so it is
 * null when the fragment has none.
 */
fun ApiEGDSMessagingCard.toMessagingCardModel(context: Context): MessagingCardModel = MessagingCardModel(text = message, heading = heading)

@Composable
fun MessagingCard(model: MessagingCardModel) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            // A null heading draws nothing, so the card then holds only the body text.
            model.heading?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            Text(model.text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
