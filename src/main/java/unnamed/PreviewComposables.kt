/*
 * Holds four fixed composable lambdas: one emits nothing, and three each pass a different decoded
 * string to TextField.
 */
package unnamed

import androidx.compose.runtime.Composable
import crypto.strings.StringDecoder

object PreviewComposables {
    val emptyContent: @Composable () -> Unit = {}
    val firstTextContent: @Composable () -> Unit = { TextField(StringDecoder.decode("PVCRcz")) }
    val secondTextContent: @Composable () -> Unit = { TextField(StringDecoder.decode("PVCRca")) }
    val thirdTextContent: @Composable () -> Unit = { TextField(StringDecoder.decode("PVCRcZ")) }
}
