/*
 * Renders the chat input bar. ChatFeedInputBar shows either the closed-conversation action or the
 * editable row, and both sit inside one shared full-width container. The editable row keeps its
 * draft text and attachment-menu flag as local remembered state. The attachment list is a snapshot
 * state list, created once from the incoming attachments and changed in place by removal in the
 * text field, by picker selection and by send. Sending passes the text and the non-null attachment
 * URIs to the caller, then resets the text and clears the list. ChatFeedInputBarPlaceholder reuses
 * the same row with every control disabled, and the previews render it with the attachment button
 * shown or hidden.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.R
import crypto.text.StringDecoder

/**
 * Chat input bar. Shows the text input with its send and attachment buttons,
 * or the closed-conversation action when [inputState] is closed or ended.
 */
@Composable
internal fun ChatFeedInputBar(
    inputState: ConversationState.Status,
    isAttachmentEnabled: Boolean,
    onMessageSend: (text: String, attachments: List<Uri>) -> Unit,
    onClosedButtonClick: () -> Unit,
    isAttachmentMenuOpen: Boolean = false,
    userMessageTextUpdated: () -> Unit,
    onAttachmentError: (String) -> Unit = {},
    attachments: List<Attachment?> = emptyList(),
) {
    // remember has no keys, so the attachments parameter is read only on first composition and
    // later values are ignored. Because the list is owned here rather than in the content, it
    // keeps its items while the bar switches between the closed and open views.
    val attachmentList = remember { attachments.toMutableStateList() }
    val isClosed = inputState == ConversationState.Status.Closed
    val isEnded = inputState == ConversationState.Status.Ended
    // Both Closed and Ended show the closed action, and every other status shows the editable row.
    val showClosedView = isClosed || isEnded

    // isExpanded only chooses the background colour of the container.
    ChatFeedInputBarContainer(isExpanded = showClosedView) {
        if (showClosedView) {
            ChatFeedInputBarClosed(
                isEnded = isEnded,
                onClick = onClosedButtonClick,
            )
        } else {
            ChatFeedInputBarContent(
                isAttachmentMenuOpen = isAttachmentMenuOpen,
                isAttachmentEnabled = isAttachmentEnabled,
                onMessageSend = onMessageSend,
                userMessageTextUpdated = userMessageTextUpdated,
                attachments = attachmentList,
                onAttachmentError = onAttachmentError,
            )
        }
    }
}

@Composable
private fun ChatFeedInputBarContent(
    enabled: Boolean = true,
    isAttachmentMenuOpen: Boolean,
    isAttachmentEnabled: Boolean,
    onMessageSend: (text: String, attachments: List<Uri>) -> Unit,
    userMessageTextUpdated: () -> Unit,
    attachments: MutableList<Attachment?>,
    onAttachmentError: (String) -> Unit = {},
) {
    // The parameter only seeds this state. Later changes to isAttachmentMenuOpen do not reopen or
    // close the menu.
    var isMenuOpen by remember { mutableStateOf(isAttachmentMenuOpen) }
    // The draft text starts from a value given by StringDecoder.decode and survives recomposition.
    // Each edit replaces it and then notifies userMessageTextUpdated.
    var text by remember { mutableStateOf(StringDecoder.decode("PVCPpg")) }

    Row(
        modifier = Modifier.padding(vertical = Dimens.Padding.medium),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom,
    ) {
        // When attachments are disabled the button is not composed at all. The text field then
        // takes a medium start padding instead of textFieldInset.
        if (isAttachmentEnabled) {
            IconButton(
                onClick = { isMenuOpen = true },
                modifier = Modifier.padding(vertical = Dimens.Padding.small),
                enabled = enabled,
            ) {
                val background = if (enabled) {
                    MaterialTheme.chatColors.inputBar.activeAccent
                } else {
                    MaterialTheme.chatColors.inputBar.inactiveAccent
                }
                val icon = MaterialTheme.chatIcons.attachment
                // The icon tint comes from accentContent, while the circle behind it switches
                // between the active and inactive accent depending on enabled.
                val tint = iconTint(MaterialTheme.chatColors.inputBar.accentContent, MaterialTheme.chatIcons.attachment)
                val description = stringResource(R.string.attachment_button_description)
                ChatIcon(
                    icon = icon,
                    contentDescription = description,
                    modifier = Modifier
                        .size(Dimens.Icon.size)
                        .background(background, CircleShape)
                        .padding(Dimens.Padding.small),
                    tint = tint,
                )
            }
        }

        // The field shows the shared attachment list and removes items from it by index, so a
        // removal recomposes every reader, including canSend below.
        ChatFeedTextField(
            modifier = Modifier
                .weight(1f)
                .padding(start = if (isAttachmentEnabled) Dimens.textFieldInset else Dimens.Padding.medium),
            enabled = enabled,
            text = text,
            attachments = attachments,
            onTextChange = { newText ->
                text = newText
                userMessageTextUpdated()
            },
            onRemoveAttachment = { index -> attachments.removeAt(index) },
        )

        // Send is allowed when there is any text or at least one list entry. For example, empty
        // text with one attachment enables it. A list holding only null entries also enables it,
        // and then the URI list passed on is empty.
        val canSend = enabled && (text.isNotEmpty() || attachments.isNotEmpty())
        // mapNotNull builds a new list before attachments.clear() runs, so clearing afterwards
        // does not empty what onMessageSend received.
        IconButton(
            onClick = {
                onMessageSend(text, attachments.mapNotNull { it?.uri }.toList())
                text = StringDecoder.decode("PVCPpS")
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = Dimens.Padding.small),
            enabled = canSend,
        ) {
            // The accent follows canSend, so the send icon dims whenever there is nothing to send
            // or the bar is disabled.
            val accent = if (canSend) {
                MaterialTheme.chatColors.inputBar.activeAccent
            } else {
                MaterialTheme.chatColors.inputBar.inactiveAccent
            }
            val icon = MaterialTheme.chatIcons.send
            val tint = iconTint(accent, MaterialTheme.chatIcons.send)
            val description = stringResource(R.string.send_button_description)
            ChatIcon(
                icon = icon,
                contentDescription = description,
                modifier = Modifier.size(Dimens.Icon.size),
                tint = tint,
            )
        }

        // The picker is always composed and its visibility is driven by isMenuOpen. Dismissing it
        // sets isMenuOpen back to false, and selected items are appended to the same list the text
        // field displays.
        AttachmentPicker(
            visible = isMenuOpen,
            attachmentCount = attachments.size,
            onDismiss = { isMenuOpen = false },
            onAttachmentsSelected = { selected -> attachments.addAll(selected) },
            onAttachmentError = onAttachmentError,
        )
    }
}

