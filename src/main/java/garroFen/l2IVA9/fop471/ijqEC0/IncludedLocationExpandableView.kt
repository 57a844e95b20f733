/*
 * Gives an expandable heading for included locations hide or show-all text as it expands or
 * collapses, and does nothing extra when content is ready.
 */
package garroFen.l2IVA9.fop471.ijqEC0

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import client.travel.mobile.ui.expandable.ExpandableHeadingView

class IncludedLocationExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ExpandableHeadingView(context, attrs, defStyleAttr, 0) {

    override fun onContentReady() {
        // NOOP
    }

    override fun getExpandedHeadingText() = context.getString(R.string.travel_advisory_hide_included_locations)

    override fun getCollapsedHeadingText() = context.getString(R.string.travel_advisory_show_all_included_locations)

}
