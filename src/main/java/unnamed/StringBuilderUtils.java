/*
 * Appends s and then the separator to builder in place, and returns its whole contents; for
 * example, "a" with "b" and ',' gives "ab,".
 */
package unnamed;

public final class StringBuilderUtils {

    public static String appendWithSeparator(final StringBuilder builder, final String s, final char separator) {
        builder.append(s);
        builder.append(separator);
        return builder.toString();
    }
}
