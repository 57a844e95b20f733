/*
 * Keeps shared composable lambdas, where the panel lambda passes the spacer lambda to
 * Surface2.Panel as its content, with floatIcon set.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposableSingletons17 {

    val spacerContent: @Composable Dl.() -> Unit = {
        Spacer()
    }

    val panelContent: @Composable () -> Unit = {
        Surface2.Panel(
            floatIcon = true,
            content = ComposableSingletons17.spacerContent
        )
    }
}
