/*
 * Shows a fixed message as a Label, coloured with the theme's label-content colour.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class MessageText(private val message: String) {

    @Composable
    fun RenderMessage() {
        Label(
            text = message,
            colors = labelColors(textColor = MaterialTheme.appTheme.colors.palette.labelContent)
        )
    }
}
