/*
 * Supplier that returns the shared UnitValue.INSTANCE on every invoke call.
 */
package unnamed;

public final class UnitResultSupplier implements ResultSupplier {
    public UnitResultSupplier() {}

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public UnitResultSupplier(int i) {}
}
