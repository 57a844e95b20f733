/*
 * Stand-in for the Wearable support library's GridViewPager (com.google.android.support:wearable,
 * served by no registry that the build may use; androidx.wear has no grid pager), under the
 * obfuscated member names that the Wear app calls. It shows one page of its GridPagerAdapter at
 * a time: a swipe left or right moves one column within the row, a swipe up or down moves one row
 * and back to its first column, without animation.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GridViewPager extends FrameLayout {

    /** OnPageChangeListener. */
    public interface e {
        /** Scrolled to row and column, with the offsets still to go (0 once there). */
        void a(int row, int column, float rowOffset, float columnOffset);

        /** The page at row and column is shown. */
        void a(int row, int column);

        /** The scroll state: 0 idle. */
        void a(int state);
    }

    private static final float SWIPE_DP = 24f;

    private GridPagerAdapter adapter;
    private e listener;
    private int row;
    private int column;
    private Object page;
    private float downX;
    private float downY;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(GridPagerAdapter adapter) {
        if (page != null) {
            this.adapter.destroyItem(this, row, column, page);
            page = null;
        }
        this.adapter = adapter;
        show(0, 0);
    }

    public void setOnPageChangeListener(e listener) {
        this.listener = listener;
    }

    /** setCurrentItem: shows the page at row and column (smooth is not animated here). */
    public void a(int row, int column, boolean smooth) {
        show(row, column);
        if (listener != null) {
            // Offsets are reported only as 0 in this stub, once for each move and even when the
            // page stays the same, while the library's pager reports them as a page scrolls.
            listener.a(this.row, this.column, 0f, 0f);
            listener.a(this.row, this.column);
            listener.a(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return isSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                swipe(event.getX() - downX, event.getY() - downY);
                return true;
            default:
                return true;
        }
    }

    private boolean isSwipe(MotionEvent event) {
        float min = SWIPE_DP * getResources().getDisplayMetrics().density;
        return Math.abs(event.getX() - downX) > min || Math.abs(event.getY() - downY) > min;
    }

    /** A swipe towards the left shows the next column, upwards the next row. */
    private void swipe(float dx, float dy) {
        if (adapter == null) {
            return;
        }
        float min = SWIPE_DP * getResources().getDisplayMetrics().density;
        if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > min) {
            int next = column + (dx < 0 ? 1 : -1);
            if (next >= 0 && next < adapter.getColumnCount(row)) {
                a(row, next, true);
            }
        } else if (Math.abs(dy) > min) {
            int next = row + (dy < 0 ? 1 : -1);
            if (next >= 0 && next < adapter.getRowCount()) {
                a(next, 0, true);
            }
        }
    }

    private void show(int newRow, int newColumn) {
        if (page != null && newRow == row && newColumn == column) {
            return;
        }
        if (page != null) {
            adapter.destroyItem(this, row, column, page);
            page = null;
        }
        row = newRow;
        column = newColumn;
        if (adapter != null && row < adapter.getRowCount() && column < adapter.getColumnCount(row)) {
            page = adapter.instantiateItem(this, row, column);
        }
        // A page added while the pager lays out (a jump from a layout listener) is laid out in a
        // pass of its own.
        if (isInLayout()) {
            post(this::requestLayout);
        }
    }
}
