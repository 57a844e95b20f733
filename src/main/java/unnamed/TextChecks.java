/*
 * Checks length only, with no trimming: null counts as empty, and " " counts as not empty.
 */
package unnamed;

/** Text checks. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when the text is null or empty. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text has at least one character. */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
