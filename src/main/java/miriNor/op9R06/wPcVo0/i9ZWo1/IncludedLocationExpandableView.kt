/*
 * Adds a collapsible section that shows and hides included locations. Its collapsed and expanded
 * headings come from string resources, and it does nothing when the expand animation ends.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R

import app.mobile.main.ui.expandable.ExpandableSectionView

class IncludedLocationExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ExpandableSectionView(context, attrs, defStyleAttr, 0) {
    override fun getCollapsedHeadingText(): String = context.getString(R.string.travel_advisory_show_all_included_locations)
    override fun getExpandedHeadingText(): String = context.getString(R.string.travel_advisory_hide_included_locations)
    override fun onExpandAnimationEnd() {}
}
