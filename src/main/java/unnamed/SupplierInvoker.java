package unnamed;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Calls get() on every apply with no caching. A null supplier throws NullPointerException.
 */
public final class SupplierInvoker implements Function<Supplier<?>, Object> {
    public SupplierInvoker() {}

    /**
     * Applies this function to the given argument.
     *
     * @param supplier the function argument
     * @return the function result
     */
    @Override
    public Object apply(Supplier<?> supplier) {
        return supplier.get();
    }

    /**
     * The int argument is ignored.
     */
    public SupplierInvoker(int i) {}
}
