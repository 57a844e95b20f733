/*
 * Each listener holds one widget and one code, and checks the code on every rating change. Only
 * FILTER_STATE_CHANGED (3) forwards to the widget's notifyStateChanged, so listeners built with
 * other codes ignore rating changes. The rating value itself is never passed on.
 */
package callbacks;

import shared.common.core.ui.widget.StarRatingView;
import widgets.FilterWidget;

/**
 * A filter widget's change listener that dispatches by the event's code; code 3 (the rating
 * filter's stars) tells the widget's listeners that its value changed.
 */
public class DispatchListener implements StarRatingView.OnRatingChangedListener {

    public static final int FILTER_STATE_CHANGED = 3;

    private final FilterWidget widget;
    private final int code;

    public DispatchListener(FilterWidget widget, int code) {
        this.widget = widget;
        this.code = code;
    }

    @Override
    public void onRatingChanged(float rating) {
        if (code == FILTER_STATE_CHANGED) {
            widget.notifyStateChanged();
        }
    }
}
