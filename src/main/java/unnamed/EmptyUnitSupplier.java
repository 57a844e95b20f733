/*
 * Supplier whose invoke always returns the shared UnitResult.INSTANCE; both constructors do
 * nothing.
 */
package unnamed;

public final class EmptyUnitSupplier implements TaskBindingWrapper {
    public EmptyUnitSupplier() {}

    @Override
    public final Object invoke() {
        return UnitResult.INSTANCE;
    }

    public EmptyUnitSupplier(int unused) {}
}
