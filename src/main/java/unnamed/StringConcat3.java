/*
 * Appends str2, value1, str1, value2 and str0, in that order, to a new StringBuilder and returns
 * the builder rather than a String.
 */
package unnamed;

public final class StringConcat3 {
    public static StringBuilder concat(String str2, AdapterUtils value1, String str1, AdapterUtils value2, String str0) {
        StringBuilder builder = new StringBuilder(str2);
        return builder.append(value1).append(str1).append(value2).append(str0);
    }
}
