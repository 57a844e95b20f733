package unnamed

import androidx.compose.ui.unit.dp

/** The spacing of the Compose screens. */
object ThemeSpacing {
    val screenPadding = 16.dp
}
