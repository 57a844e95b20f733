package unnamed

import android.view.KeyEvent

/**
 * Turns a KeyEvent into a KeyCommand, or null.
 */
interface KeyEventHandler {
    fun onKeyEvent(event: KeyEvent): KeyCommand?
}
