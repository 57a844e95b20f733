/*
 * Shows a form message for the conversation entry named in the back stack arguments, or closes
 * when no such entry is found. FormMessageScreen looks the entry up in the repository, builds a
 * FormMessageViewModel for it and collects its required, width and lookup flows.
 * FormMessageContent then picks between a confirmation dialog and a single-input form. User
 * actions, including back and close, go to the view model's dispatch rather than being handled
 * here, and the default close callback navigates to the chat feed.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import protection.crypto.StringDecoder

@Composable
internal fun FormMessageScreen(
    navBackStackEntry: NavBackStackEntry,
    navController: NavigationController,
    entryRepository: EntryRepository,
    onCloseCallback: () -> Unit = {
        navController.navigateTo(ChatFeedDestination.ChatFeed())
    },
    entryId: String? = navBackStackEntry.arguments?.getString(StringDecoder.decode("PVCVd0")),
    fieldViewModel: FormMessageViewModel? = entryId?.let {
        // fieldViewModel is null when the argument is missing or the repository has no entry with
        // that id, which sends the screen down the close branch.
        entryRepository.findEntryById(it)
    }?.let { entry ->
        viewModel<FormMessageViewModel>(
            factory = object : ViewModelProvider.Factory {
                // viewModel only calls this factory when the current store owner has no
                // FormMessageViewModel yet, so the entry and callback captured at that first
                // creation stay in use afterwards.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    FormMessageViewModel(entry, FormScreenAction(entryRepository, entry), onCloseCallback) as T
            }
        )
    },
) {
    if (fieldViewModel != null) {
        // Collected with lifecycle awareness, so these values only update while the owner is at
        // least started.
        val requiredVal by fieldViewModel.required.collectAsStateWithLifecycle()
        val widthVal by fieldViewModel.width.collectAsStateWithLifecycle()
        val lookupMapVal by fieldViewModel.lookup.collectAsStateWithLifecycle()
        FormMessageContent(
            label = fieldViewModel.label,
            required = requiredVal,
            width = widthVal,
            lookup = lookupMapVal,
            onDismiss = onCloseCallback,
            onAction = { fieldViewModel.dispatch(it) },
        )
    } else {
        // Without an entry to show there is no form, so the screen closes right away
        onCloseCallback()
    }
}

@Composable
internal fun FormMessageContent(
    label: String,
    required: Boolean,
    width: Float,
    lookup: LookupEntry<Int, InputSection>,
    onDismiss: () -> Unit,
    onAction: (FormMessageAction) -> Unit
) {
    // Back presses are always intercepted and turned into a CLOSE action, which leaves close
    // handling to the view model.
    BackHandler(enabled = true) {
        onAction(FormMessageAction.CLOSE)
    }
    ScreenScaffoldWithMessage(
        label = label,
        onClose = { onAction(FormMessageAction.CLOSE) },
        background = AppTheme.getBranding().colors.background
    ) {
        // Any section other than SingleInputSection becomes null here and falls into the dialog
        // branch.
        val singleInputState = lookup.second as? InputSection.SingleInputSection
        val confirmDialogTitle = stringResource(id = com.salesforce.android.smi.ui.a.m.V4)
        // Example: required false with a SingleInputSection shows the input screen, while required
        // true shows the dialog even when a single section is present.
        if (required || singleInputState == null) {
            ConfirmDialog(
                modifier = Modifier.semantics {
                    Tg5.G1(this, confirmDialogTitle)
                    Tg5.v1(this, confirmDialogTitle)
                },
                text = ConfirmDialogText(
                    confirmDialogTitle,
                    stringResource(id = com.salesforce.android.smi.ui.a.m.U4),
                    stringResource(id = com.salesforce.android.smi.ui.a.m.T4),
                    stringResource(id = com.salesforce.android.smi.ui.a.m.S4)
                ),
                colors = ConfirmDialogColors(
                    AppTheme.getBranding().colors.background,
                    titleColor = AppTheme.getBranding().colors.textPrimary,
                    textColor = AppTheme.getBranding().colors.textSecondary,
                    clickableTextColor = AppTheme.getBranding().colors.textPrimary,
                    continueButtonColor = AppTheme.getBranding().colors.buttonBackground,
                    continueButtonTextColor = AppTheme.getBranding().colors.buttonText,
                    exitButtonTextColor = AppTheme.getBranding().colors.buttonBorder
                ),
                onDismiss = onDismiss,
                onContinue = { onAction(FormMessageAction.ADD) }
            )
        } else {
            // Only reached with a non-null SingleInputSection, so the smart-cast value is passed
            // straight through.
            FormInputScreen(
                modifier = Modifier,
                width = width,
                formInputAction = onAction,
                inputSection = singleInputState
            )
        }
    }
}
