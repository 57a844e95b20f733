/*
 * Supplier of a primitive short whose get may throw the type E.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingShortSupplier<E extends Throwable> {
    short get() throws E;
}
