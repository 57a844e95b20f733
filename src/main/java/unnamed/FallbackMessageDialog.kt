/*
 * Shows a full-screen message whose markdown body sits centred above a single dismiss button. If
 * the message is null, it calls onDismiss straight away and draws nothing. The body is wrapped in
 * the container from LocalMessageContainer. The text colour comes from the colors parameter,
 * applied on top of the default text style.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun FallbackMessageDialog(modifier: Modifier = Modifier, message: String?, onDismiss: () -> Unit, colors: FallbackMessageDialogColors = FallbackMessageDialogDefaults.colors()) {
    // Read before the null check, so the composition local is read on every composition, even when
    // nothing is shown.
    val messageContainer = LocalMessageContainer.current
    if (message != null) {
        Column(
            modifier = modifier
                .background(colors.containerColor)
                .padding(Dimensions.Padding.Content)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true),
                contentAlignment = Alignment.Center,
            ) {
                messageContainer.Container(message) {
                    // Only the message text gets the centred, recoloured style; the button gets
                    // the plain default text style.
                    CompositionLocalProvider(
                        LocalTextStyle provides FallbackMessageDialogDefaults.textStyle()
                            .copy(color = colors.textColor, textAlign = TextAlign.Center)
                    ) {
                        MarkdownText(text = message)
                    }
                }
            }
            ActionButton(
                text = stringResource(com.salesforce.android.smi.ui.a.m.A4),
                color = colors.leaveButtonColors,
                textStyle = FallbackMessageDialogDefaults.textStyle(),
                onClick = onDismiss,
            )
        }
    } else {
        // This runs during composition, so it fires on each composition pass while message stays
        // null.
        onDismiss()
    }
}

@Preview
@Composable
fun FallbackMessageDialogPreview() {
    SMITheme {
        FallbackMessageDialog(message = "This is a fallback message", onDismiss = { })
    }
}
