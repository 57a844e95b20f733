/*
 * Predicate true only for non-null arguments; the cast first means a non-null object of another
 * type throws ClassCastException.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullPredicate2
implements Predicate {
    public NonNullPredicate2() {
    }

    @Override
    public final boolean test(Object value) {
        return Objects.nonNull((com.soltefen.mobile.e.m)value);
    }

    public NonNullPredicate2(int unused) {
    }
}
