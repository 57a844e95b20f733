/*
 * Casts its argument to C.a, so an argument of another type throws ClassCastException, then
 * returns Unit.
 */
package unnamed;

public final class LayoutScopeNoOp implements ActionHandler {
    public LayoutScopeNoOp() {
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.C.a scope = (androidx.compose.ui.layout.C.a) obj;
        return Unit.INSTANCE;
    }

    public LayoutScopeNoOp(int i) {
    }
}