@Composable
private fun ChatFeedInputBarClosed(
    isEnded: Boolean,
    onClick: () -> Unit,
) {
    // Once the conversation has ended the action stays disabled.
    var hasEnded by remember { mutableStateOf(false) }
    // The OR with the remembered value latches the flag. It only resets if this composable leaves
    // composition, for example when the status returns to an open state and the editable row
    // replaces it.
    hasEnded = hasEnded || isEnded

    Row(modifier = Modifier.padding(Dimens.Padding.large)) {
        val text = stringResource(R.string.closed_conversation_action)
        // Enabled colours come from the chat theme's action button, and disabled colours fall back
        // to the Material default button colours.
        ChatButton(
            text = text,
            colors = ButtonColors(
                containerColor = MaterialTheme.chatColors.actionButton.background,
                contentColor = MaterialTheme.chatColors.actionButton.content,
                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
            ),
            textStyle = MaterialTheme.typography.titleMedium,
            enabled = !hasEnded,
            onClick = onClick,
        )
    }
}

@Composable
private fun ChatFeedInputBarContainer(
    isExpanded: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // The expanded state, used for the closed view, gets the closed-bar background.
    val background = if (isExpanded) {
        MaterialTheme.chatColors.closedInputBar.background
    } else {
        MaterialTheme.chatColors.inputBar.background
    }
    // Marking the row as a traversal group with index 1 makes accessibility services visit it
    // after sibling nodes that have the default index of 0.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .sizeIn(minHeight = Dimens.InputBar.minHeight)
            .semantics {
                isTraversalGroup = true
                traversalIndex = 1f
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * A disabled variant of the input bar.
 */
@Composable
internal fun ChatFeedInputBarPlaceholder(
    sendEnabled: Boolean,
) {
    // The default isExpanded of false gives the normal input-bar background.
    ChatFeedInputBarContainer {
        // With enabled set to false, the attachment button, the text field and the send button are
        // all disabled, and the callbacks do nothing. sendEnabled only decides whether the
        // attachment button appears.
        ChatFeedInputBarContent(
            enabled = false,
            isAttachmentMenuOpen = false,
            isAttachmentEnabled = sendEnabled,
            onMessageSend = { _, _ -> },
            userMessageTextUpdated = {},
            attachments = mutableListOf(),
        )
    }
}

/**
 * Shows the placeholder with the attachment button hidden. Variant3 uses the same argument.
 */
@SmiPreviewTheme
@Composable
private fun ChatFeedInputBarPreviewVariant1() {
    ChatTheme {
        ChatFeedInputBarPlaceholder(sendEnabled = false)
    }
}

/**
 * Shows the placeholder with the attachment button visible. Variant4 uses the same argument.
 */
@SmiPreviewTheme
@Composable
private fun ChatFeedInputBarPreviewVariant2() {
    ChatTheme {
        ChatFeedInputBarPlaceholder(sendEnabled = true)
    }
}

@SmiPreviewTheme
@Composable
private fun ChatFeedInputBarPreviewVariant3() {
    ChatTheme {
        ChatFeedInputBarPlaceholder(sendEnabled = false)
    }
}

@SmiPreviewTheme
@Composable
private fun ChatFeedInputBarPreviewVariant4() {
    ChatTheme {
        ChatFeedInputBarPlaceholder(sendEnabled = true)
    }
}
