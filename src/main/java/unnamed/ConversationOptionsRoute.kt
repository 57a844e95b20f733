/*
 * Builds the conversation options screen in Compose. The route creates or reuses an
 * OptionsViewModel from the client and collects its four state flows with lifecycle awareness. It
 * then passes the values, the model's setters and the navigation callbacks down to the screen. The
 * screen owns one piece of local state, whether the end chat confirmation dialog is visible, and
 * shows either the options content or that dialog depending on it. Back presses and the panel
 * click go through one handler that closes the dialog before leaving. Ending the chat runs as a
 * suspend action inside the dialog, and only a successful result leaves the screen.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import pO6qW1.n2Q3F1.xDj3n4 as StringDecoder

/**
 * Route for the conversation options screen. Collects the state of an [OptionsViewModel]
 * and renders [conversationOptionsScreen].
 *
 * @param navController Supplies the options configuration and performs navigation.
 * @param conversationClient Source of the conversation data and of the end chat action.
 * @param popBack Invoked to leave the screen; by default pops the back stack.
 * @param navigateTo Invoked when a navigation event needs to be triggered.
 * @param viewModel The [OptionsViewModel]; by default created from [conversationClient].
 */
@Composable
internal fun conversationOptionsRoute(
    navController: ConversationOptionsViewModel,
    conversationClient: ConversationOptionsClient,
    popBack: () -> Unit = remember(navController) {
        { navController.navigate(ChatFeedDestination.PopBackStack) }
    },
    navigateTo: (ChatFeedDestination) -> Unit = remember(navController) {
        { destination -> navController.navigate(destination) }
    },
    viewModel: OptionsViewModel = viewModel<OptionsViewModel>(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always builds an
            // OptionsViewModel. The factory runs only when no model is stored yet, so a later
            // popBack or navigateTo value does not reach a model that already exists.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                OptionsViewModel(
                    conversationClient.getConversation(),
                    conversationClient.getClientMenu(),
                    conversationClient::selectOption,
                    popBack,
                    navigateTo,
                ) as T
        },
    ),
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED, and each
    // new emission recomposes this route.
    val suggestions by viewModel.suggestions.collectAsStateWithLifecycle()
    val text by viewModel.text.collectAsStateWithLifecycle()
    val conversationEntries by viewModel.conversationEntries.collectAsStateWithLifecycle()
    val participantOptions by viewModel.participantOptions.collectAsStateWithLifecycle()

    // Arguments are positional and must follow conversationOptionsScreen's parameter order. The
    // last lambda, which navigates to ChatFeed(null), becomes the screen's popBack, so the screen
    // never calls this route's popBack. closeConversation becomes endChatLambda.
    conversationOptionsScreen(
        navController.configuration.transcriptConfiguration.allowTranscriptDownload,
        navController.configuration.endChatConfiguration.allowEndChat,
        suggestions,
        text,
        conversationEntries,
        viewModel::setText,
        viewModel::setEntryHeight,
        viewModel::appendConversationEntry,
        participantOptions,
        viewModel::selectOption,
        { navigateTo(ChatFeedDestination.OptionsDestination.TranscriptViewer()) },
        conversationClient::closeConversation,
        { navigateTo(ChatFeedDestination.ChatFeed(null)) },
    )
}

/**
 * The conversation options screen. Shows the options content, or the end chat
 * confirmation dialog while it is visible.
 *
 * @param retrieveTranscript Opens the transcript viewer.
 * @param endChatLambda Ends the conversation and returns its [Result].
 * @param popBack Leaves the screen; also invoked after the chat was ended successfully.
 */
