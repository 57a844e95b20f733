/*
 * Composable content that shows EnabledContent, passing true to Show.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable

internal object SingletonContent {
    @Composable @UiComposable
    fun content() {
        EnabledContent.Show(true)
    }
}
