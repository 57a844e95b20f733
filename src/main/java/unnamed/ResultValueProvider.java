/*
 * Returns whatever RemoteSettings.get() yields on each getValue call, holding no state.
 */
package unnamed;

public final class ResultValueProvider implements ValueProvider {
    public ResultValueProvider() {}

    @Override
    public final Object getValue() {
        return RemoteSettings.get();
    }

    public ResultValueProvider(int unused) {}
}
