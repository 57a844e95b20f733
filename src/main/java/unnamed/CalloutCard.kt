/*
 * Maps an ApiCalloutCard to a CalloutModel and draws it as a Material card with a heading, a
 * subheading and an optional text button. The link's action is looked up when the button is tapped
 * and handed to the caller's handler, so the model stores only a lambda.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiCalloutCard

/** A callout as it is drawn: its heading, subheading, and the link that runs its action. */
data class CalloutModel(
    val heading: String?,
    val subHeading: String?,
    val ctaText: String?,
    val onCtaClick: () -> Unit,
)

/**
 * A missing link at any level leaves ctaText null, which hides the button. A link that has text
 * but no action gives a button that does nothing when tapped.
 */
fun ApiCalloutCard.toCalloutCardModel(calloutCardClickHandler: (ApiAction) -> Unit): CalloutModel = CalloutModel(
    heading = heading,
    subHeading = subheading,
    ctaText = uiLink?.apiEGDSUILink?.text,
    onCtaClick = { uiLink?.apiEGDSUILink?.action?.apiAction?.let(calloutCardClickHandler) },
)

@Composable
fun CalloutCard(model: CalloutModel) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Each line is drawn only when its text is present; a model with all three texts null
            // draws a padded, empty card.
            model.heading?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            model.subHeading?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            model.ctaText?.let { TextButton(onClick = model.onCtaClick) { Text(it) } }
        }
    }
}
