/*
 * Holds one composable lambda that shows a single decoded string as Text.
 */
package unnamed

import androidx.compose.runtime.Composable
import crypto.strings.StringDecoder

object ComposableSingletons4 {

    val composableLambda: @Composable () -> Unit = {
        Text(StringDecoder.decode("PVC1wo"))
    }
}
