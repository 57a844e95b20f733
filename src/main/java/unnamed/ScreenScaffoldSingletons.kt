/*
 * Keeps one lambda instance per scaffold slot, each forwarding its arguments to the matching
 * render function, so callers such as OverlayLambda pass the same objects on every composition.
 */
package unnamed

import androidx.compose.runtime.Composable

object ScreenScaffoldSingletons {
    val contentLambda: @Composable (ScaffoldScope, (String) -> Unit) -> Unit =
        { scope, onAction -> ContentLambda.render(scope, onAction) }

    val titleLambda: @Composable (ScaffoldScope, (String) -> Unit) -> Unit =
        { scope, onAction -> TitleLambda.render(scope, onAction) }

    val iconLambda: @Composable (ScaffoldScope, (String) -> Unit) -> Unit =
        { scope, onAction -> IconLambda.render(scope, onAction) }

    /**
     * The footer slot takes only the action callback, with no ScaffoldScope.
     */
    val footerLambda: @Composable ((String) -> Unit) -> Unit =
        { onAction -> FooterLambda.render(onAction) }

    /**
     * The overlay slot takes no arguments and composes OverlayLambda.render.
     */
    val overlayLambda: @Composable () -> Unit = { OverlayLambda.render() }
}
