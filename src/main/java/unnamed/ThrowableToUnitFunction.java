/*
 * Accepts a Throwable and always returns Unit.a, ignoring the value apart from the cast.
 */
package unnamed;

public final class ThrowableToUnitFunction implements ActionHandler {

    public ThrowableToUnitFunction() {}

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        return Unit.a;
    }

    public ThrowableToUnitFunction(int i) {}

}
