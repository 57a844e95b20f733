package unnamed

import android.view.ViewTreeObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A basic text input field with support for displaying attachments.
 *
 * @param modifier Modifier for the input field's layout.
 * @param enabled Whether the input field is enabled.
 * @param text The current value of the input field.
 * @param attachments A list of attachments to display above the input field.
 * @param onTextChange Callback invoked when the text value changes.
 * @param onAttachmentClick Callback invoked when an attachment is clicked.
 */
@Composable
internal fun RichInputField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    attachments: List<Attachment>,
    onTextChange: (String) -> Unit,
    onAttachmentClick: (Int) -> Unit,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val viewTreeObserver = LocalView.current.viewTreeObserver

    // Keyed on the observer, so a new view tree drops the old listener and registers on the new
    // one; without onDispose the listener would outlive the composition and keep scrolling a stale
    // state.
    DisposableEffect(viewTreeObserver) {
        // Keep the end of the input in view when the layout changes
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Fires on every global layout pass, including ones caused by attachments appearing or
            // the keyboard resizing the window, which the text key below would not catch.
            scrollToBottomIfNeeded(scrollState, coroutineScope)
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    // Keep the end of the input in view when the text changes
    LaunchedEffect(text) {
        // Runs again only when the text value differs, so typing that keeps the same string
        // triggers no scroll.
        scrollToBottomIfNeeded(scrollState, coroutineScope)
    }

    // A disabled field hides its text
    val textColor = if (enabled) {
        MaterialTheme.messagingTheme.colors.inputText
    } else {
        // Transparent rather than a dimmed colour, so a disabled field shows no text at all while
        // still keeping its layout size.
        Color.Transparent
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                MessagingDimensions.Border.width,
                MaterialTheme.messagingTheme.colors.inputBorder,
                RoundedCornerShape(MessagingDimensions.Corner.radius),
            )
            .background(
                MaterialTheme.messagingTheme.colors.inputBackground,
                RoundedCornerShape(MessagingDimensions.Corner.radius),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no attachments nothing is composed above the field, so SpaceBetween leaves the text
        // field alone at the top.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(
                attachments = attachments,
                onAttachmentClick = onAttachmentClick,
            )
        }

        // The text field caps its own height at six lines, but the surrounding Column scrolls too,
        // so attachments plus text can exceed the visible area and rely on the outer scroll.
        TextField(
            value = text,
            onValueChange = { forwardTextChange(onTextChange, it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
            placeholder = {
                Text(
                    text = stringResource(R.string.smi_input_placeholder),
                    modifier = if (!enabled) {
                        // The placeholder is already transparent when disabled through
                        // disabledPlaceholderColor, so only the overlay shows in that state.
                        Modifier.gradientOverlay(
                            MaterialTheme.messagingTheme.overlayColors.disabledInput,
                            RoundedCornerShape(MessagingDimensions.Corner.radius),
                        )
                    } else {
                        Modifier
                    },
                )
            },
            singleLine = false,
            maxLines = 6,
            minLines = 1,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.messagingTheme.colors.inputPlaceholder,
                unfocusedPlaceholderColor = MaterialTheme.messagingTheme.colors.inputPlaceholder,
                disabledPlaceholderColor = Color.Transparent,
            ),
        )
    }
}

@Preview
@Composable
private fun RichInputFieldPreviewDefault() {
    MessagingTheme {
        RichInputField(
            text = "",
            attachments = emptyList(),
            onTextChange = {},
            onAttachmentClick = {},
        )
    }
}

/**
 * Despite its name this preview shows an enabled field holding text, not an error state.
 */
@Preview
@Composable
private fun RichInputFieldPreviewError() {
    MessagingTheme {
        RichInputField(
            text = "Hello",
            attachments = emptyList(),
            onTextChange = {},
            onAttachmentClick = {},
        )
    }
}

@Preview
@Composable
private fun RichInputFieldPreviewDisabled() {
    MessagingTheme {
        RichInputField(
            enabled = false,
            text = "",
            attachments = emptyList(),
            onTextChange = {},
            onAttachmentClick = {},
        )
    }
}

/**
 * Scrolls to the end of the input if it can still scroll forward.
 *
 * @param scrollState The scroll state of the input.
 * @param coroutineScope The coroutine scope to use for scrolling.
 */
private fun scrollToBottomIfNeeded(scrollState: ScrollState, coroutineScope: CoroutineScope) {
    // The check keeps each layout pass from launching a coroutine when the view already sits at
    // the end, since layout callbacks can arrive often.
    if (scrollState.canScrollForward) {
        coroutineScope.launch {
            // maxValue is read inside the coroutine, so it reflects the size measured when the
            // scroll runs rather than when it was requested.
            scrollState.scrollTo(scrollState.maxValue)
        }
    }
}

/**
 * Forwards the text change to the provided [onTextChange] callback.
 *
 * @param onTextChange The callback to invoke with the new text.
 * @param text The new text value.
 */
private fun forwardTextChange(onTextChange: (String) -> Unit, text: String) {
    // The value passes through unchanged; any filtering would belong here so both the field and
    // callers see the same rule.
    onTextChange(text)
}
