/*
 * Supplies RemoteSettings.defaultValue() through the ValueProvider interface on each get call.
 */
package unnamed;

public final class DefaultValueFactory implements ValueProvider {

    public DefaultValueFactory() {
    }

    @Override
    public final Object get() {
        return RemoteSettings.defaultValue();
    }
}
