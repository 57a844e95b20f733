/*
 * Creates a ViewPager in code, adds it to fill the whole frame and sets clipChildren to false on
 * the frame. Callers reach the pager through viewPager.
 */
package uikit.widgets.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

/** Holds a pager that shows its neighbouring pages at its sides (clipping off). */
class ViewPagerContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val viewPager: ViewPager = ViewPager(context)

    init {
        clipChildren = false
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
