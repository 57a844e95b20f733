/*
 * A Kotlin no-argument function whose invoke always returns Unit.INSTANCE; both constructors store
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    public ConstantProvider() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ConstantProvider(int i) {
    }
}
