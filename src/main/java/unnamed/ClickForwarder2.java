/*
 * Adapts a ClickHost to View.OnClickListener, so every click calls target.handleClick() and the
 * clicked view is ignored.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder2 implements View.OnClickListener {
    public final ClickHost target;

    public ClickForwarder2(ClickHost target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.handleClick();
    }
}
