/*
 * Handler that casts its argument to Long, unboxes and discards it, and returns
 * UnitResult.INSTANCE. A null or non-Long argument makes it throw.
 */
package unnamed;

public final class LongToUnitFunction implements ActionHandler {
    public LongToUnitFunction() {}

    @Override
    public final Object invoke(Object obj) {
        ((Long) obj).longValue();
        return UnitResult.INSTANCE;
    }

    public LongToUnitFunction(int i) {}
}
