/*
 * Called with the field's text on each change; null counts as empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/** Shows a field's label above it once the field holds text, and hides it while it is empty. */
public class TextFieldUpdater implements ValueConsumer<Editable> {
    private final TextView label;

    public TextFieldUpdater(TextView label) {
        this.label = label;
    }

    @Override
    public void accept(Editable text) {
        // INVISIBLE rather than GONE keeps the label's space, so the field below does not shift
        // when the label appears.
        label.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }
}
