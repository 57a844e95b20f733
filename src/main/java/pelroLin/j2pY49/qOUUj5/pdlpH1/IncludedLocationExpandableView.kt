/*
 * Supplies the base expandable widget with its collapsed and expanded heading texts, taken from
 * two string resources. Changes in expansion state trigger no extra work here.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import travel.booking.mobile.ui.widget.ExpandableView

class IncludedLocationExpandableView @JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0)
    : ExpandableView(context, attrs, defStyleAttr, 0) {

    override fun getCollapsedHeadingText(): String {
        return context.getString(R.string.travel_advisory_show_all_included_locations)
    }

    override fun getExpandedHeadingText(): String {
        return context.getString(R.string.travel_advisory_hide_included_locations)
    }

    override fun onExpansionChanged() {
    }

}
