/*
 * Passes each invoked value to a static Compose text function and returns its result.
 */
package unnamed;

public final class ComposeValueUnwrapper implements ActionHandler {
    public ComposeValueUnwrapper() {
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object value) {
        return androidx.compose.ui.text.r.q(value);
    }

    public ComposeValueUnwrapper(int i) {
    }
}
