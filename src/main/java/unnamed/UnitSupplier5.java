/*
 * Zero-argument function that returns Unit.INSTANCE on every call; the int constructor ignores its
 * argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier5
implements Function0 {
    public UnitSupplier5() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier5(int unused) {
    }
}
