/*
 * Pluggable matching rule: decides when two items match, and hashes them.
 */
package unnamed;

public interface ItemEquivalence<T> {

    boolean isEquivalent(T a, T b);

    int hashOf(T item);
}
