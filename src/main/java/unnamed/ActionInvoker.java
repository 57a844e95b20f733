/*
 * Adapts a PendingAction to a no-argument function: invoke runs execute, then returns the
 * UnitValue instance.
 */
package unnamed;

public final class ActionInvoker implements NoArgFunction {
    public final PendingAction action;

    public ActionInvoker(PendingAction action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.execute();
        return UnitValue.INSTANCE;
    }
}
