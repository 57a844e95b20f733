/*
 * Supplier that returns the shared UnitValue.INSTANCE on every invoke call.
 */
package unnamed;

public final class NullResultSupplier implements ResultSupplier {
    public NullResultSupplier() {}

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public NullResultSupplier(int i) {}
}
