/*
 * Supplier whose invoke takes no input and returns UnitValue.INSTANCE every time.
 */
package unnamed;

public final class EmptyValueSupplier implements NoArgFunction {
    public EmptyValueSupplier() {}

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public EmptyValueSupplier(int i) {}
}
