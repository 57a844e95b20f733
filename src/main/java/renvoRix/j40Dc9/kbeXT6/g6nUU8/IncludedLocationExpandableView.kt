/*
 * An expandable section whose heading text switches between "hide" and "show all" string resources
 * for included locations, depending on its state.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.travel.mobile.ui.expandable.ExpandableView
import kotlin.jvm.JvmOverloads

class IncludedLocationExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableView(context, attrs, defStyleAttr, 0) {

    @Suppress("EmptyFunctionBlock")
    override fun initLayout() {
        // no extra layout setup
    }

    override fun getExpandedHeadingText(): String = context.getString(R.string.travel_advisory_hide_included_locations)

    override fun getCollapsedHeadingText(): String = context.getString(R.string.travel_advisory_show_all_included_locations)

}
