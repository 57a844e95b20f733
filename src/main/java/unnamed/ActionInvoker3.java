/*
 * Adapts a RequestData argument to FieldLambda.requireAction as an ActionHandler; the int
 * constructor ignores its argument.
 */
package unnamed;

public final class ActionInvoker3 implements ActionHandler {
    @Override
    public final Object invoke(Object obj) {
        return FieldLambda.requireAction((RequestData) obj);
    }

    public ActionInvoker3() {
    }

    public ActionInvoker3(int i) {
    }
}
