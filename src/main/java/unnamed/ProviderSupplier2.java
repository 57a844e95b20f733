/*
 * Supplier that, on each invoke, has the stored ModeController apply ModeController.Mode.ACTIVE
 * and returns the result.
 */
package unnamed;

public final class ProviderSupplier2 implements ResultSupplier {
    public final ModeController provider;

    public ProviderSupplier2(ModeController provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return provider.apply(ModeController.Mode.ACTIVE);
    }
}
