/*
 * ValueProvider that calls RemoteSettings.getValueC on every provide, reading the value at call
 * time rather than caching it.
 */
package unnamed;

public final class ServiceSupplierC implements ValueProvider {
    public ServiceSupplierC() {}

    @Override
    public final Object provide() {
        return RemoteSettings.getValueC();
    }

    public ServiceSupplierC(int i) {}
}
