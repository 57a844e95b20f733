/*
 * No-argument function returning DefaultValues.DEFAULT on each call; the int constructor ignores
 * its argument.
 */
package unnamed;

public final class DefaultValueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return DefaultValues.DEFAULT;
    }

    public DefaultValueSupplier() {
    }

    public DefaultValueSupplier(int i) {
    }
}
