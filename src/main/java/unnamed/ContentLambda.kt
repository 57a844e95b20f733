/*
 * Supplies an empty composable content slot with the ScaffoldScope and action-callback signature
 * that ScreenScaffoldSingletons expects.
 */
package unnamed

import androidx.compose.runtime.Composable

object ContentLambda {

    // Renders nothing.
    @Composable
    fun render(scope: ScaffoldScope, onAction: (String) -> Unit) {

    }

}
