/*
 * One helper appends a float and then a string to a given builder and returns its whole text. The
 * other starts a builder from two strings.
 */
package unnamed;

public final class StringBuilders {
    public static String appendFloatAndString(StringBuilder sb, float first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** A new builder holding first, then second. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
