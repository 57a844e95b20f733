/*
 * A predicate that is true exactly when its argument is null, using Objects.isNull; the int
 * constructor ignores its argument.
 */
package unnamed;

import java.util.Objects;

public final class NullPredicate2 implements Predicate2 {
    public NullPredicate2() {}

    @Override
    public final boolean test(Object securityGroupCallbacks) {
        return Objects.isNull(securityGroupCallbacks);
    }

    public NullPredicate2(int ignored) {}
}
