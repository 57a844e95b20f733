package prisanix.oB55R1.aBTJs0.wIAQL7.dKxA06

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import prisanix.oB55R1.aBTJs0.ui.e5AjO6.ExpandableFilterWidget
import java.util.Collections

/**
 * Base class for all hotel filter widgets.
 */
abstract class HotelFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableFilterWidget(context, attrs, defStyleAttr) {

    /**
     * Sorts the given filter items in place, alphabetically by label.
     */
    fun sortItems(filterItems: List<HotelFilterItem>?) {
        // Null or empty input returns without doing any work.
        if (!filterItems.isNullOrEmpty()) {
            Collections.sort(filterItems) { first, second -> first.label.compareTo(second.label) }
        }
    }

    /**
     * Returns the tag used for analytics categorization.
     */
    abstract fun getAnalyticsCategory(): String

    /**
     * Applies the current filter selection to the provided criteria.
     */
    abstract fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria)

    /**
     * Checks if this filter should be displayed based on response metrics.
     */
    open fun shouldShowFor(responseMetrics: HotelResponseMetrics): Boolean = true

    /**
     * Refreshes filter state based on metrics received from search response.
     */
    abstract fun updateFromMetrics(responseMetrics: HotelResponseMetrics)
}
