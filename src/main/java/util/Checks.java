/*
 * Null-tolerant checks: null counts as no text and as no items.
 */
package util;

import java.util.Collection;

/** Checks of texts and lists that may be null. */
public final class Checks {

    private Checks() {
    }

    /** A text with something other than white space in it. */
    public static boolean hasText(CharSequence text) {
        // Trimming first makes a text of only spaces, such as three blanks, count as empty.
        return text != null && text.toString().trim().length() > 0;
    }

    public static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> items) {
        return !hasItems(items);
    }
}
