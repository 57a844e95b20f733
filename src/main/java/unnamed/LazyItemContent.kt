/*
 * Turns the item at a lazy-list index into a MessageItem that reports its option through onAction.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LazyItemContent(
    private val items: List<Any?>,
    private val onAction: (PanelItem.Option) -> Unit
) {

    @Composable
    fun ItemContent(scope: LazyItemScope, index: Int) {
        // An item that is not a PanelItem.Option throws ClassCastException.
        MessageItem(items[index] as PanelItem.Option, onAction)
    }
}
