/*
 * Keeps the user's chosen hotel chains in a map keyed by tag. The base widget reads the count, the
 * first label and removals from that map. updateFromMetrics rebuilds the item list from the
 * response metrics and empties the map before handing it to restoreSelections along with the new
 * items. applyToCriteria then sends the map's keys as the chain filter.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import util.strings.StringDecoder

import kotlin.jvm.JvmOverloads

/**
 * A filter widget for selecting hotel chains (brands).
 */
class HotelChainFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FilterWidgetBase(context, attrs, defStyleAttr) {

    // Selected chains, keyed by their tag
    val selectedChains: HashMap<String, HotelFilterItem> = HashMap()

    override val headingText: String
        get() = context.getString(R.string.brands)

    override val analyticsCategory: String
        get() = StringDecoder.decode("PxBm")

    override val selectedCount: Int
        get() = selectedChains.size

    /**
     * With nothing selected, a decoded fallback string is shown instead of a chain label.
     */
    override val descriptionForFirstSelection: String
        get() = selectedChains.values.firstOrNull()?.label ?: StringDecoder.decode("PxBZ")

    override fun removeSelection(key: String) {
        selectedChains.remove(key)
    }

    override fun applyToCriteria(criteria: HotelFilterCriteria) {
        // Passes a new set copied from the keys rather than the live keySet view, so later edits
        // to selectedChains do not reach the criteria.
        criteria.setHotelChains(HashSet(selectedChains.keys))
    }

    override fun updateFromMetrics(metrics: HotelResponseMetrics) {
        // Both the selections and the items are cleared first, so a null or empty chain list
        // leaves the widget with no items and no selections.
        selectedChains.clear()
        clearItems()
        val items = metrics.filters.hotelChains
        if (!items.isNullOrEmpty()) {
            addItems(items)
            restoreSelections(items, selectedChains)
        }
    }

    /**
     * True only when the chain list is non-null and has at least one entry.
     */
    override fun hasChainFilters(metrics: HotelResponseMetrics): Boolean {
        val items = metrics.filters.hotelChains
        return !items.isNullOrEmpty()
    }
}
