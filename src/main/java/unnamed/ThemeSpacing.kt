/*
 * Fixed density-independent sizes, shared so that the screens keep the same gaps.
 */
package unnamed

import androidx.compose.ui.unit.dp

/** The spacing of the Compose screens. */
object ThemeSpacing {
    val screenPadding = 16.dp
    val sectionSpacing = 12.dp
    val buttonSpacing = 8.dp
}
