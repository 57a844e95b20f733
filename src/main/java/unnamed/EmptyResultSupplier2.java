/*
 * Function0 that returns Unit.INSTANCE on every invoke; both constructors create identical
 * instances.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyResultSupplier2 implements Function0 {
    public EmptyResultSupplier2() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyResultSupplier2(int i) {}
}
