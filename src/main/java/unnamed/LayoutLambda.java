/*
 * Handler that casts its argument to androidx.compose.ui.layout.C.a and returns Unit.INSTANCE. An
 * argument of any other type causes ClassCastException.
 */
package unnamed;

public final class LayoutLambda implements ActionHandler {

    public LayoutLambda() {
    }

    @Override
    public final Object invoke(Object value) {
        androidx.compose.ui.layout.C.a placement = (androidx.compose.ui.layout.C.a) value;
        return Unit.INSTANCE;
    }

    public LayoutLambda(int i) {
    }
}
