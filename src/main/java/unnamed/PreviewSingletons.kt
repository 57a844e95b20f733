/*
 * Keeps fixed composable lambdas for the composed placeholder and the loading placeholder, with
 * and without text.
 */
package unnamed

import androidx.compose.runtime.Composable

object PreviewSingletons {

    val composedPlaceholder: @Composable () -> Unit = { composedEntryPlaceholder() }

    val loadingPlaceholderWithText: @Composable () -> Unit = {

        loadingEntryPlaceholder(isIndicatorWithText = true)

    }
    val loadingPlaceholderWithoutText: @Composable () -> Unit = {
        loadingEntryPlaceholder(isIndicatorWithText = false)
    }
}
