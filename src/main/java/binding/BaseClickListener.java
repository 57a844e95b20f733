/*
 * Subclasses implement doClick; onClick is final, so every click reaches it unchanged.
 */
package binding;

import android.view.View;

/**
 * A click listener of the generated view bindings: hands the click to doClick.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        doClick(view);
    }

    public abstract void doClick(View view);
}
