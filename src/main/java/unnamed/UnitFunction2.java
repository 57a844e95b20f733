/*
 * ActionHandler that casts its argument to androidx.compose.ui.layout.C.a, throwing
 * ClassCastException for other types, and returns Unit.INSTANCE.
 */
package unnamed;

public final class UnitFunction2 implements ActionHandler {
    public UnitFunction2() {}

    @Override
    public final Object invoke(Object p1) {
        androidx.compose.ui.layout.C.a scope = (androidx.compose.ui.layout.C.a) p1;
        return Unit.INSTANCE;
    }

    public UnitFunction2(int i) {}
}
