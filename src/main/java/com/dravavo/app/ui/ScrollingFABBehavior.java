/*
 * A CoordinatorLayout behavior that hides the floating action button while content scrolls one way
 * and shows it again when content scrolls back. It claims every vertical nested scroll, then at
 * each scroll step compares the sign of the vertically consumed distance with the button's current
 * visibility. A shared listener finishes each hide by making the button INVISIBLE.
 */
package com.dravavo.app.ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingFABBehavior extends FloatingActionButton.Behavior {

    /**
     * One listener serves every hide; it keeps no state, so sharing it across calls is harmless.
     */
    private FloatingActionButton.OnVisibilityChangedListener visibilityListener = new HidingListener();

    public ScrollingFABBehavior (Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Returning true for vertical scrolls is what makes onNestedScroll below be called; for
        // other axes the base class decides.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed){
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Checking visibility stops a hide from repeating on every scroll step; a positive
        // dyConsumed means the content moved toward its end.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(visibilityListener);
        }
        else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE){
            child.show();
        }
    }

    private static final class HidingListener extends FloatingActionButton.OnVisibilityChangedListener {
        @Override
        public void onHidden(FloatingActionButton floatingActionButton) {
            super.onHidden(floatingActionButton);
            // The show branch above tests for any state other than VISIBLE, so a button left
            // INVISIBLE here is brought back on the next scroll in the other direction.
            floatingActionButton.setVisibility(View.INVISIBLE);
        }
    }
}
