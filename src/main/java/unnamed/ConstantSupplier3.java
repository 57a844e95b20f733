/*
 * Returns the shared EmptyResult instance on every call, whichever constructor built it.
 */
package unnamed;

public final class ConstantSupplier3 implements NoArgFunction {
    public ConstantSupplier3() {}

    @Override
    public final Object invoke() {
        return EmptyResult.INSTANCE;
    }

    public ConstantSupplier3(int i) {}
}
