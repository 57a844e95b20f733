/*
 * Supplier adapter that hands every get call to Suppliers.create() and returns its result; the int
 * constructor behaves like the no-argument one.
 */
package unnamed;

import java.util.function.Supplier;

public final class SingletonSupplier implements Supplier {
    public SingletonSupplier() {
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return Suppliers.create();
    }

    public SingletonSupplier(int i) {
    }
}
