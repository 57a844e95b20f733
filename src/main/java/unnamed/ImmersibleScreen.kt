/*
 * Shows one piece of content in two modes that fade between each other: a collapsed mode inside a
 * titled screen scaffold, and an expanded mode in a full-screen dialog. A single remembered flag
 * picks the mode. Tapping the collapsed area expands it, and tapping the dialog area or dismissing
 * the dialog collapses it. Each time content is composed, it receives an ImmersibleScope with the
 * current flag, a toggle and a header action callback.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Lays out the collapsed mode. The scaffold's back button calls onClose, and the whole centred
 * column is clickable through onClick. The content lambda gets the scaffold's onAction as its
 * receiver.
 */
@Composable
private fun immersibleHeader(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable ((String) -> Unit).() -> Unit
) {
    ScreenScaffold(
        title = title,
        onBackClick = onClose,
        titleStyle = ThemeTokens.typography.screenTitle
    ) { onAction ->
        Column(
            modifier = modifier.clickableArea(onClick).fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content(onAction)
        }
    }
}

@Composable
fun immersibleScreen(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    onClose: () -> Unit,
    content: @Composable ImmersibleScope.() -> Unit,
    initiallyExpanded: Boolean = false
) {
    // Keyed on initiallyExpanded, so a new value for that parameter resets the mode. Otherwise
    // user toggles survive recomposition.
    var expanded by remember(initiallyExpanded) { mutableStateOf(initiallyExpanded) }

    // The two blocks use opposite conditions, so only one mode is the target at a time. During a
    // fade, both can still be composed.
    AnimatedVisibility(
        visible = !expanded,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        immersibleHeader(
            modifier = modifier,
            title = stringResource(titleRes),
            onClick = { expanded = true },
            onClose = onClose
        ) {
            // Passing this as header hands the scaffold's String action callback to the content.
            content(ImmersibleScope(
                isExpanded = expanded,
                expand = { expanded = !expanded },
                header = this
            ))
        }
    }

    AnimatedVisibility(
        visible = expanded,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        boxedContent(
            modifier = modifier,
            onClick = { expanded = false }
        ) {
            // No scaffold exists in dialog mode, so header is a no-op here.
            content(ImmersibleScope(
                isExpanded = expanded,
                expand = { expanded = !expanded },
                header = {}
            ))
        }
    }
}

// Shows the expanded content in a full-screen dialog
@Composable
private fun boxedContent(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Dismissing the dialog, or tapping it, collapses back to the header instead of closing the
    // screen. Turning off the platform default width lets fillMaxSize cover the window.
    Dialog(
        onDismissRequest = onClick,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // Passes the view that is current inside the dialog, and runs on each composition of the
        // dialog content.
        hideSystemBars(LocalView.current)
        Box(
            modifier = modifier.fillMaxSize().clickableArea(onClick)
        ) {
            content()
        }
    }
}

@ThemePreviews
@ScreenPreview
@Composable
private fun previewDefault() {
    BasicTheme {
        // Preview of the collapsed header mode.
        immersibleScreen(
            modifier = Modifier.fillMaxSize(),
            titleRes = R.string.immersive_screen_title,
            onClose = {},
            content = {
                BodySmall(stringResource(R.string.immersive_screen_description))
            }
        )
    }
}

@ThemePreviews
@ScreenPreview
@Composable
private fun previewAlt() {
    BasicTheme {
        // Preview that starts in the expanded dialog mode.
        immersibleScreen(
            modifier = Modifier.fillMaxSize(),
            titleRes = R.string.immersive_screen_title,
            initiallyExpanded = true,
            onClose = {},
            content = {
                BodyMedium(stringResource(R.string.immersive_screen_description))
            }
        )
    }
}