@Composable
internal fun conversationOptionsScreen(
    showTranscriptOption: Boolean,
    showEndChatOption: Boolean,
    suggestions: List<String>,
    text: String,
    conversationEntries: List<ChatFeed.Item>,
    textChanged: (String) -> Unit,
    conversationEntryHeightChanged: (Int) -> Unit,
    conversationEntryAppeared: (ChatFeed.Item) -> Unit,
    participantOptions: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    optionSelected: (OptionItem) -> Unit,
    retrieveTranscript: () -> Unit,
    endChatLambda: suspend () -> Result<Unit>,
    popBack: () -> Unit,
) {
    // This uses remember rather than rememberSaveable, so the dialog goes back to hidden if the
    // composition is recreated, for example after activity recreation.
    var visible by remember {
        mutableStateOf(value = false)
    }

    // Back first closes the dialog, then leaves the screen
    val onBack = remember(popBack) {
        {
            // For example, with the dialog open, the first back press sets visible to false and
            // the options reappear. A second press then calls popBack.
            if (visible) {
                visible = false
            } else {
                popBack()
            }
        }
    }

    // Because it is always enabled, this screen takes every system back press while it is composed
    // and routes it through onBack.
    BackHandler(enabled = true, onBack = onBack)

    // The panel's header click uses the same onBack, so tapping it acts like the back key. The
    // content lambda's parameter is ignored.
    SearchPanel(
        text = stringResource(R.string.smi_conversation_options_title),
        onClick = onBack,
        backgroundColor = MaterialTheme.smiTheme.colors.background,
    ) { _ ->
        if (visible) {
            // The dialog replaces the options content rather than drawing over it, because the two
            // branches are exclusive.
            EndChatConfirmationDialog(
                onConfirmLambda = endChatLambda,
                onResultLambda = remember(popBack) {
                    { result ->
                        visible = false
                        // An error or Result.Empty only hides the dialog and keeps the user on
                        // this screen. The callback is remembered with popBack as its key, so a
                        // new popBack gives a fresh callback.
                        if (result is Result.Success) {
                            popBack()
                        }
                    }
                },
            )
        } else {
            // endChat only sets visible to true, and the real end chat call runs later inside the
            // dialog. Its remember needs no key because it only writes state.
            optionsContent(
                showTranscriptOption = showTranscriptOption,
                showEndChatOption = showEndChatOption,
                suggestions = suggestions,
                text = text,
                conversationEntries = conversationEntries,
                textChanged = textChanged,
                conversationEntryHeightChanged = conversationEntryHeightChanged,
                conversationEntryAppeared = conversationEntryAppeared,
                participantOptions = participantOptions,
                optionSelected = optionSelected,
                retrieveTranscript = retrieveTranscript,
                endChat = remember { { visible = true } },
            )
        }
    }
}

/**
 * Lays out the searchable options. The search layout gets the text, the suggestions, the
 * conversation entries and their callbacks, and its trailing content stacks the participant menu
 * items, then the optional transcript and end chat buttons.
 */
@Composable
private fun optionsContent(
    showTranscriptOption: Boolean,
    showEndChatOption: Boolean,
    suggestions: List<String>,
    text: String,
    conversationEntries: List<ChatFeed.Item>,
    textChanged: (String) -> Unit,
    conversationEntryHeightChanged: (Int) -> Unit,
    conversationEntryAppeared: (ChatFeed.Item) -> Unit,
    participantOptions: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    optionSelected: (OptionItem) -> Unit,
    retrieveTranscript: () -> Unit,
    endChat: () -> Unit,
) {
    SearchableOptionsLayout(
        Modifier.fillMaxSize(),
        suggestions,
        text,
        conversationEntries,
        textChanged,
        conversationEntryHeightChanged,
        conversationEntryAppeared,
    ) {
        // Items use a fixed spacing from Dimens. The order is participant options, then
        // transcript, then end chat.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.itemSpacing)
        ) {
            // This is composed even when participantOptions is empty; only the two buttons below
            // depend on flags.
            ParticipantClientMenuOptions(
                menuItems = participantOptions,
                onItemSelected = optionSelected
            )

            if (showTranscriptOption) {
                // Only the transcript button gets this ripple through LocalButtonRipple. The end
                // chat button uses whatever value is provided higher up.
                CompositionLocalProvider(
                    LocalButtonRipple provides rememberButtonRipple(MaterialTheme.smiTheme.colors.ripple)
                ) {
                    OptionButton(
                        text = stringResource(R.string.smi_view_transcript),
                        containerColor = MaterialTheme.smiTheme.colors.buttonContainer,
                        contentColor = MaterialTheme.smiTheme.colors.buttonContent,
                        shape = RoundedCornerShape(Dimens.CornerRadius.button),
                        border = BorderStroke(Dimens.BorderWidth.thin, MaterialTheme.smiTheme.colors.buttonBorder),
                        contentPadding = PaddingValues(Dimens.Spacing.buttonPadding),
                        onClick = retrieveTranscript
                    )
                }
            }

            // Both buttons share the same colors, shape, border and padding, and differ only in
            // text and click action.
            if (showEndChatOption) {
                OptionButton(
                    text = stringResource(R.string.smi_end_chat),
                    containerColor = MaterialTheme.smiTheme.colors.buttonContainer,
                    contentColor = MaterialTheme.smiTheme.colors.buttonContent,
                    shape = RoundedCornerShape(Dimens.CornerRadius.button),
                    border = BorderStroke(Dimens.BorderWidth.thin, MaterialTheme.smiTheme.colors.buttonBorder),
                    contentPadding = PaddingValues(Dimens.Spacing.buttonPadding),
                    onClick = endChat
                )
            }
        }
    }
}

