/*
 * Composes a scaffold with a decoded message, a do-nothing confirm action, and the shared icon and
 * footer lambdas from ScreenScaffoldSingletons.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import security.crypto.StringDecoder

object OverlayLambda {

    fun emptyAction() {

    }

    private fun emptyCallback() {

    }

    @Composable
    fun render() {
        // remember keeps the same lambda instance across recompositions, so
        // screenScaffoldWithMessage receives a stable confirm callback.
        var confirm = remember {
            { emptyAction() }
        }
        var icon = ScreenScaffoldSingletons.iconLambda
        var footer = ScreenScaffoldSingletons.footerLambda

        screenScaffoldWithMessage(
            StringDecoder.decode("PVCOCG"),
            confirm,
            icon = icon,
            footer = footer
        )
    }

}
