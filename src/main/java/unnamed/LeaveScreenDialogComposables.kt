/*
 * Builds a DialogConfig from four decoded strings and passes it to leaveScreenDialog with confirm
 * and dismiss handlers that do nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import crypto.strings.StringDecoder

object LeaveScreenDialogComposables {

    /**
     * The strings are decoded again on each composition, while remember keeps the same empty
     * handler instances across recompositions.
     */
    val leaveScreenDialogContent: @Composable () -> Unit = {
        val dialogConfig = DialogConfig(
            title = StringDecoder.decode("PVCxCK"),
            message = StringDecoder.decode("PVCxC4"),
            positiveLabel = StringDecoder.decode("PVCxCs"),
            negativeLabel = StringDecoder.decode("PVCxCo")
        )
        leaveScreenDialog(
            dialogConfig = dialogConfig,
            onConfirm = remember { {} },
            onDismiss = remember { {} }
        )
    }
}
