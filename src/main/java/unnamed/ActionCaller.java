/*
 * Handler that casts its argument to ActionTarget, calls perform on it and returns Unit.INSTANCE.
 */
package unnamed;

public final class ActionCaller
implements ActionHandler {
    public ActionCaller() {
    }

    @Override
    public final Object invoke(Object target) {
        ((ActionTarget)target).perform();
        return Unit.INSTANCE;
    }

    public ActionCaller(int unused) {
    }
}
