/*
 * Handler that casts its argument to ActionPayload, then ignores it and returns the UnitValue
 * instance.
 */
package unnamed;

public final class UnitInvoker2 implements ActionHandler {
    public UnitInvoker2() {
    }

    @Override
    public final Object invoke(Object obj) {
        ActionPayload payload = (ActionPayload) obj;
        return UnitValue.INSTANCE;
    }

    public UnitInvoker2(int i) {
    }
}
