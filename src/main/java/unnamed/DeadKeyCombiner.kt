package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent

/**
 * Model for deadkeys
 *
 * @property pendingDeadKey The pending dead key if one exists, `null` otherwise
 */
internal class DeadKeyCombiner {

    private var pendingDeadKey: Int? = null

    /**
     * Attempts to combine the given key event with a possible pending dead key
     *
     * @param event The key event to combine
     *
     * @return the combined character, the event's own character if there is nothing to combine,
     * or `null` if the event itself is a dead key
     */
    fun combine(event: KeyEvent): Int? {
        val unicodeChar: Int = event.getUnicodeChar()
        // A dead key is stored without its flag and swallows the event. A second dead key replaces
        // the first.
        if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
            pendingDeadKey = (unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK)
            return null
        }

        return pendingDeadKey?.let {

            // The pending key is used only once. If no combined character exists, the plain
            // character is returned and the accent is dropped.
            pendingDeadKey = null
            val combinedChar: Int = KeyCharacterMap.getDeadChar(it, unicodeChar)
            if (combinedChar != 0) {
                combinedChar
            } else {
                unicodeChar
            }
        } ?: unicodeChar
    }

}
