/*
 * Each call to get returns the current result of RemoteSettings.isAdsEnabled.
 */
package unnamed;

public final class DefaultSupplier implements ValueProvider {
    public DefaultSupplier() {
    }

    @Override
    public final Object get() {
        return RemoteSettings.isAdsEnabled();
    }

    public DefaultSupplier(int i) {
    }
}
