package com.dravavo.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView which supports scrolling to a specific view.
 */
public class SnappingScrollView extends ScrollView {

    /**
     * Adds no behaviour of its own; these constructors only pass through to ScrollView.
     */
    public SnappingScrollView(final Context context) {
        super(context);
    }

    public SnappingScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SnappingScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Scrolls smoothly so that the view's top sits at the offset below the top of the scroll
     * view, once the pending layout has placed it.
     */
    public void scrollToView(final View view, final int offset) {
        post(new ScrollToViewRunnable(this, view, offset));
    }
}
