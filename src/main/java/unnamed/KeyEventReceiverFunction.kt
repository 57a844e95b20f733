/*
 * Adapts KeyInputHandler to the (KeyEvent) -> Boolean shape that onKeyEvent expects.
 */
package unnamed

import androidx.compose.ui.input.key.KeyEvent

internal class KeyEventReceiverFunction(
    private val receiver: KeyInputHandler,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean = receiver.processKeyEvent(keyEvent)
}
