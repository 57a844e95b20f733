/*
 * Renders a footer as a single TextLabel whose text comes from StringDecoder; the onAction
 * callback is never invoked.
 */
package unnamed

import androidx.compose.runtime.Composable
import security.crypto.StringDecoder

object FooterLambda {

    @Composable
    fun render(onAction: (String) -> Unit) {
        TextLabel.render(
            StringDecoder.decode("PVCOxx")
        )
    }

}
