/*
 * Shows the input bar in PRIMARY mode with input locked and file messages not allowed, inside a
 * column aligned to top and start, and every callback it passes does nothing.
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
object InputBarPreviewLambda1 {
    @Composable
    fun content() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment=
        Alignment.Start) {
            ChatFeedInputBarWithMode(
                InputBarConfig.Mode.PRIMARY,
                inputLocked = true,
                onSendMessage = ::validate,
                showAttachDialog = { },
                fileMessageAllowed = false,
                onMessageToJumpConsumed = { },
            )
        }
    }

    /**
     * Has the two parameters the send callback takes but ignores both, so sending from this
     * preview changes nothing.
     */
    private fun validate(text: String, attachments: List<Any>) {}
}
