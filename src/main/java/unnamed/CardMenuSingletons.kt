package unnamed

import androidx.compose.runtime.Composable
import crypto.strings.StringDecoder

/**
 * Composable lambdas for the card menu, held as singletons.
 */
internal object CardMenuSingletons {
    /**
     * Both items have empty click handlers. Only the second item is drawn with an outline.
     */
    val menuContent: @Composable (ImageScope) -> Unit = {
        cardMenuItemText(
            textRes = StringDecoder.decode("PVC11f"),
            onClick = {},
        )
        cardMenuItemText(
            textRes = StringDecoder.decode("PVC119"),
            onClick = {},
            hasOutline = true,
        )
    }

    // Shows the card menu with [menuContent] as its items.
    val buttonContent: @Composable () -> Unit = {
        cardMenu(
            menuContent = menuContent,
        )
    }
}
