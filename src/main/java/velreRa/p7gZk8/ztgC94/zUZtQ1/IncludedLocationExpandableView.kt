/*
 * Expandable details section for included locations. Its heading switches between a show-all
 * string and a hide string from resources, and setupViews adds nothing.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R

import travelapp.client.mobile.ui.expandable.ExpandableDetailsView

class IncludedLocationExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableDetailsView(context, attrs, defStyleAttr, 0) {

    /**
     * Left empty, so no views are added beyond the base class.
     */
    override fun setupViews() {
    }

    override fun getCollapsedHeadingText(): String = context.getString(R.string.travel_advisory_show_all_included_locations)

    override fun getExpandedHeadingText(): String = context.getString(R.string.travel_advisory_hide_included_locations)
}
