/*
 * Appends a, then b in decimal form, then c to the given builder.
 */
package unnamed;

public final class StringAppender2 {
    public static void appendAll(StringBuilder stringBuilder, String a, long b, String c) {
        stringBuilder.append(a);
        stringBuilder.append(b);
        stringBuilder.append(c);
    }
}
