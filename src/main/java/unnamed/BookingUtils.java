/*
 * A static blank-text check: null, empty and whitespace-only text all count as blank, because
 * trim() strips the white space away.
 */
package unnamed;

/** Text checks of the booking URLs. */
public final class BookingUtils {
    private BookingUtils() {
    }

    /** True when the text is null or has only white space. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
