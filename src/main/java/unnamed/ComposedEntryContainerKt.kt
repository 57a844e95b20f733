/*
 * Renders one chat feed entry as an animated, clickable bubble with an avatar, a status footer, a
 * long-press copy menu and a retry dialog. ComposedEntryContainer is the entry point: it announces
 * status text for accessibility, owns the retry-dialog flag, and lays out ComposedEntryMenu above
 * QuickRepliesContent. ComposedEntryMenu animates between hidden, notice and message states. For a
 * message, it builds ComposedMessageContainer, which wraps the renderer chosen by
 * ComposedPayloadContent in ComposedEntryColumn. A click runs the retry callback when the
 * container supplies one; otherwise handleEntryClick navigates or opens a link, depending on the
 * message format.
 */
package unnamed

import android.content.ClipData
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pO6qW1.n2Q3F1.xDj3n4
import unnamed.ChatFeedItem.ConversationEntry

/**
 * Enter animation: tween(1000, 1000) waits 1000 ms and then runs for 1000 ms. So an entry expands
 * downward from its top edge and fades in between 1 s and 2 s after it appears.
 */
val entryEnterTransition: EnterTransition =
    expandVertically(tween(1000, 1000), Alignment.Top) + fadeIn(tween(1000, 1000))

/**
 * Exit animation shrinks toward the top and fades out over 2000 ms with no delay.
 * ComposedEntryMenu pairs it with entryEnterTransition so both run at once when the state changes.
 */
val entryExitTransition: ExitTransition =
    shrinkVertically(tween(2000), Alignment.Top) + fadeOut(tween(2000))

/**
 * Builds the interactive bubble for any entry state other than Hidden or Notice.
 * showTypingIndicator defaults to isError, so an error entry gets an avatar-width spacer and an
 * end-aligned copy menu. showMenu is the state shared between the long-press handler and the copy
 * dropdown; the dropdown resets it on dismiss.
 */
@Composable
private fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    conversationEntry: ConversationEntry,
    entryTransition: EntryStatus?,
    onRetryPayloadCall: (() -> Unit)?,
    onNavigateToDestination: ((ChatFeedDestination) -> Unit)?,
    showEntryStatus: Boolean = conversationEntry.showEntryStatus,
    showTypingIndicator: Boolean = conversationEntry.isError,
    composedContent: @Composable () -> Unit
) {
    // Error entries are described by their status announcement text, falling back to the value
    // from xDj3n4.tt2kM4 when entryStatusAnnouncement returns null. All other entries are
    // described by sender name.
    val accessibilityDescription = if (conversationEntry.isError) {
        stringResource(
            R.string.entry_status_description,
            entryStatusAnnouncement(conversationEntry)?.text ?: xDj3n4.tt2kM4("PVCu6n")
        )
    } else {
        stringResource(R.string.entry_sender_description, conversationEntry.displayName)
    }

    val uriHandler = LocalUriHandler.current
    val interactionSource = remember { MutableInteractionSource() }
    var showMenu by remember { mutableStateOf(false) }
    // Null when the entry has no copyable text, in which case the copy dropdown renders nothing.
    val copyText = entryCopyText(conversationEntry)?.text
    val focusController = LocalFocusController.current
    // Delegated state, so a change from the controller for this entry id recomposes here and
    // restarts the LaunchedEffect below.
    val shouldFocus by focusController.shouldFocus(conversationEntry.entry.entryId)
    val focusRequester = remember { FocusRequester() }

    // Option-list messages get no click or long-press handling, so they open neither the copy menu
    // nor the retry or navigation paths.
    val pinnedModifier = messageFormat(conversationEntry).let { format ->
        if (format is ChoicesFormat.DisplayableOptionsFormat) {
            Modifier
        } else {
            // indication = null suppresses the visual press feedback on the bubble.
            Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = {
                    showMenu = true
                },
                onClick = {
                    if (onRetryPayloadCall != null) {
                        onRetryPayloadCall()
                    } else {
                        handleEntryClick(conversationEntry, onNavigateToDestination, uriHandler)
                    }
                }
            )
        }
    }

    // The focus requester is attached to a focusable node so that requestFocus in the effect below
    // lands on this bubble. The semantics block sets the description built above.
    val finalModifier = modifier
        .focusRequester(focusRequester)
        .focusable()
        .semantics { contentDescription = accessibilityDescription }
        .then(pinnedModifier)

    // ParticipantAvatar's third argument is !showTypingIndicator && showEntryStatus. The column
    // draws the avatar only when showTypingIndicator is false, so in practice it receives
    // showEntryStatus; for example, isError=false with showEntryStatus=true draws the avatar with
    // true.
    ComposedEntryColumn(
        modifier = finalModifier,
        showStatus = showTypingIndicator,
        content = {
            ParticipantAvatar(
                conversationEntry.displayName,
                conversationEntry.entry.sender.roleType,
                !showTypingIndicator && showEntryStatus
            )
        },
        statusContent = {
            EntryStatusContent(
                conversationEntry,
                showEntryStatus,
                entryTransition?.isStreaming() ?: false
            )
        },
        menu = composedContent
    )

    // Renders the long-press copy dropdown. Its expanded state follows showMenu, and
    // showTypingIndicator only chooses end or start alignment.
    TypingIndicatorBanner(
        showTypingIndicator,
        showMenu,
        copyText,
        onDismiss = {
            showMenu = false
        }
    )

    // Moves accessibility focus to this entry once the focus controller asks for it
    LaunchedEffect(shouldFocus) {
        // Waits 2000 ms, the full length of entryEnterTransition (1000 ms delay plus 1000 ms run),
        // before requesting focus, then reports focus back to the controller. If shouldFocus
        // changes during the wait, the effect is cancelled and no focus is requested.
        if (shouldFocus) {
            delay(2000)
            focusRequester.requestFocus()
            focusController.setFocused(true)
        }
    }
}

