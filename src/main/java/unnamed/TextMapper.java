/*
 * Handler that passes its argument to androidx.compose.ui.text.r.f and returns the result.
 */
package unnamed;

public final class TextMapper implements ActionHandler {
    public TextMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return androidx.compose.ui.text.r.f(obj);
    }

    public TextMapper(int i) {
    }
}
