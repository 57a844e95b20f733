/*
 * Adapts EnabledInputComposable.checkText to ActionHandler by casting the argument to String;
 * neither constructor keeps state.
 */
package unnamed;

public final class CheckTextHandler implements ActionHandler {

    public CheckTextHandler() {
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object obj) {
        return EnabledInputComposable.checkText((String) obj);
    }

    public CheckTextHandler(int i) {
    }
}
