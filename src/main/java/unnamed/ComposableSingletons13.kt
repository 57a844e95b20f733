/*
 * Holds one reusable composable lambda that ignores its back-stack entry and draws nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object ComposableSingletons13 {
    val contentLambda: @Composable AnimatedScope.(NavBackStackEntry) -> Unit =
        { }

}
