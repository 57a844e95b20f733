/*
 * Supplier whose invoke returns VoidResult.INSTANCE on every call; the int constructor ignores its
 * argument.
 */
package unnamed;

public final class ConstantSupplier2 implements Invokable {
    public ConstantSupplier2() {
    }

    @Override
    public final Object invoke() {
        return VoidResult.INSTANCE;
    }

    public ConstantSupplier2(int i) {
    }
}
