/*
 * ValueProvider that calls RemoteSettings.getValueA on every provide, reading the value at call
 * time rather than caching it.
 */
package unnamed;

public final class ServiceSupplierA implements ValueProvider {
    public ServiceSupplierA() {}

    @Override
    public final Object provide() {
        return RemoteSettings.getValueA();
    }

    public ServiceSupplierA(int i) {}
}
