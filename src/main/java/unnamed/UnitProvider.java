/*
 * Kotlin zero-argument function that returns Unit.INSTANCE on every call; the int constructor
 * ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitProvider implements Function0 {
    public UnitProvider() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitProvider(int i) {}
}
