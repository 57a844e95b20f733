/*
 * Gathers Android KeyEvent key codes into named Long values, each made by KeyCodeUtil.create once,
 * when the object is first initialized. The keys cover several letters, the arrow and navigation
 * keys, enter, deletion, tab and the clipboard keys.
 */
package unnamed

import android.view.KeyEvent

/**
 * Keys used by keyboard handling, created from Android key codes.
 */
object KeyCodes {

    val keyA: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_A)

    val keyC: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_C)

    val keyH: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_H)

    val keyV: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_V)

    val keyY: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_Y)

    val keyX: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_X)

    val keyZ: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_Z)

    val keyBackslash: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_BACKSLASH)

    val keyDirectionLeft: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_DPAD_LEFT)

    val keyDirectionRight: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_DPAD_RIGHT)

    val keyDirectionUp: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_DPAD_UP)

    val keyDirectionDown: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_DPAD_DOWN)

    val keyDirectionCenter: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_DPAD_CENTER)

    val keyPageUp: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_PAGE_UP)

    val keyPageDown: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_PAGE_DOWN)

    val keyMoveHome: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_MOVE_HOME)

    val keyMoveEnd: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_MOVE_END)

    val keyInsert: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_INSERT)

    val keyEnter: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_ENTER)

    /**
     * The numeric keypad's Enter key has its own Android key code, distinct from the one behind
     * keyEnter, so it gets a separate value.
     */
    val keyNumPadEnter: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_NUMPAD_ENTER)

    /**
     * Android names the backward-deleting Backspace key KEYCODE_DEL, so this value is Backspace
     * and not Delete.
     */
    val keyBackspace: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_DEL)

    /**
     * KEYCODE_FORWARD_DEL is the key that deletes the character after the cursor.
     */
    val keyDelete: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_FORWARD_DEL)

    /**
     * Android reports dedicated paste, cut and copy keys with their own codes, separate from the
     * letter keys V, X and C above.
     */
    val keyPaste: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_PASTE)

    val keyCut: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_CUT)

    val keyCopy: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_COPY)

    val keyTab: Long = KeyCodeUtil.create(KeyEvent.KEYCODE_TAB)
}
