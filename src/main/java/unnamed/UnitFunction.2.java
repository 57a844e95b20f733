/*
 * ActionHandler that casts its argument to androidx.compose.ui.layout.C.a and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class UnitFunction implements ActionHandler {
    public UnitFunction() {}

    @Override
    public final Object invoke(final Object object) {
        final androidx.compose.ui.layout.C.a placement = (androidx.compose.ui.layout.C.a) object;
        return UnitValue.INSTANCE;
    }

    public UnitFunction(int i) {}
}
