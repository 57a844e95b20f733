/*
 * Implements NullaryFunction by returning whatever FormatHelper.create() produces on each call.
 */
package unnamed;

public final class DefaultSupplier2 implements NullaryFunction {
    public DefaultSupplier2() {}

    @Override
    public final Object invoke() {
        return FormatHelper.create();
    }

    public DefaultSupplier2(int i) {}
}
