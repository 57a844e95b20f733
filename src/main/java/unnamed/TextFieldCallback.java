/*
 * Handler that casts its argument to androidx.compose.ui.text.a, passes it with the stored host to
 * TextFieldHost.handleText, and returns true.
 */
package unnamed;

public final class TextFieldCallback implements ActionHandler {
    public final TextFieldHost host;

    public TextFieldCallback(TextFieldHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        TextFieldHost.handleText(this.host, (androidx.compose.ui.text.a) value);
        return true;
    }
}
