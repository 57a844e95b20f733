/*
 * Supplier whose invoke always returns the shared UnitResult.INSTANCE; both constructors do
 * nothing.
 */
package unnamed;

public final class DefaultUnitSupplier implements TaskBindingWrapper {
    public DefaultUnitSupplier() {}

    @Override
    public final Object invoke() {
        return UnitResult.INSTANCE;
    }

    public DefaultUnitSupplier(int unused) {}
}
