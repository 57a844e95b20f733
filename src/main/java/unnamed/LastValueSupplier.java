/*
 * ValueProvider whose zza returns RemoteSettings.lastValue() on each call; neither constructor
 * stores anything.
 */
package unnamed;

public final class LastValueSupplier implements ValueProvider {
    public LastValueSupplier() {
    }

    @Override
    public final Object zza() {
        return RemoteSettings.lastValue();
    }

    public LastValueSupplier(int i) {
    }
}
