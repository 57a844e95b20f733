/*
 * Function0 whose invoke always returns Unit.INSTANCE; the int constructor adds nothing beyond the
 * no-argument one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullResultSupplier2 implements Function0 {
    public NullResultSupplier2() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NullResultSupplier2(int i) {}
}
