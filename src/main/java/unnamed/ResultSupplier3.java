/*
 * Supplier that returns the shared UnitValue.INSTANCE on every invoke call.
 */
package unnamed;

public final class ResultSupplier3 implements ResultSupplier {
    public ResultSupplier3() {}

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public ResultSupplier3(int i) {}
}
