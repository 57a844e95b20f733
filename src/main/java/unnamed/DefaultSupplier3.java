/*
 * Supplier returning Defaults.defaultValue() on each get; the int constructor ignores its
 * argument.
 */
package unnamed;

import java.util.function.Supplier;

public final class DefaultSupplier3 implements Supplier {
    public DefaultSupplier3() {
    }

    @Override
    public final Object get() {
        return Defaults.defaultValue();
    }

    public DefaultSupplier3(int i) {
    }
}
