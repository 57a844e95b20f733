/*
 * Appends a long and then a string to the given builder and returns all of its text.
 */
package unnamed;

public final class StringConcatenator {
    public static String appendPair(StringBuilder sb, long first, String second) {
        sb.append(first);
        sb.append(second);

        return sb.toString();
    }
}
