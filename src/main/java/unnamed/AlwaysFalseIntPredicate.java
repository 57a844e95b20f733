/*
 * IntCondition whose test answers false for every int; both constructors do nothing.
 */
package unnamed;

public final class AlwaysFalseIntPredicate implements IntCondition {
    public AlwaysFalseIntPredicate() {}

    @Override
    public final boolean test(int value) {
        return false;
    }

    public AlwaysFalseIntPredicate(int i) {}
}
