/*
 * Concatenates two strings and a trailing char; for example, ("ab", "cd", '!') gives "abcd!".
 */
package unnamed;

public final class StringJoiner2 {
    public static String joinWith(String first, String second, char last) {
        return new StringBuilder(first).append(second).append(last).toString();
    }
}
