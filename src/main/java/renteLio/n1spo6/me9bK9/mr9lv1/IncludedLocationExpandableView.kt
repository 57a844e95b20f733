/*
 * Supplies an expandable details view whose own behaviour is limited to its two heading strings,
 * since the content update hook does nothing.
 */
package renteLio.n1spo6.me9bK9.mr9lv1

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import app.ui.expandable.ExpandableDetailsView

class IncludedLocationExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ExpandableDetailsView(context, attrs, defStyleAttr, 0) {

    override fun updateContent() {
        // This content doesn't need any update
    }

    /**
     * Headings are read from resources on each call, so they follow the context's current locale.
     */
    override fun getCollapsedHeadingText(): String = context.getString(R.string.travel_advisory_show_all_included_locations)
    override fun getExpandedHeadingText(): String = context.getString(R.string.travel_advisory_hide_included_locations)
}
