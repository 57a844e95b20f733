/*
 * Shared composable lambda that draws a Switch for a checked flag and modifier, with no change
 * callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SwitchCardSingletons {
    val switchLambda: @Composable (Boolean, Modifier) -> Unit = { isChecked, modifier ->
        Switch(checked = isChecked, onCheckedChange = null, modifier = modifier)
    }
}
