/*
 * Test for a primitive int that avoids boxing the value to Integer.
 */
package unnamed;

public interface IntPredicate {
    boolean test(int value);
}
