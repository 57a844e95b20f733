/*
 * Joins prefix, value in decimal and suffix; for example, ("x", 42, "y") gives x42y.
 */
package unnamed;

public final class NumberFormatter {
    public static StringBuilder concat(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
