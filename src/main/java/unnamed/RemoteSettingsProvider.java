/*
 * Supplies the result of RemoteSettings.create() on each provide call; the int constructor ignores
 * its argument.
 */
package unnamed;

public final class RemoteSettingsProvider implements ValueProvider {
    public RemoteSettingsProvider() {
    }

    @Override
    public final Object provide() {
        return RemoteSettings.create();
    }

    public RemoteSettingsProvider(int i) {
    }
}
