/*
 * A no-argument function that returns the same shared UnitValue.INSTANCE on every call.
 */
package unnamed;

public final class DefaultValueProvider implements NoArgFunction {
    public DefaultValueProvider() {}

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    /**
     * The int argument is ignored.
     */
    public DefaultValueProvider(int i) {}
}
