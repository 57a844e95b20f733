/*
 * Supplies a composable preview lambda that places one medium-sized status icon, themed primary,
 * at the top-start of a column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object EgdsIconPreviews {
    // Shows a single icon in a column.
    internal val iconContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // Uses the same status icon resource and primary theme as the badge samples, at medium
            // size.
            val iconItem = IconItem(ThemeTokens.Resources.statusIcon, StatusTheme.PRIMARY, IconSize.MEDIUM)
            IconItemView(iconItem)
        }
    }
}
