/*
 * Holds two prebuilt composable lambdas with a uY4 receiver, each passing one looked-up text to
 * SW5.o with the same styling.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// Singleton object for Compose lambdas
object ComposableSingletons12 {

    /**
     * Font family, color and size 24 match lambda2; only the bC4.j key for the text differs.
     */
    val lambda1: @Composable uY4.() -> Unit = {
        SW5.o(
            text = mF5.d(bC4.j.n0),
            fontFamily = H52.l(),
            style = TextStyle(
                color = ki0.l(),
                fontSize = tY5.m(24)
            )
        )
    }

    val lambda2: @Composable uY4.() -> Unit = {
        SW5.o(
            text = mF5.d(bC4.j.p0),
            fontFamily = H52.l(),
            style = TextStyle(
                color = ki0.l(),
                fontSize = tY5.m(24)
            )
        )
    }
}