/**
 * Stacks a bottom-aligned row (a leading slot plus a main slot) above a status slot, at full
 * width. When showStatus is true, a spacer of avatar width replaces the leading slot, so the
 * bubble keeps the same horizontal offset as bubbles that have an avatar. ComposedMessageContainer
 * passes the avatar as content and the payload as menu.
 */
@Composable
internal fun ComposedEntryColumn(
    modifier: Modifier = Modifier,
    showStatus: Boolean,
    content: @Composable () -> Unit,
    statusContent: @Composable () -> Unit,
    menu: @Composable () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Dimens.Spacing.medium),
            verticalAlignment = Alignment.Bottom
        ) {
            if (showStatus) {
                Spacer(modifier = Modifier.width(Dimens.Avatar.size))
            } else {
                content()
            }
            menu()
        }
        statusContent()
    }
}

/**
 * Places the animated entry (payloadState) above its quick replies (menuButton). Bottom spacing is
 * Dimens.Spacing.medium when the entry shows its status and Dimens.padding otherwise.
 */
@Composable
private fun ComposedEntryLayout(
    entry: ConversationEntry,
    payloadState: @Composable () -> Unit,
    menuButton: @Composable () -> Unit
) {
    val bottomPadding = if (entry.showEntryStatus) Dimens.Spacing.medium else Dimens.padding
    Column(modifier = Modifier.padding(bottom = bottomPadding)) {
        payloadState()
        menuButton()
    }
}

/**
 * Shows a Copy dropdown for the text passed as displayName, and nothing at all when that text is
 * null. showEntryStatus decides whether the menu is open, and showTypingIndicator aligns it to the
 * end when true or to the start otherwise. The clip label and the copied text are the same string.
 */
