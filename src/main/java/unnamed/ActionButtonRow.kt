/*
 * Composable row of action buttons that needs a hosting activity, found by unwrapping the current
 * context. Without one, nothing is drawn. The first button reports Destination.Idle through
 * onAction and then finishes that activity, so the caller sees the choice before the activity
 * closes. A second button, reporting Destination.Unknown, appears only when status is non-null and
 * its O flag is true.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import crypto.strings.StringDecoder

@Composable
fun ActionButtonRow(
    modifier: Modifier = Modifier,
    status: com.adobe.marketing.mobile.assurance.internal.e.a?,
    onAction: (Destination) -> Unit
) {
    // Without a hosting activity there is nothing to finish, so the row is not shown.
    val activity = LocalContext.current.unwrapContext() ?: return

    Row(
        modifier = modifier,
        horizontalArrangement = androidx.compose.foundation.layout.c.h,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            onClick = {
                onAction(Destination.Idle)
                activity.finish()
            },
            modifier = Modifier.testTag(StringDecoder.decode("PVC8eX")),
            content = ActionButtonRowContent.finishButton
        )

        // A null status counts as false, so the second button is left out.
        if (status?.O == true) {
            Button(
                onClick = { onAction(Destination.Unknown) },
                modifier = Modifier.testTag(StringDecoder.decode("PVC8eJ")),
                content = ActionButtonRowContent.optionalButton
            )
        }
    }
}
