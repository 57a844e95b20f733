/*
 * A ValueProvider whose provide returns RemoteSettings.isSyncEnabled() on every call, without
 * caching the result.
 */
package unnamed;

public final class SecondaryResourceSupplier implements ValueProvider {
    public SecondaryResourceSupplier() {
    }

    @Override
    public final Object provide() {
        return RemoteSettings.isSyncEnabled();
    }

    public SecondaryResourceSupplier(int i) {
    }
}
