/*
 * ValueProvider whose zza returns RemoteSettings.valueCount() on each call; neither constructor
 * stores anything.
 */
package unnamed;

public final class ValueCountSupplier implements ValueProvider {
    public ValueCountSupplier() {
    }

    @Override
    public final Object zza() {
        return RemoteSettings.valueCount();
    }

    public ValueCountSupplier(int i) {
    }
}
