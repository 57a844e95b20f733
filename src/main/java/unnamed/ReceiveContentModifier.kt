package unnamed

import androidx.compose.foundation.content.ReceiveContentElement
import androidx.compose.ui.Modifier

/**
 * Lets the element receive content, which is passed to [receiveContentListener].
 */
@ExperimentalFoundationApi
fun Modifier.receiveContent(
    receiveContentListener: ReceiveContentListener
): Modifier = this
    .then(ReceiveContentElement(receiveContentListener))
