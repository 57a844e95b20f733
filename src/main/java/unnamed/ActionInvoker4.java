/*
 * Zero-argument function bound to one Controller; each invoke passes it to ControllerActions.run
 * and returns Unit.INSTANCE.
 */
package unnamed;

public final class ActionInvoker4
implements Function0 {
    public final Controller target;

    public ActionInvoker4(Controller controller) {
        this.target = controller;
    }

    @Override
    public final Object invoke() {
        ControllerActions.run(this.target);
        return Unit.INSTANCE;
    }
}
