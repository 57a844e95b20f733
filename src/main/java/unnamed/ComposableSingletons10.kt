/*
 * Holds one composable lambda, built once under a fixed key, that renders SingletonContent, so
 * callers can share it instead of making a new lambda each time.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.UiComposable

object ComposableSingletons10 {
    public val composable: @Composable@UiComposable () -> Unit =
        composableLambdaInstance(
            key = 110844523,
            tracked = false,
            block = @Composable {
                SingletonContent.content()
            },
        ) as @Composable@UiComposable () -> Unit
}
