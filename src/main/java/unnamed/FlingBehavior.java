package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior for views to be scrolled in response to drag and fling gestures.
 */
public abstract class FlingBehavior<V extends View> extends ViewOffsetBehavior<V> {

    /**
     * Marks that no pointer is being tracked.
     */
    public static final int INVALID_POINTER_ID = -1;
    public int activePointerId = INVALID_POINTER_ID;
    public OverScroller scroller;
    @Nullable
    public Runnable flingRunnable;
    @Nullable
    public VelocityTracker velocityTracker;
    public int lastMotionY;
    /**
     * -1 means not yet read. The value is filled on the first intercept, since reading it needs
     * the parent's context.
     */
    public int touchSlop = -1;
    public boolean isBeingDragged;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Indicates whether views can be scrolled upward or downward via dragging up/down.
     *
     * @param view the view to check
     * @return true if the specified view can be dragged up/down
     */
    public boolean canDrag(V view) {
        // Defaults to false, so no drag starts unless a subclass overrides this.
        return false;
    }

    @Override
    public boolean onTouchEvent(
            @NonNull CoordinatorLayout parent,
            @NonNull V view,
            @NonNull MotionEvent event
    ) {
        int activePointerIndex;
        int eventY;
        boolean handled = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Units of 1000 give velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    final float yvel = velocityTracker.getYVelocity(activePointerId);
                    // Fling range runs from minus the view height to 0; a 200 px view may end
                    // anywhere from -200 to 0.
                    fling(parent, view, -getViewHeight(view), 0, yvel);
                    handled = true;
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached on cancel and after up: ends the drag and releases the tracker.
                isBeingDragged = false;
                activePointerId = INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                activePointerIndex = event.findPointerIndex(activePointerId);
                // The active pointer is not part of this event, so the event is ignored.
                if (activePointerIndex == -1) return false;
                eventY = (int) event.getY(activePointerIndex);
                // Positive when the finger moves up. From lastMotionY 300 to 280, y is 20 and the
                // offset drops by 20.
                int y = lastMotionY - eventY;
                lastMotionY = eventY;
                scrollBy(parent, view, y, getTopBound(view), 0);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Switches to pointer 1 if pointer 0 lifted, otherwise to pointer 0. The lifted
                // pointer is not compared with the active one.
                activePointerIndex = event.getActionIndex() == 0 ? 1 : 0;
                activePointerId = event.getPointerId(activePointerIndex);
                // Adding 0.5 rounds non-negative y to the nearest pixel, whereas ACTION_MOVE
                // truncates.
                lastMotionY = (int) (event.getY(activePointerIndex) + 0.5F);
                break;
            default:
                break;
        }
        // After up or cancel the tracker is already null, so nothing is added here.
        if (velocityTracker != null) velocityTracker.addMovement(event);
        // Consumes the event while dragging, or when up started a fling.
        return isBeingDragged || handled;
    }

    public final void ensureVelocityTracker() {
        // Reuses an existing tracker; up and cancel recycle it and set it to null.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public boolean onInterceptTouchEvent(
            @NonNull CoordinatorLayout parent,
            @NonNull V view,
            @NonNull MotionEvent event
    ) {
        if (touchSlop < 0) { // Initialize touch slop
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // While dragging, a move is intercepted only once it passes the touch slop. With a slop of
        // 8, from 100 to 109 intercepts and to 105 does not.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            if (activePointerId == INVALID_POINTER_ID) return false;
            int activePointerIndex = event.findPointerIndex(activePointerId);
            if (activePointerIndex == -1) return false;
            int y = (int) event.getY(activePointerIndex);
            if (Math.abs(y - lastMotionY) > touchSlop) {
                lastMotionY = y;
                return true;
            }
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activePointerId = INVALID_POINTER_ID;
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Tested with the coordinates of the first pointer.
            isBeingDragged = canDrag(view) && parent.G(view, x, y);
            if (isBeingDragged) {
                lastMotionY = y;
                activePointerId = event.getPointerId(0);
                ensureVelocityTracker();
                // A down during a running fling stops the fling and takes the gesture.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }
        if (velocityTracker != null) velocityTracker.addMovement(event);
        return false;
    }

    /**
     * Attempts to fling the view in the vertical direction.
     *
     * @param parent    coordinator layout, parent of the view
     * @param view      view being flung
     * @param minOffset minimum offset after the fling
     * @param maxOffset maximum offset after the fling
     * @param velocityY vertical velocity of the fling
     * @return true if a fling runnable was posted, false if the fling completes
     */
    public final boolean fling(CoordinatorLayout parent, @NonNull V view, int minOffset, int maxOffset,
                          float velocityY) {
        // Cancels a pending fling first, so two runnables never move the view at once.
        if (flingRunnable != null) {
            view.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        if (scroller == null) scroller = new OverScroller(view.getContext());
        // Vertical only, starting at the current offset and bounded by minOffset and maxOffset.
        scroller.fling(0, getTopOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
        // When the scroller has nothing to animate, the fling ends at once and no runnable is
        // posted.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, view);
            view.postOnAnimation(flingRunnable);
            return true;
        } else {
            onFlingFinished(parent, view);
            return false;
        }
    }

    /**
     * Called when the view has completed its fling action.
     *
     * @param parent coordinator layout, parent of the view
     * @param view   view that was flung
     */
    public void onFlingFinished(CoordinatorLayout parent, V view) {
    }

    /**
     * @param view the view to calculate the top bound
     * @return the minimum offset allowed for the view while dragging
     */
    public int getTopBound(@NonNull V view) {
        // By default the view may be dragged up until it sits fully above its start.
        return -view.getHeight();
    }

    /**
     * @param view the view to measure
     * @return height of the view in pixels
     */
    public int getViewHeight(@NonNull V view) {
        return view.getHeight();
    }

    /**
     * Scrolls the child view by the specified number of pixels relative to the view's current
     * position.
     *
     * @param parent    coordinator layout, parent of the view
     * @param view      view to scroll
     * @param dy        pixels to scroll by on the y axis, subtracted from the current offset
     * @param minOffset minimum offset after the scroll
     * @param maxOffset maximum offset after the scroll
     * @return the actual distance scrolled
     */
    public final int scrollBy(CoordinatorLayout parent, V view, int dy, int minOffset, int maxOffset) {
        // dy is subtracted: from offset -50, dy 20 targets -70 before the range is applied.
        return setOffsetWithinRange(parent, view, getViewOffset() - dy, minOffset, maxOffset);
    }

    /**
     * @return the top-based offset value for this view
     */
    public int getViewOffset() {
        return getTopOffset();
    }

    /**
     * Scroll the child view to position y or as close as the view bounds will allow.
     *
     * @param parent coordinator layout, parent of the view
     * @param view   view to scroll
     * @param y      desired position of the view on the y axis
     * @return the actual distance scrolled on the y axis
     */
    public int scrollTo(CoordinatorLayout parent, V view, int y) {
        // Unbounded range; minOffset is non-zero, so the move happens whenever the offset changes.
        return setOffsetWithinRange(parent, view, y, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Sets the {@link #setTopOffset(int) offset} to a value within the given range if the minimum
     * is non-zero and the current offset lies in the range, and returns the distance the view was
     * scrolled.
     *
     * @param parent    coordinator layout, parent of the view
     * @param view      view to scroll
     * @param offset    desired vertical offset in pixels
     * @param minOffset minimum offset after the scroll
     * @param maxOffset maximum offset after the scroll
     * @return the actual distance scrolled in pixels
     */
    public int setOffsetWithinRange(CoordinatorLayout parent, V view, int offset, int minOffset,
                                    int maxOffset) {
        final int curOffset = getTopOffset();
        // A minOffset of 0, or a current offset outside the range, moves nothing and returns 0.
        // From -50 with range -200..0 and target -250, the offset becomes -200 and 150 is
        // returned.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            offset = MathUtils.clamp(offset, minOffset, maxOffset);
            if (curOffset != offset) {
                setTopOffset(offset);
                // Return the difference between the new and old offset
                return curOffset - offset;
            }
        }

        return 0;
    }

    public class FlingRunnable implements Runnable {
        public final V child;
        public final CoordinatorLayout parent;

        public FlingRunnable(CoordinatorLayout parent, V view) {
            this.parent = parent;
            this.child = view;
        }

        @Override
        public void run() {
            if (child == null || scroller == null) return;
            if (scroller.computeScrollOffset()) {
                scrollTo(parent, child, scroller.getCurrY());
                // Reposts itself every animation frame until the scroller finishes, then calls
                // onFlingFinished.
                child.postOnAnimation(this);
            } else onFlingFinished(parent, child);
        }
    }
}
