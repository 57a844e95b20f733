/*
 * Predicate that is true exactly when its argument is null.
 */
package unnamed;

import java.util.Objects;

public final class NullPredicate implements ObjectPredicate {
    public NullPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return Objects.isNull(obj);
    }

    public NullPredicate(int i) {}
}
