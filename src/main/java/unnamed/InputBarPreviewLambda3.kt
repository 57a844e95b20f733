/*
 * Shows the input bar in SECONDARY mode with input locked and file messages not allowed, inside a
 * column aligned to top and start, with callbacks that do nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Preview content: the input bar inside a column.
 */
object InputBarPreviewLambda3 {
    @Composable
    fun content() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment=
        Alignment.Start) {
            ChatFeedInputBarWithMode(
                InputBarConfig.Mode.SECONDARY,
                inputLocked = true,
                onSendMessage = ::validate,
                showAttachDialog = { },
                fileMessageAllowed = false,
                onMessageToJumpConsumed = { },
            )
        }
    }

    /**
     * Matches the send callback's shape but has an empty body, so the reference passed as
     * onSendMessage does nothing when called.
     */
    private fun validate(text: String, attachments: List<Any>) {}
}
