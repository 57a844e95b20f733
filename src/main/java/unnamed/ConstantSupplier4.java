/*
 * Kotlin zero-argument function that does nothing and returns Unit.INSTANCE; the int constructor
 * ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier4 implements Function0 {
    public ConstantSupplier4() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ConstantSupplier4(int unused) {}
}
