/*
 * Supplies, inside composition, a color state chosen from the enabled and selected flags.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@ExperimentalHover
interface ComposeStateProvider {

    @Composable
    fun colorState(enabled: Boolean, selected: Boolean): State<ColorCopy>
}
