/*
 * Supplies an empty composable icon slot with the ScaffoldScope and action-callback signature that
 * ScreenScaffoldSingletons expects.
 */
package unnamed

import androidx.compose.runtime.Composable

object IconLambda {

    // Renders nothing.
    @Composable
    fun render(scope: ScaffoldScope, onAction: (String) -> Unit) {

    }

}
