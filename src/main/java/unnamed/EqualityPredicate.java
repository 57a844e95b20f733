/*
 * Equivalence under which two non-null items match exactly when equals reports them equal.
 */
package unnamed;

public class EqualityPredicate implements Equivalence {

    public EqualityPredicate() {
    }

    @Override
    public boolean isEquivalent(@NotNull Item element, @NotNull Item otherElement) {
        return element.equals(otherElement);
    }

    public EqualityPredicate(int i) {
    }
}
