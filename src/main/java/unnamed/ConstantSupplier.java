/*
 * A no-argument Kotlin function whose invoke always returns Unit.INSTANCE; neither constructor
 * keeps any state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public ConstantSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ConstantSupplier(int unused) {}
}
