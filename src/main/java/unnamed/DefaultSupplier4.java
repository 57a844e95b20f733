/*
 * ValueProvider whose provide() returns the result of RemoteSettings.create() on each call.
 */
package unnamed;

public final class DefaultSupplier4 implements ValueProvider {
    public DefaultSupplier4() {}

    @Override
    public final Object provide() {
        return RemoteSettings.create();
    }

    public DefaultSupplier4(int i) {}
}
