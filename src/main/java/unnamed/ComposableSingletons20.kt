package unnamed

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda, so every use passes the same instance.
 */
object ComposableSingletons20 {
    /**
     * Shows the default content for the given scope, leaving its other parameters at their defaults.
     */
    val contentLambda: @Composable (ContentScope) -> Unit = { ScopeContent.DefaultContent(it) }
}
