/*
 * Builds a themed Material 3 alert dialog with confirm and dismiss text buttons. AlertDialogRes
 * turns resource IDs into strings and passes them to AlertDialog. AlertDialog places them in the
 * Material 3 slots, colours each part from AppTheme and dims the window behind the dialog. A
 * preview renders it with placeholder texts.
 */
package unnamed

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R

/**
 * Alert dialog, a dialog box to communicate information to the user and let
 * the user confirm or dismiss it. All texts are given as string resources.
 */
@Composable
fun AlertDialogRes(
    title: Int,
    text: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: Int = R.string.E3,
    confirmText: Int = R.string.Y4,
    properties: DialogProperties = DialogProperties(),
) = AlertDialog(
    stringResource(title),
    stringResource(text),
    onDismiss,
    onConfirm,
    stringResource(dismissText),
    stringResource(confirmText),
    properties
)

/**
 * Alert dialog, a dialog box to communicate information to the user and let
 * the user confirm or dismiss it.
 */
@Composable
fun AlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: String = stringResource(id = R.string.E3),
    confirmText: String = stringResource(id = R.string.Y4),
    properties: DialogProperties = DialogProperties(),
) {

    // The screen background colour is used as the dialog container colour, so the dialog surface
    // matches the screen behind it.
    val color = AppTheme.colors.palette.screenBackground
    // Tapping outside the dialog or pressing back also calls onDismiss through onDismissRequest,
    // so onDismiss must handle that as well as a tap on its button. The title slot takes the
    // dialog window from the hosting view's parent and sets its dim amount to 0.2. If that parent
    // is not a DialogWindowProvider, the window is null and the default dim stays.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.colors.palette.dialogPositiveButton),
            ) {
                // The label is confirmText, which by default is the R.string.Y4 resource.
                Text(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.colors.palette.dialogPositiveButton),
            ) {
                // The label is dismissText, which by default is the R.string.E3 resource.
                Text(text = dismissText)
            }
        },
        title = {
            val w = (LocalView.current.parent as? DialogWindowProvider)?.window
            w?.setDimAmount(0.2f)

            Text(
                text = title,
                color = AppTheme.colors.palette.dialogTitle,
                style = AppTheme.textStyle.title
            )
        },
        text = {
            Text(
                text = text,
                color = AppTheme.colors.palette.dialogMessage,
                style = AppTheme.textStyle.body
            )
        },
        containerColor = color,
        properties = properties
    )
}

@ScreenPreview
@ThemePreview
@Composable
internal fun AlertDialogPreview() {
    AppThemeProvider {
        // Only the required arguments are given, so the preview shows the default button labels.
        AlertDialog(
            title = "Title",
            text = "Text",
            onDismiss = {},
            onConfirm = {},
        )
    }
}
