/*
 * Holds three composable lambdas with the same signature. Each one passes its layout scope,
 * content scope and state provider unchanged to ScopedContent.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object AppBarComposableSingletons {
    /**
     * These are mutable vars, so callers can swap in a different lambda. The state is passed as a
     * function, so ScopedContent decides when it is read.
     */
    var lambda1: @Composable (LayoutScope, ContentScope, () -> ContentState) -> Unit =
        { scope: LayoutScope, contentScope: ContentScope, state: () -> ContentState ->
            ScopedContent(scope, contentScope, state)
        }

    var lambda2: @Composable (LayoutScope, ContentScope, () -> ContentState) -> Unit =
        { scope: LayoutScope, contentScope: ContentScope, state: () -> ContentState ->
            ScopedContent(scope, contentScope, state)
        }

    var lambda3: @Composable (LayoutScope, ContentScope, () -> ContentState) -> Unit =
        { scope: LayoutScope, contentScope: ContentScope, state: () -> ContentState ->
            ScopedContent(scope, contentScope, state)
        }

}
