/*
 * Uses the same column and callbacks as the locked PRIMARY preview, but passes inputLocked as
 * false, so the bar is shown in PRIMARY mode with input not locked and file messages still not
 * allowed.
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
object InputBarPreviewLambda2 {
    @Composable
    fun content() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment=
        Alignment.Start) {
            ChatFeedInputBarWithMode(
                InputBarConfig.Mode.PRIMARY,
                inputLocked = false,
                onSendMessage = ::validate,
                showAttachDialog = { },
                fileMessageAllowed = false,
                onMessageToJumpConsumed = { },
            )
        }
    }

    /**
     * Takes the text and attachments passed to onSendMessage and does nothing with them, so a send
     * here has no side effects.
     */
    private fun validate(text: String, attachments: List<Any>) {}
}
