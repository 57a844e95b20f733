/*
 * Zero-argument function that always returns Unit.INSTANCE; the int constructor ignores its
 * argument.
 */
package unnamed;

public final class UnitFunction implements Function0 {
    public UnitFunction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitFunction(int i) {
    }
}
