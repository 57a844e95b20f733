/*
 * Returns RemoteSettings.obtain() on every provide call; neither constructor does anything.
 */
package unnamed;

public final class ServiceSupplier implements ValueProvider {
    public ServiceSupplier() {}

    @Override
    public final Object provide() {
        return RemoteSettings.obtain();
    }

    public ServiceSupplier(int i) {}
}
