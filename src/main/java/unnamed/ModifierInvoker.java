/*
 * Casts its one argument to ModifierScope and returns j.a of it; the int constructor ignores its
 * argument.
 */
package unnamed;

public final class ModifierInvoker implements ActionHandler {
    public ModifierInvoker() {}

    @Override
    public final Object invoke(Object value) {
        return androidx.compose.foundation.j.a((ModifierScope) value);
    }

    public ModifierInvoker(int i) {}
}
