/*
 * Supplies the headings ExpandableDetailsView shows when collapsed and expanded, read from string
 * resources on each access; updateContent does nothing here.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import app.ui.expandable.ExpandableDetailsView

class IncludedLocationExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableDetailsView(context, attrs, defStyleAttr) {
    override val collapsedHeadingText: String
        get() = context.getString(R.string.travel_advisory_show_all_included_locations)
    override val expandedHeadingText: String
        get() = context.getString(R.string.travel_advisory_hide_included_locations)

    override fun updateContent() {
        // NO-OP
    }
}
