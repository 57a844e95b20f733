/*
 * Scrolls smoothly so that a given child view ends up at an offset computed from its position and
 * height, deferring the scroll through post so it runs after pending layout has placed the view.
 */
package app.ui.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.dravavo.app.R;

public class AnchoredScrollView extends ScrollView {

    public AnchoredScrollView(Context context) {
        super(context);
    }

    public AnchoredScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchoredScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void scrollToView(final View view, final int actualViewHeight) {
        // The target is the view's Y within its parent plus its height minus a small padding
        // dimension; for example a view at y=400 with height 200 and 8px padding scrolls to 400 +
        // 192 = 592.
        final int scrollPadding = actualViewHeight - getResources().getDimensionPixelOffset(R.dimen.padding_small);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, (int) view.getY() + scrollPadding);
            }
        });
    }
}
