/*
 * Kotlin properties over Android KeyEvent that expose the key, the event type, the character and
 * the modifier state.
 */
package unnamed

import android.view.KeyEvent

public val KeyEvent.key: Long
    get() = keyOf(keyCode)

public val KeyEvent.type: KeyEventType
    get() = when (action) {
        KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        KeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }

public val KeyEvent.utf16CodePoint: Int
    get() = unicodeChar

public val KeyEvent.isAltPressed: Boolean
    get() = isAltPressed()

public val KeyEvent.isCtrlPressed: Boolean
    get() = isCtrlPressed()

public val KeyEvent.isMetaPressed: Boolean
    get() = isMetaPressed()

public val KeyEvent.isShiftPressed: Boolean
    get() = isShiftPressed()
