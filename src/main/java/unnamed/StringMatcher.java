/*
 * A functional interface that tests a single string and returns a boolean result.
 */
package unnamed;

@FunctionalInterface
public interface StringMatcher {
    boolean test(String str);
}
