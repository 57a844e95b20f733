/*
 * Shows a short-lived toast as a Compose surface that fades in, stays for the model's duration,
 * then fades out, with an optional action button beside its text. ToastComponent keeps a
 * remembered transition state that starts hidden. An effect keyed on the model and message sets
 * its target to visible, waits, then sets it back, and AnimatedVisibility animates from that
 * state. Three previews render the component in dark and light mode, with and without an action.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import text.crypto.StringDecoder

/**
 * The message parameter is used only as an effect key, so passing a new value with the same model
 * shows the toast again; for example, changing it from 0 to 1 restarts a full show-and-hide cycle.
 */
@Composable
fun ToastComponent(
    toastModel: ToastModel,
    message: Int = 0,
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) {
    // Starting at false lets the first show run the fade-in. Remembering the state keeps
    // recompositions from resetting visibility mid-display.
    val visibleState = remember { MutableTransitionState(false) }

    // Shows the toast, then hides it again once the model's duration has passed.
    LaunchedEffect(toastModel, message) {
        // The show-and-hide job runs in the supplied coroutineScope, so its lifetime follows that
        // scope rather than the effect's.
        coroutineScope.launch {
            visibleState.targetState = true
            delay(toastModel.duration.millis)
            visibleState.targetState = false
        }
    }

    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.toast_horizontal_margin),
                    vertical = dimensionResource(R.dimen.toast_spacing)
                ),
            color = ThemeColors.toastBackground,
            shape = RoundedCornerShape(dimensionResource(R.dimen.toast_corner_radius)),
            elevation = dimensionResource(R.dimen.toast_elevation)
        ) {
            Row(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.toast_content_padding)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.toast_spacing)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the text all the width the button leaves, so a long message
                // wraps instead of pushing the button off the row.
                TextLabel(
                    text = toastModel.text,
                    style = TextLabelStyle.Body(TextWeight.Regular, TextSize.Medium),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = dimensionResource(R.dimen.toast_content_padding))
                )

                // With a null action only the text is drawn. Otherwise a tertiary button styled
                // for the dark toast background calls the action's onClick.
                toastModel.action?.let { model ->
                    ButtonComposable(
                        state = ButtonState(
                            buttonType = ButtonType.Tertiary(ButtonSize.Default),
                            label = model.label,
                            inverse = true
                        ),
                        onClick = { model.onClick() },
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.toast_action_padding))
                    )
                }
            }
        }
    }
}

/**
 * Renders under the night UI mode to check the toast colors in dark theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ToastPreviewDark() {
    ToastComponent(
        toastModel = ToastModel(
            text = StringDecoder.decode("PVCxtS"),
            action = ToastAction(
                label = StringDecoder.decode("PVCxtn"),
                onClick = {}
            )
        )
    )
}

@Preview
@Composable
fun ToastPreview() {
    ToastComponent(
        toastModel = ToastModel(
            text = StringDecoder.decode("PVCxt2"),
            action = ToastAction(
                label = StringDecoder.decode("PVCxtd"),
                onClick = {}
            )
        )
    )
}

@Preview
@Composable
fun ToastPreview_NoAction() {
    // Covers the layout path where the action is null.
    ToastComponent(
        toastModel = ToastModel(
            text = StringDecoder.decode("PVCxt9")
        )
    )
}
