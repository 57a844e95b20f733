/*
 * ValueProvider that calls RemoteSettings.getValueB on every provide, reading the value at call
 * time rather than caching it.
 */
package unnamed;

public final class ServiceSupplierB implements ValueProvider {
    public ServiceSupplierB() {}

    @Override
    public final Object provide() {
        return RemoteSettings.getValueB();
    }

    public ServiceSupplierB(int i) {}
}
