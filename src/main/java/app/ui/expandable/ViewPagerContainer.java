/*
 * Wraps a ViewPager that has to be its first child, lets children draw beyond their bounds, and
 * hands touches that reach the container to the pager. The container registers itself as the
 * pager's page-change listener and invalidates itself on each scroll step while a scroll is in
 * progress, so anything drawn outside the pager keeps pace with it.
 */
package app.ui.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.mobile.app.api.ApiException;

import crypto.text.StringDecoder;

public class ViewPagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public boolean isScrolling = false;

    public ViewPagerContainer(Context context) {
        super(context);

        setupView();
    }

    public ViewPagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupView();
    }

    public ViewPagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupView();
    }

    public final void setupView() {
        // Child clipping is turned off so the pager's content can draw outside the pager's own
        // bounds within this container.
        setClipChildren(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ViewPager getViewPager() {
        return this.viewPager;
    }

    // The first child has to be the ViewPager
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        try {
            // A missing first child or one that is not a ViewPager fails here and is rethrown as
            // an ApiException.
            viewPager = (ViewPager) getChildAt(0);
            viewPager.setOnPageChangeListener(this);
        } catch (Exception e) {
            throw new ApiException(StringDecoder.decode("PVpZ"));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that the container receives itself are passed to the pager, and the pager's
        // result decides whether the event counts as consumed.
        return viewPager.dispatchTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraw while the pager is moving
        if (isScrolling) {
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state other than idle, whether dragging or settling, counts as scrolling.
        isScrolling = state != ViewPager.SCROLL_STATE_IDLE;
    }
}
