/*
 * A ValueProvider whose provide returns RemoteSettings.resourceSetting() on every call, without
 * caching the result.
 */
package unnamed;

public final class ResourceSupplier implements ValueProvider {
    public ResourceSupplier() {
    }

    @Override
    public final Object provide() {
        return RemoteSettings.resourceSetting();
    }

    public ResourceSupplier(int i) {
    }
}
