/*
 * A no-argument function that does nothing except return Kotlin's Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier3 implements Function0 {

    public UnitSupplier3() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier3(int i) {}
}
