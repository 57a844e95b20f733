package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.launch

/**
 * A Composable function to display a leave screen dialog with a primary and a secondary button.
 *
 * @param modifier The [Modifier] to apply to this layout.
 * @param text A [LeaveScreenDialogText]. Displays title, message, and action button labels.
 * @param colors A [LeaveScreenDialogColors]. Defines the colors for texts, buttons and background.
 * @param onAction Called when the primary action button is clicked.
 * @param onResult Called when the secondary button is clicked or the primary action has succeeded.
 */
@Composable
fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onAction: () -> Unit,
    onResult: () -> Unit,
) {
    // This wrapper returns Result.Success once onAction has completed, so the dialog reaches the
    // Success branch and onResult fires. Keying remember on onAction keeps the same lambda
    // across recompositions until the callback changes.
    val primaryAction: suspend () -> Result<Any?> = remember(onAction) {
        {
            onAction()
            Result.Success(Unit)
        }
    }

    // The result passed in is ignored, so onResult is called the same way whatever state the
    // dialog is in.
    val dismissAction: (Result<Any?>) -> Unit = remember(onResult) {
        {
            onResult()
        }
    }

    LeaveScreenDialog(
        modifier = modifier,
        text = text,
        colors = colors,
        primaryAction = primaryAction,
        dismissAction = dismissAction
    )
}


/**
 * A Composable function to display a leave screen dialog with a primary and a secondary button.
 *
 * @param modifier The [Modifier] to apply to this layout.
 * @param text A [LeaveScreenDialogText]. Displays title, message, and action button labels.
 * @param colors A [LeaveScreenDialogColors]. Defines the colors for texts, buttons and background.
 * @param primaryAction Run when the primary button is clicked; its result becomes the dialog state.
 * @param dismissAction Called with the current result when the secondary button is clicked or the
 * primary action has succeeded.
 */
@Composable
fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    primaryAction: suspend () -> Result<Any?>,
    dismissAction: (Result<Any?>) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Starting at Empty makes the first frame show the title and message, and leaves the primary
    // button enabled.
    var resultState by remember { mutableStateOf<Result<Any?>>(Result.Empty) }
    // The caller's modifier is applied only to the outer Column, with full width and height added.
    // The inner rows start from a fresh Modifier.
    val buttonModifier = modifier
        .fillMaxWidth()
        .fillMaxHeight()

    // Padding comes before background, so the padded margin stays outside the coloured area.
    Column(
        modifier = buttonModifier
            .padding(Dimens.Spacing.dialog)
            .background(color = colors.background),
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.dialog),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val action1Text = text.primaryLabel
        val action2Text = text.secondaryLabel

        // The weight lets this row take all the space the buttons leave free, which pushes the two
        // buttons to the bottom of the dialog.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(1f, true),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.content),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // copyText is applied only to the progress indicator's semantics. When it is null,
                // the indicator gets no content description.
                val semanticsModifier = text.copyText?.let { description ->
                    Modifier.semantics { contentDescription = description }
                } ?: Modifier

                // Only Success hands off to dismissAction. Empty and any other state fall through
                // to the title and message. For Error with a null errorMessage, the content area
                // stays blank while both buttons remain usable.
                when (resultState) {
                    is Result.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(Dimens.Spacing.dialog)
                                .then(semanticsModifier)
                        )
                    }

                    is Result.Error -> {
                        // Handle an unrecoverable error
                        text.errorMessage?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(horizontal = Dimens.Spacing.text),
                                color = colors.textColor,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    is Result.Success<*> -> {
                        // Hand the successful result on
                        dismissAction(resultState)
                    }

                    else -> {
                        Text(
                            text = text.title,
                            modifier = Modifier.padding(horizontal = Dimens.Spacing.text),
                            color = colors.textColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.subtitle1
                        )
                        Text(
                            text = text.message,
                            modifier = Modifier.padding(horizontal = Dimens.Spacing.text),
                            color = colors.textColor,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The button is disabled while Loading, so repeated taps cannot launch a second
            // primaryAction before the first one finishes. Once an Error or Empty result arrives,
            // it is enabled again and a retry is possible.
            ColoredButton(
                text = action1Text,
                backgroundColor = colors.primaryColor,
                contentColor = colors.primaryTextColor,
                enabled = resultState !is Result.Loading,
                tapFunction = {
                    resultState = Result.Loading
                    scope.launch {
                        // The state is assigned only after the suspend call returns. If the scope
                        // is cancelled because the dialog leaves composition, no assignment
                        // happens.
                        resultState = primaryAction.invoke()
                    }
                }
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // This button has no enabled flag, so it stays active during Loading. In that case
            // dismissAction receives Result.Loading rather than a finished result.
            ColoredButton(
                text = action2Text,
                backgroundColor = colors.secondaryColor,
                contentColor = colors.secondaryTextColor,
                tapFunction = { dismissAction(resultState) }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun previewLeaveScreenDialog() {
    AppTheme {
        // The preview uses the callback overload with empty lambdas, so tapping either button only
        // changes the dialog's own state.
        LeaveScreenDialog(
            text = LeaveScreenDialogText(
                title = "Title",
                message = "Message",
                primaryLabel = "Confirm",
                secondaryLabel = "Cancel"
            ),
            onAction = {},
            onResult = {}
        )
    }
}
