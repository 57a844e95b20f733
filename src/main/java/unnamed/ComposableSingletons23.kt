/*
 * Holds two composable lambdas: the first shows a decoded string as text inside a row, and the
 * second hands that lambda to PageBreak.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import crypto.strings.StringDecoder

object ComposableSingletons23 {
    val lambda1: @Composable (RowScope.() -> Unit) = ComposableLambda(1431390757, false) { it: RowScope ->
        TextComposable(StringDecoder.decode("PVC1LT"))
    }

    val lambda2: @Composable (() -> Unit) = ComposableLambda(1938795784, false) {
        PageBreak(lambda1)
    }
}
