/*
 * Forwards view clicks to a ClickPresenter's onClicked, but only while the static isClickBlocked
 * check on that presenter returns false.
 */
package unnamed;

import android.view.View;

public final class GuardedClickListener implements View.OnClickListener {
    public final ClickPresenter presenter;

    public GuardedClickListener(ClickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        if (!ClickPresenter.isClickBlocked(presenter))
            presenter.onClicked();
    }
}
