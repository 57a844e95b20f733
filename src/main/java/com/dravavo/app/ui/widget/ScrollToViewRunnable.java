/*
 * Keeps a scroll view, a target view and an offset. When run, it smooth-scrolls vertically to the
 * target's y plus the offset and scrolls horizontally to 0.
 */
package com.dravavo.app.ui.widget;

import android.view.View;

/**
 * Deferred scroll task that brings the given view into position, shifted by offset pixels.
 */
public final class ScrollToViewRunnable implements Runnable {
    final SnappingScrollView scrollView;
    final View view;
    final int offset;
    public ScrollToViewRunnable(final SnappingScrollView scrollView, final View view, final int offset) {
        super();
        this.scrollView = scrollView;
        this.view = view;
        this.offset = offset;
    }
    
    /**
     * getY is read when the task runs, not when it is built, so posting it after layout uses the
     * laid-out position; the float is cut to an int.
     */
    @Override
    public final void run() {
        // getY is relative to the scroll view's child, so the target sits that many pixels below
        // the view's top edge.
        scrollView.smoothScrollTo(0, (int)view.getY() + offset);
    }
}
