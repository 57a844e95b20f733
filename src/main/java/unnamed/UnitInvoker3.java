/*
 * No-argument function whose invoke always returns the shared UnitValue.INSTANCE; constructors
 * store nothing.
 */
package unnamed;

public final class UnitInvoker3 implements NoArgFunction {
    public UnitInvoker3() {
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    public UnitInvoker3(int i) {
    }
}
