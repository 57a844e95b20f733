package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Callers must opt in to ExperimentalHover, and reading the returned State recomposes them on
 * change.
 */
@ExperimentalHover
interface StateFactory {

    /**
     * Returns the value for the given [enabled] flag and [styling] as a state object.
     */
    @Composable
    fun observeState(enabled: Boolean, styling: Styling): State<Dp>
}
