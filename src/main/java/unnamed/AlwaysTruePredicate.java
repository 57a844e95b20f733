/*
 * A ThrowingPredicate whose test accepts every value, null included; both constructors do nothing.
 */
package unnamed;

public final class AlwaysTruePredicate implements ThrowingPredicate {
    public AlwaysTruePredicate() {
    }

    @Override
    public final boolean test(Object value) {
        return true;
    }

    public AlwaysTruePredicate(int i) {
    }
}