@Composable
private fun TypingIndicatorBanner(
    showTypingIndicator: Boolean,
    showEntryStatus: Boolean,
    displayName: String?,
    onDismiss: () -> Unit
) {
    if (displayName != null) {
        val scope = rememberCoroutineScope()
        val clipboard = LocalClipboard.current
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (showTypingIndicator) Arrangement.End else Arrangement.Start
        ) {
            Box {
                DropdownMenu(
                    expanded = showEntryStatus,
                    onDismissRequest = onDismiss,
                    modifier = Modifier.padding(Dimens.padding)
                ) {
                    DropdownMenuItem(
                        text = { Text(text = stringResource(android.R.string.copy)) },
                        onClick = {
                            scope.launch {
                                clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(displayName, displayName)))
                                onDismiss()
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Footer below the bubble: error entries show delivery status, timestamp and error, while other
 * entries show sender name and timestamp. Top padding is added only when the status is shown, so a
 * hidden footer takes no extra space. The last parameter receives the streaming flag.
 */
@Composable
private fun EntryStatusContent(
    entry: ConversationEntry,
    showEntryStatus: Boolean,
    showTypingIndicator: Boolean
) {
    val modifier = if (showEntryStatus) {
        Modifier.padding(top = Dimens.Spacing.small)
    } else {
        Modifier
    }
    Box(modifier = modifier) {
        if (entry.isError) {
            EntryStatusFooter(entry.entry.status, entry.entry.timestamp, entry.entry.error, showEntryStatus)
        } else {
            ParticipantFooter(entry.displayName, entry.entry.timestamp, showEntryStatus, showTypingIndicator)
        }
    }
}

/**
 * Draws quick-reply buttons under the bubble only for message payloads in QuickRepliesFormat,
 * passing along any reply already given; every other entry draws nothing here. For this format,
 * the bubble itself shows only the prompt text.
 */
@Composable
private fun QuickRepliesContent(
    entry: ConversationEntry,
    onOptionSelect: (OptionItem) -> Unit
) {
    val payload = entry.entry.payload
    if (payload is EntryPayload.MessagePayload) {
        messageFormat(entry).let {
            if (it is ChoicesFormat.QuickRepliesFormat) {
                QuickReplies(it.optionItems, payload.reply, onOptionSelect)
            }
        }
    }
}

/**
 * Picks the renderer for the entry's payload. Streaming token payloads render only while an entry
 * status exists. Text messages prefer the status's display and full text over the stored text, so
 * streamed content replaces the static text. Routing results render nothing, and unmatched
 * payloads or formats fall back to EntryPlaceholder.
 */
@Composable
private fun ComposedPayloadContent(
    entry: ConversationEntry,
    entryTransition: EntryStatus?,
    onOptionSelect: (OptionItem) -> Unit
) {
    when (val payload = entry.entry.payload) {
        is EntryPayload.StreamingTokenPayload -> {
            if (entryTransition != null) {
                TextEntry(
                    false,
                    entry.entry.entryId,
                    entryTransition.displayText(),
                    null,
                    entryTransition.fullText()
                )
            }
        }

        is EntryPayload.MessagePayload -> {
            when (val format = messageFormat(entry)) {
                is StaticContentFormat.RichLinkFormat -> RichLinkFileEntry(
                    entry.isError, entry.entry.entryId, format.linkItem.titleItem.title,
                    format.linkItem.uri, format.image?.file
                )

                is StaticContentFormat.TextFormat -> TextEntry(
                    entry.isError,
                    entry.entry.entryId,
                    entryTransition?.displayText() ?: format.text,
                    format.citationContent,
                    entryTransition?.fullText() ?: format.text
                )

                is ChoicesFormat.CarouselFormat -> Carousel(
                    format = format,
                    payloadReply = payload.reply,
                    onOptionSelect = onOptionSelect
                )
                is ChoicesFormat.DisplayableOptionsFormat -> ListPickerEntry(entry.entry.entryId, format.text, format.optionItems, payload.reply, onOptionSelect)
                is ChoicesFormat.QuickRepliesFormat -> TextEntry(false, entry.entry.entryId, format.text, null)
                is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                    // Only the first selected option's title is shown; an empty selection renders
                    // nothing.
                    val text = format.selectedOptions.firstOrNull()?.title
                    if (text != null) TextEntry(entry.isError, entry.entry.entryId, text, null)
                }
                is FormFormat.InputsFormat -> FormEntry(entry.entry.entryId, format.message.title, !entry.isError && payload.reply == null)
                is FormResponseFormat.InputsFormResponseFormat, is FormResponseFormat.ResultFormResponseFormat -> FormResponseEntry(entry.entry.entryId, entry)
                is StaticContentFormat.AttachmentsFormat -> AttachmentsEntry(entry.isError, entry.entry.entryId, format.attachments, format.text)
                else -> EntryPlaceholder(entry.isError)
            }
        }

        is EntryPayload.RoutingResultPayload, is EntryPayload.RoutingWorkResultPayload -> {}

        else -> EntryPlaceholder(entry.isError)
    }
}

/**
 * Animates between the display states from rememberEntryStatus. Hidden draws nothing, Notice draws
 * a padded notice, and any other state, including a null status, draws the full message container.
 * Passing null as the size transform means AnimatedContent does not animate its own bounds; only
 * the enter and exit transitions resize the content.
 */
@Composable
private fun ComposedEntryMenu(
    entry: ConversationEntry,
    onClick: (() -> Unit)?,
    onNavigate: (ChatFeedDestination) -> Unit,
    onOptionSelect: (OptionItem) -> Unit
) {
    val entryStatus = rememberEntryStatus(entry)
    AnimatedContent(
        targetState = entryStatus?.state(),
        transitionSpec = { (entryEnterTransition togetherWith entryExitTransition) using null }
    ) { state ->
        when (state) {
            EntryStatus.State.Hidden -> {}
            EntryStatus.State.Notice -> {
                NoticeText(
                    text = stringResource(R.string.entry_notice),
                    contentPadding = PaddingValues(
                        Dimens.Spacing.large,
                        Dimens.Spacing.medium,
                        Dimens.Spacing.large,
                        Dimens.Spacing.medium
                    ),
                    icon = null
                )
            }
            else -> ComposedMessageContainer(
                conversationEntry = entry,
                entryTransition = entryStatus,
                onRetryPayloadCall = onClick,
                onNavigateToDestination = onNavigate,
                composedContent = { ComposedPayloadContent(entry, entryStatus, onOptionSelect) }
            )
        }
    }
}

/**
 * Entry point for one feed entry. It announces status text to accessibility services and owns the
 * retry-dialog flag. It passes a click handler down only for failures that can be resent, and
 * places the animated entry above its quick replies.
 */
@Composable
internal fun ComposedEntryContainer(
    entry: ConversationEntry,
    onRetry: (ChatFeedElement.Entry) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onOptionSelect: (OptionItem) -> Unit
) {
    val view = LocalView.current
    val announcement = entryStatusAnnouncement(entry)

    // Keyed on the announcement, so the effect speaks once for each distinct announcement rather
    // than on every recomposition; a null announcement says nothing.
    LaunchedEffect(announcement) {
        if (announcement != null) {
            view.announceForAccessibility(announcement.text)
        }
    }

    // Remembered state, so the dialog flag is lost if the entry leaves composition.
    val showRetryDialog = remember { mutableStateOf(false) }
    if (showRetryDialog.value) {
        ConfirmationDialog(
            R.string.retry_dialog_title,
            R.string.retry_dialog_message,
            { showRetryDialog.value = false },
            {
                // Retry is invoked before the dialog closes; the dismiss action only closes it.
                onRetry(entry)
                showRetryDialog.value = false
            },
            R.string.retry_dialog_confirm,
            R.string.retry_dialog_dismiss
        )
    }

    // Only failed entries that can be sent again open the retry dialog on click
    val onRetryClick: (() -> Unit)? = entry.takeIf {
        // Example: an entry with isError true and status Error but with a
        // NetworkError.ExpectationFailedError gets a null handler, so its clicks go to
        // handleEntryClick instead of the dialog.
        it.isError && it.entry.status == ConversationEntryStatus.Error &&
            it.entry.error !is NetworkError.ExpectationFailedError
    }?.let { { showRetryDialog.value = true } }

    ComposedEntryLayout(
        entry,
        { ComposedEntryMenu(entry, onRetryClick, onNavigate, onOptionSelect) },
        { QuickRepliesContent(entry, onOptionSelect) }
    )
}

/**
 * Runs the click action for message payloads; other payloads ignore the click. A form navigates
 * only when it is unanswered and not failed. Attachments open the viewer at the first attachment's
 * id, or null for an empty list. A rich link opens its URI only when both the URI and the handler
 * are non-null.
 */
private fun handleEntryClick(
    entry: ConversationEntry,
    onNavigateToDestination: ((ChatFeedDestination) -> Unit)?,
    linkHandler: UriHandler?
) {
    when (val payload = entry.entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val format = messageFormat(entry)) {
                is FormFormat.InputsFormat -> {
                    if (!entry.isError && payload.reply == null) {
                        onNavigateToDestination?.invoke(ChatFeedDestination.Form(entry.entry.entryId))
                    }
                }
                is StaticContentFormat.AttachmentsFormat -> {
                    onNavigateToDestination?.invoke(
                        ChatFeedDestination.AttachmentViewer(format.attachments.firstOrNull()?.id)
                    )
                }
                is StaticContentFormat.RichLinkFormat -> {
                    format.linkItem.uri?.toString()?.let { linkHandler?.openUri(it) }
                }
                else -> {}
            }
        }
    }
}

@Preview
@Composable
private fun ComposedEntryContainerPreview() {
    PreviewTheme {}
}

@Preview
@Composable
private fun ComposedMessageContainerPreview() {
    PreviewTheme {}
}

@Preview
@Composable
private fun ComposedEntryColumnPreview() {
    PreviewTheme {}
}

@Preview
@Composable
private fun ComposedPayloadContentPreview() {
    PreviewTheme {}
}
