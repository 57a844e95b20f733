package unnamed;

/**
 * Joins four strings with a builder of the given initial capacity.
 */
public final class StringConcatenator3 {

    /**
     * Capacity only presizes the builder, and a value too small still works. Null arguments appear
     * as the text null.
     */
    public static String concatenate(int capacity, String first, String second, String third, String fourth) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth).toString();
    }
}
