/*
 * Adapter whose invoke returns the result of ConfigValue.create on every call; the int constructor
 * argument is ignored.
 */
package unnamed;

public final class ConfigSupplier implements NoArgFunction {
    public ConfigSupplier() {
    }

    @Override
    public final Object invoke() {
        return ConfigValue.create();
    }

    public ConfigSupplier(int i) {
    }
}
