/*
 * Returns the current result of RemoteSettings.isFeatureEnabled each time get is called.
 */
package unnamed;

public final class ObjectSupplier implements ValueProvider {
    public ObjectSupplier() {}

    @Override
    public final Object get() {
        return RemoteSettings.isFeatureEnabled();
    }

    public ObjectSupplier(int unused) {}
}
