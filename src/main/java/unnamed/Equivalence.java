/*
 * Tests whether two non-null items count as equivalent under the implementer's rule.
 */
package unnamed;

public interface Equivalence {
   boolean isEquivalent(@NonNull2 Item first, @NonNull2 Item second);
}
