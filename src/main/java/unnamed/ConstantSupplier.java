package unnamed;

public final class ConstantSupplier implements Function0 {
    public ConstantSupplier() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public ConstantSupplier(int unused) {}
}
