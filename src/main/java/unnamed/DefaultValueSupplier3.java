/*
 * ValueProvider whose zza returns whatever RemoteSettings.defaultValue() yields on each call;
 * neither constructor stores anything.
 */
package unnamed;

public final class DefaultValueSupplier3 implements ValueProvider {
    public DefaultValueSupplier3() {
    }

    @Override
    public final Object zza() {
        return RemoteSettings.defaultValue();
    }

    public DefaultValueSupplier3(int i) {
    }
}
