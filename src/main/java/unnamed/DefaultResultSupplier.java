/*
 * Function0 whose invoke always returns Unit.INSTANCE; the int constructor behaves exactly like
 * the no-argument one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultResultSupplier implements Function0 {
    public DefaultResultSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public DefaultResultSupplier(int i) {}
}
