/*
 * Handler that casts its argument to C.a, failing with ClassCastException on any other non-null
 * type, and always returns ht6.a.
 */
package unnamed;

public final class IgnoreResultCallback implements ActionHandler {
    public IgnoreResultCallback() {
    }

    @Override
    public final Object invoke(Object result) {
        androidx.compose.ui.layout.C.a scope = (androidx.compose.ui.layout.C.a) result;
        return ht6.a;
    }

    public IgnoreResultCallback(int i) {
    }
}
