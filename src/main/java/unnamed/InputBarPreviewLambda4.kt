/*
 * Shows only the input bar placeholder with isDarkTheme set to true, inside the same top- and
 * start-aligned column that the other input bar previews use.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Preview content: the input bar placeholder inside a column.
 */
object InputBarPreviewLambda4 {
    @Composable
    fun content() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment=
        Alignment.Start) {
            ChatFeedInputBarPlaceholder(isDarkTheme=true)
        }
    }
}
