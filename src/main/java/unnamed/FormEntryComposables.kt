/*
 * Draws the status card for a form conversation entry in Compose. renderFormEntry wraps the
 * content in a titled section that is always passed expanded = true. renderEntryContent picks one
 * of three indicators from the entry's message format and status: a spinner, an error icon or a
 * success icon. All three indicators share the icon size and take their colors from the messaging
 * theme. Two previews show the spinner and the error state.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat


@Composable
 fun renderFormEntry(icon: String, entry: ConversationEntry) {
	val title = formResponseTitle(entry)?.text
	// An entry with no form response title renders nothing at all, not even an empty card.
	if (title != null) {
		renderTitledCard(label = icon, title = title) {
			renderEntryContent(entry)
		}
	}
}


@Composable
 fun renderEntryContent(entry: ConversationEntry) {
	val content: MessageFormat? = messageContent(entry)
	return when(content) {
		is FormResponseFormat.InputsFormResponseFormat -> {
			// The form has inputs but no result yet. Only an Error status shows the error icon;
			// any other status counts as still pending and shows the spinner.
			when(entry.status) {
				ConversationEntryStatus.Error -> {
					renderErrorState()
				}
				else -> {
					renderLoadingState()
				}
			}
		}
		is FormResponseFormat.ResultFormResponseFormat -> {
			// Once a result exists, the entry status is no longer read, so the result type alone
			// decides between the error and success icons.
			when(content.result) {
				is FormResult.FormErrorResult -> {
					renderErrorState()
				}
				is FormResult.FormRecordsResult -> {
					renderRecordsState()
				}
			}
		}
		// Any other format is shown as failed
		else -> {
			renderErrorState()
		}
	}
}


@Composable
 fun renderTitledCard(label: String, title: String, content: @Composable () -> Unit) {
	// Because expanded is fixed to true, the card opens with its status indicator already showing.
	CollapsibleSection(
		expanded = true,
		label = label,
		content = {
			Box(
				modifier = Modifier.fillMaxWidth().padding(start = Dimensions.Padding.start),
				contentAlignment = Alignment.CenterStart
			) {
				content()
			}
		},
		header = {
			Text(
				text = title,
				color = MaterialTheme.messagingColors.text.secondary,
				style = MaterialTheme.typography.bodyMedium
			)
		}
	)
}


@Composable
 fun renderImage(icon: Painter, tint: Color = MaterialTheme.messagingColors.icon.primary) {
	// The null content description means the icon carries no text label for screen readers.
	Icon(icon, null, Modifier.size(Dimensions.Icon.size), iconTint(tint, icon))
}


@Composable
 fun renderLoadingState() {
	CircularProgressIndicator(
		modifier = Modifier.size(Dimensions.Icon.size),
		color = MaterialTheme.messagingColors.text.secondary,
		trackColor = MaterialTheme.messagingColors.progress.track
	)
}


@Composable
 fun renderErrorState() {
	renderImage(MaterialTheme.messagingIcons.errorIcon(), MaterialTheme.messagingColors.icon.error)
}


@Composable
 fun renderRecordsState() {
	// No tint is passed, so this uses the default primary icon tint, while the error state passes
	// the error tint.
	renderImage(MaterialTheme.messagingIcons.successIcon())
}


@Preview
@Composable
 fun renderLoadingStatePreview() {
	// Each preview wraps its state in MessagingTheme before rendering it.
	MessagingTheme {
		renderLoadingState()
	}
}


@Preview
@Composable
 fun renderErrorStatePreview() {
	MessagingTheme {
		renderErrorState()
	}
}
