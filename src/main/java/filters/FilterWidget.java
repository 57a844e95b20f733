/*
 * Makes bindContent and reset final, each only forwarding to the abstract bindViews or
 * resetSelection, so a subclass implements the new names and cannot override the originals.
 */
package filters;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter widget under the names that the price filter uses: bindViews for bindContent and
 * resetSelection for reset.
 */
public abstract class FilterWidget extends widgets.FilterWidget {

    public FilterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void bindViews();

    public abstract void resetSelection();

    @Override
    public final void bindContent() {
        bindViews();
    }

    @Override
    public final void reset() {
        resetSelection();
    }
}