/**
 * Wraps AsyncConfirmationDialog with the end chat strings and theme colors. The suspend
 * onConfirmLambda is the confirm action, and its result is handed to onResultLambda.
 */
@Composable
private fun EndChatConfirmationDialog(
    onConfirmLambda: suspend () -> Result<Unit>,
    onResultLambda: (Result<Any>) -> Unit,
) {
    // The six strings are positional, in the order title, message, confirm, cancel, error, retry,
    // so they must match AsyncConfirmationDialogText's parameter order.
    AsyncConfirmationDialog(
        text = AsyncConfirmationDialogText(
            stringResource(R.string.smi_end_chat_dialog_title),
            stringResource(R.string.smi_end_chat_dialog_message),
            stringResource(R.string.smi_end_chat_dialog_confirm),
            stringResource(R.string.smi_end_chat_dialog_cancel),
            stringResource(R.string.smi_end_chat_dialog_error),
            stringResource(R.string.smi_end_chat_dialog_retry),
        ),
        colors = AsyncConfirmationDialogColors(
            containerColor = MaterialTheme.smiTheme.colors.dialogContainer,
            titleColor = MaterialTheme.smiTheme.colors.dialogTitle,
            textColor = MaterialTheme.smiTheme.colors.dialogText,
            confirmButtonColor = MaterialTheme.smiTheme.colors.dialogConfirmContainer,
            confirmTextColor = MaterialTheme.smiTheme.colors.dialogConfirmContent,
            dismissButtonColor = MaterialTheme.smiTheme.colors.dialogDismissContainer,
            dismissTextColor = MaterialTheme.smiTheme.colors.dialogDismissContent,
        ),
        action = onConfirmLambda,
        onResult = onResultLambda,
    )
}

/**
 * The preview enables both options and uses three suggestions, three participant options and
 * sample entries. Every callback is a no-op, and the end chat action returns Result.Empty, so
 * confirming never leaves the screen.
 */
@Preview
@ThemePreviews
@Composable
private fun ConversationOptionsScreenPreview() {
    // Each suggestion is the same base value with its index 0, 1 or 2 appended.
    val suggestions = List(3) { StringDecoder.tt2kM4("PVCSh8") + it }
    // Each preview entry is wrapped in ChatFeedEntry.Conversation so the list can be passed where
    // ChatFeed.Item entries are expected.
    val conversationEntries = ConversationPreviewData.conversationEntries.map { entry: CoreConversationEntry ->
        ChatFeedEntry.Conversation(entry)
    }
    // The first and third arguments get the index appended so the three items differ. The second
    // argument is null for each.
    val participantOptions = List(3) {
        OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
            StringDecoder.tt2kM4("PVCShe") + it,
            null,
            StringDecoder.tt2kM4("PVCShn") + it,
        )
    }

    SmiTheme {
        // Positional order follows conversationOptionsScreen. The two leading true values show
        // both the transcript and end chat buttons.
        conversationOptionsScreen(
            true,
            true,
            suggestions,
            StringDecoder.tt2kM4("PVCUTt"),
            conversationEntries,
            {},
            {},
            {},
            participantOptions,
            {},
            {},
            { Result.Empty },
            {},
        )
    }
}
