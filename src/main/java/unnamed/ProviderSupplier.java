/*
 * Returns ServiceRegistry.getFetchers() anew on each invoke; both constructors do nothing.
 */
package unnamed;

public final class ProviderSupplier implements Function0 {
    public ProviderSupplier() {
    }

    @Override
    public final Object invoke() {
        return ServiceRegistry.getFetchers();
    }

    public ProviderSupplier(int unused) {
    }
}
