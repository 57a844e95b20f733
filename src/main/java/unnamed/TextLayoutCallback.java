/*
 * Handler bound to one node: invoke casts its argument to androidx.compose.ui.text.a, passes the
 * node and the value to b.z9, and always returns Boolean.TRUE.
 */
package unnamed;

public final class TextLayoutCallback implements ActionHandler {
    public final androidx.compose.foundation.text.modifiers.b node;

    public TextLayoutCallback(androidx.compose.foundation.text.modifiers.b node) {
        this.node = node;
    }

    @Override
    public final Object invoke(Object value) {
        androidx.compose.foundation.text.modifiers.b.z9(this.node, (androidx.compose.ui.text.a) value);
        return Boolean.TRUE;
    }
}
