/*
 * Builds a messaging screen frame: a top app bar with a one-line heading title, an optional
 * navigation icon and an actions slot, above a body padded for the scaffold bars, the keyboard and
 * the navigation bar. The actions slot and the body both receive the same callback, which shows a
 * text message in a snackbar. Both callbacks write one remembered Job, so each new message cancels
 * the previous snackbar coroutine. A string-resource overload resolves its title and passes
 * everything else to the String version.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Resource-id overload whose defaults match the String version's defaults.
 */
@Composable
fun ScreenScaffold(
    @StringRes title: Int,
    onIconClick: () -> Unit,
    icon: ImageVector? = MaterialTheme.messagingIcons.back,
    overlayContent: @Composable RowScope.((message: String) -> Unit) -> Unit = {},
    backgroundColor: Color = MaterialTheme.messagingColors.screen.background,
    content: @Composable ((message: String) -> Unit) -> Unit
) {
    // The title is resolved here in composition, so a configuration change that recomposes picks
    // up the new localized string.
    return ScreenScaffold(
        title = stringResource(title),
        onIconClick = onIconClick,
        icon = icon,
        overlayContent = overlayContent,
        backgroundColor = backgroundColor,
        content = content
    )
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    title: String,
    onIconClick: () -> Unit,
    icon: ImageVector? = MaterialTheme.messagingIcons.back,
    overlayContent: @Composable RowScope.((message: String) -> Unit) -> Unit = {},
    backgroundColor: Color = MaterialTheme.messagingColors.screen.background,
    content: @Composable ((message: String) -> Unit) -> Unit
) {
    // Remembered so the same host, and any snackbar it is showing, persists across recompositions.
    val snackBarHostState = remember { SnackbarHostState() }
    // Bound to this composition, so snackbar coroutines launched from it are cancelled when the
    // scaffold leaves the screen.
    val scope = rememberCoroutineScope()
    // Holds the coroutine of the latest snackbar; it is null until the first message and is
    // replaced, not appended to, on each message.
    var job by remember { mutableStateOf<Job?>(null) }
    val focusManager = LocalFocusManager.current
    // If a child handles and consumes a tap, the focus-clearing detector on the outer scaffold may
    // not see that tap.
    Scaffold(
        // Tapping anywhere on the screen clears the current focus.
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        modifier = Modifier.semantics { heading() },
                        color = MaterialTheme.messagingColors.header.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge
                    )
                },
                navigationIcon = {
                    icon?.let {
                        // With a null icon, no button is composed, so onIconClick can never fire.
                        IconButton(onClick = onIconClick) {
                            // Every icon passed here uses the navigation-back string as its
                            // content description.
                            Icon(
                                imageVector = it,
                                contentDescription = stringResource(R.string.navigation_back),
                                tint = iconTint(MaterialTheme.messagingColors.header.icon, it)
                            )
                        }
                    }
                },
                actions = {
                    overlayContent { informationMessage ->
                        job = handleSnackBar(
                            informationMessage,
                            snackBarHostState,
                            scope,
                            job
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.messagingColors.header.background
                )
            )
        },
        snackbarHost = {
            SnackbarHost(snackBarHostState)
        },
        containerColor = backgroundColor,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .consumeWindowInsets(innerPadding)
                    .padding(innerPadding)
                    .imePadding()
                    .windowInsetsPadding(WindowInsets.navigationBars)
            ) {
                // The body gets the same message callback as the top bar actions, so messages from
                // either source cancel and replace one another.
                content { informationMessage ->
                    job = handleSnackBar(
                        informationMessage,
                        snackBarHostState,
                        scope,
                        job
                    )
                }
            }

        }
    )
}

// Cancels the snackbar that is still running before showing the new message.
private fun handleSnackBar(
    informationMessage: String,
    snackBarHostState: SnackbarHostState,
    scope: CoroutineScope,
    job: Job?
): Job? {
    // showSnackbar suspends until the snackbar is dismissed, and cancelling its coroutine removes
    // the snackbar. So when messages A and then B arrive, A disappears at once and B is shown,
    // rather than B waiting in the queue.
    job?.cancel()
    // The returned Job must be stored by the caller and passed back in on the next call, or the
    // older snackbar can no longer be cancelled.
    return scope.launch {
        snackBarHostState.showSnackbar(informationMessage)
    }
}

@Composable
@Preview
fun screenScaffoldPreview() {
    // The preview renders inside MessagingTheme, the setting in which the screen's
    // messaging-themed default icon and colours are resolved.
    MessagingTheme {
        // The preview uses the default back icon, a no-op click handler and an empty body.
        ScreenScaffold(title = "Title", onIconClick = {}) {}
    }
}
