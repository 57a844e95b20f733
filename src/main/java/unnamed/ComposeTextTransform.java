/*
 * Implements ActionHandler by passing each argument to androidx.compose.ui.text.r.d and returning
 * its result.
 */
package unnamed;

public final class ComposeTextTransform implements ActionHandler {
    public ComposeTextTransform() {
    }

    @Override
    public final Object invoke(Object obj) {
        return androidx.compose.ui.text.r.d(obj);
    }

    public ComposeTextTransform(int i) {
    }
}
