/*
 * Shows a chat transcript file with download and share actions, guarded by an exit confirmation.
 * TranscriptViewerRoute builds a TranscriptViewModel bound to the navigation controller, starts
 * loading the transcript, and feeds the collected Result<File> into TranscriptViewerScreen with
 * callbacks that save or export the file. TranscriptViewerScreen owns the exit-dialog flag, which
 * both the system back gesture and the scaffold's back action flip, and swaps the content for
 * ExitConfirmationDialog while the flag is set. TranscriptContent picks its layout from the Result
 * state: a spinner while loading, the file viewer and an action bar on success, and an error text
 * for empty or failed results.
 */
package unnamed

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import crypto.strings.StringDecoder
import kotlinx.coroutines.launch
import java.io.File

@Composable
fun TranscriptViewerRoute(
    navController: NavigationController,
    onBackClick: () -> Unit = { navController.navigate(ChatFeedDestination.OptionsDestination) },
    viewModel: TranscriptViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The cast is unchecked because the factory ignores modelClass and always builds a
            // TranscriptViewModel; here it is handed only to the viewModel() call for that type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TranscriptViewModel(navController) as T
        }
    ),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // transcript updates only recompose the screen while it is visible.
    val transcript by viewModel.transcript.collectAsStateWithLifecycle()
    // The title is resolved here because loadTranscript runs outside composition and cannot call
    // stringResource; the same string also goes to the screen as the file title.
    val title = stringResource(R.string.transcript_title)
    // Keyed on Unit, the load runs once when the route enters composition and again only if it
    // leaves and re-enters, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadTranscript(context, title)
    }
    // Download runs in the composition's coroutine scope, so a save still in progress is cancelled
    // if the route leaves composition; share goes straight to the Context extension exportFile.
    TranscriptViewerScreen(
        transcript,
        title,
        onBackClick,
        { file -> scope.launch { saveMedia(context, file) } },
        context::exportFile,
    )
}

@Composable
internal fun TranscriptViewerScreen(
    transcript: Result<File>,
    title: String = stringResource(R.string.transcript_title),
    onBackClick: () -> Unit,
    onDownload: (File) -> Unit,
    onShare: (File, String) -> Unit
) {
    // Toggled rather than set, so a second back press while the dialog is up hides it again.
    var showExitDialog by remember { mutableStateOf(false) }
    // screenTitle always comes from the resource and names the scaffold and pane, while the title
    // parameter only labels the file viewer.
    val screenTitle = stringResource(R.string.transcript_title)
    val shareTitle = stringResource(R.string.transcript_share_title)
    // Enabled unconditionally, so system back never leaves this screen directly; leaving happens
    // through the dialog's confirm, which is the only place onBackClick is called.
    BackHandler(true) { showExitDialog = !showExitDialog }
    ChatScaffold(
        screenTitle,
        { showExitDialog = !showExitDialog },
        backgroundColor = MaterialTheme.chatColors.transcript.background
    ) { showMessage ->
        if (showExitDialog) {
            // The dialog replaces the transcript content instead of overlaying it, and dismiss
            // clears the flag outright rather than toggling it.
            ExitConfirmationDialog(onBackClick) { showExitDialog = false }
        } else {
            TranscriptContent(screenTitle, transcript, title, shareTitle, onDownload, onShare, showMessage)
        }
    }
}

/**
 * Each preview renders one Result state with no-op callbacks.
 */
@Composable
@Preview
fun PreviewLoading() {
    ChatTheme {
        TranscriptViewerScreen(
            transcript = Result.Loading,
            onBackClick = {},
            onDownload = {},
            onShare = { _, _ -> }
        )
    }
}

@Composable
@Preview
fun PreviewSuccess() {
    ChatTheme {
        TranscriptViewerScreen(
            transcript = Result.Success(File("")),
            onBackClick = {},
            onDownload = {},
            onShare = { _, _ -> }
        )
    }
}

@Composable
@Preview
fun PreviewEmpty() {
    ChatTheme {
        TranscriptViewerScreen(
            transcript = Result.Empty,
            onBackClick = {},
            onDownload = {},
            onShare = { _, _ -> }
        )
    }
}

@Composable
private fun ExitConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Strings and colors are passed positionally, so their order must match the DialogStrings and
    // DialogColors parameters; every color comes from the transcript palette so the dialog matches
    // the screen.
    ConfirmationDialog(
        strings = DialogStrings(
            stringResource(R.string.transcript_dialog_title),
            stringResource(R.string.transcript_dialog_message),
            stringResource(R.string.transcript_dialog_confirm),
            stringResource(R.string.transcript_dialog_dismiss)
        ),
        colors = DialogColors(
            MaterialTheme.chatColors.transcript.background,
            MaterialTheme.chatColors.transcript.onBackground,
            MaterialTheme.chatColors.transcript.primary,
            MaterialTheme.chatColors.transcript.onPrimary,
            MaterialTheme.chatColors.transcript.secondary,
            MaterialTheme.chatColors.transcript.onSecondary,
            MaterialTheme.chatColors.transcript.surface,
            MaterialTheme.chatColors.transcript.onSurface
        ),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

@Composable
private fun TranscriptContent(
    title: String,
    transcript: Result<File>,
    fileTitle: String,
    shareTitle: String,
    onDownload: (File) -> Unit,
    onShare: (File, String) -> Unit,
    showMessage: (String) -> Unit
) {
    // paneTitle marks this column as a named pane for accessibility services; on success the
    // weighted FileViewer takes all leftover height, which pushes the action row to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { paneTitle = title },
        verticalArrangement = when (transcript) {
            is Result.Loading -> Arrangement.Center
            is Result.Success -> Arrangement.SpaceEvenly
            else -> Arrangement.SpaceBetween
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (transcript) {
            Result.Loading -> {
                // The spinner has no visible text, so this description gives it a spoken label.
                val loadingDescription = stringResource(R.string.transcript_loading)
                LoadingIndicator(
                    Modifier
                        .padding(Dimensions.Padding.large)
                        .semantics { contentDescription = loadingDescription },
                    MaterialTheme.chatColors.transcript.progress,
                    MaterialTheme.chatColors.transcript.progressTrack
                )
            }

            is Result.Success -> {
                FileViewer(
                    modifier = Modifier.weight(1f),
                    file = transcript.data,
                    title = fileTitle
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.chatColors.common.bottomBarBackground),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both messages are resolved during composition because stringResource is
                    // composable and cannot be called inside the click callbacks.
                    val permissionDeniedMessage = stringResource(R.string.transcript_permission_denied)
                    val downloadedMessage = stringResource(R.string.transcript_download_complete)
                    // Writing to shared storage needs a runtime permission only before API 29.
                    val permission = if (Build.VERSION.SDK_INT >= 29) null else StringDecoder.decode("PVC2Bi")
                    PermissionButton(
                        permission,
                        { showMessage(permissionDeniedMessage) },
                        {
                            // In TranscriptViewerRoute onDownload only launches the save, so this
                            // message is shown once the save has started, not after it finishes.
                            onDownload(transcript.data)
                            showMessage(downloadedMessage)
                        }
                    ) {
                        Icon(imageVector = Icons.Default.Download, contentDescription = null)
                    }
                    IconButton(onClick = { onShare(transcript.data, shareTitle) }) {
                        Icon(imageVector = Icons.Default.Share, contentDescription = null)
                    }
                }
            }

            // Empty and Error show the same message, and the error's details are not displayed.
            Result.Empty, is Result.Error -> {
                Text(
                    text = stringResource(R.string.transcript_error),
                    color = MaterialTheme.chatColors.transcript.onBackground,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
