/*
 * Compose modifier node that hands key and pre-key events, each wrapped in a new KeyEventWrapper,
 * to settable callbacks; a null callback returns false.
 */
package unnamed

import android.view.KeyEvent

import androidx.compose.ui.Modifier

class KeyEventHandlerNode(
    var onEvent: ((KeyEventWrapper) -> Boolean)?,
    var onPreEvent: ((KeyEventWrapper) -> Boolean)?
) : Modifier.Node(), KeyEventHandler {
    override fun onKeyEvent(event: KeyEvent): Boolean =
        onEvent?.invoke(KeyEventWrapper(event)) ?: false

    override fun onPreKeyEvent(event: KeyEvent): Boolean =
        onPreEvent?.invoke(KeyEventWrapper(event)) ?: false
}
