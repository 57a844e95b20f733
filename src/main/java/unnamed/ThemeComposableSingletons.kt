/*
 * Holds one stored composable lambda that calls ThemeContentLambda.renderThemeContent, which emits
 * no UI.
 */
package unnamed

import androidx.compose.runtime.Composable

object ThemeComposableSingletons {
    val themeContent: @Composable () -> Unit = {
        ThemeContentLambda.renderThemeContent()
    }
}
