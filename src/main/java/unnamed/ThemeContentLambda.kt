package unnamed

import androidx.compose.runtime.Composable

object ThemeContentLambda {
    // Emits no UI.
    @Composable
    fun renderThemeContent() {
    }
}
