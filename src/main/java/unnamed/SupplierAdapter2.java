/*
 * Value provider that returns RemoteSettings.getInstance() on each get. The int constructor
 * ignores its argument.
 */
package unnamed;

public final class SupplierAdapter2 implements ValueProvider {
    public SupplierAdapter2() {}

    @Override
    public final Object get() {
        return RemoteSettings.getInstance();
    }

    public SupplierAdapter2(int i) {}
}
