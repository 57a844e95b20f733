/*
 * An expandable section for included locations. Its heading reads "show all" while collapsed and
 * "hide" while expanded. setupViews adds nothing of its own.
 */
package ncg646.veBw33.uAsOt8.s0oHn1

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import travel.client.app.ui.expandable.ExpandableView

class IncludedLocationExpandableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr, 0) {

    override fun getCollapsedHeadingText(): String {
        return context.getString(R.string.travel_advisory_show_all_included_locations)
    }

    override fun getExpandedHeadingText(): String {
        return context.getString(R.string.travel_advisory_hide_included_locations)
    }

    override fun setupViews() {
    }
}
