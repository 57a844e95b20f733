package unnamed;

/**
 * Makes it easier to append items to a StringBuilder.
 */
public final class StringBuilders2 {

    public static void appendAll(
            StringBuilder target,
            String one,
            String two,
            String three,
            String four
    ) {
        // The four strings are appended in argument order. A null string is appended as "null".
        target.append(one);
        target.append(two);
        target.append(three);
        target.append(four);
    }
}
