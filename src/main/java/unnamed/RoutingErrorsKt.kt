/*
 * Shows a routing failure as a header-only error message, a header-and-detail message or a plain
 * label. The choice depends on the failure type and on whether detail text exists. Null error info
 * draws nothing. Two previews take sample entries from PreviewEntries, read the failure type from
 * their routing result payload and render them inside SMITheme.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

@Composable
fun routingFailureContent(routingErrorInfo: RoutingErrorInfo?, failureType: RoutingFailureType) {
    if (routingErrorInfo != null) {
        when (failureType) {
            RoutingFailureType.SubmissionError,
            RoutingFailureType.RoutingError,
            RoutingFailureType.Cancelled -> {

                ErrorMessage(
                    header = routingErrorInfo.message,
                )
            }

            // For None or Unknown, missing detail falls back to a page-break label instead of an
            // error message.
            RoutingFailureType.None, RoutingFailureType.Unknown -> {
                if (routingErrorInfo.detail == null) {
                    errorLabel(routingErrorInfo.message)
                } else {
                    ErrorMessage(
                        header = routingErrorInfo.message,
                        detail = routingErrorInfo.detail,
                    )
                }
            }
        }
    }
}

@Preview
@PreviewOnly
@Composable
fun submissionErrorEntry() {
    val entry = PreviewEntries.routingInitialEntry
    // The cast throws if the sample entry carries another payload type, and the !! below throws if
    // getText() returns null.
    val failureType = (entry.payload as EntryPayload.RoutingResultPayload).failureType
    SMITheme {
        val message = entry.getText()
        routingFailureContent(message!!, failureType)
    }
}

@Preview
@PreviewOnly
@Composable
fun retryErrorEntry() {
    val entry = PreviewEntries.routingTransferEntry
    val failureType = (entry.payload as EntryPayload.RoutingResultPayload).failureType

    SMITheme {
        val message = entry.getText()
        routingFailureContent(message!!, failureType)
    }
}

@Composable
private fun errorLabel(label: String) {
    PageBreak {

        // Alpha is forced to 1.0 so the branding label colour draws opaque.
        Text(
            text = label,
            color = AppTheme.getBranding().colors.labelText.copy(alpha = 1.0f),
            style = AppTheme.typography.label
        )
    }
}
