/*
 * Brand filter widget that holds one map of hotel chain items, rebuilt from response metrics and
 * written into criteria.hotelChains. updateFromMetrics clears the map and the item views, then
 * refills them from the chain list. The count, the description, removeItem and applyToCriteria all
 * read that map.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import app.strings.StringDecoder
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

class HotelChainFilterWidget @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null, defStyleAttr: Int = 0)
     : FilterWidget(context, attrs, defStyleAttr) {
    
    private val chainItems: MutableMap<String, HotelFilterItem> = HashMap()
    
    override fun getSelectedCount(): Int {
        return chainItems.size
    }
    
    override fun getHeadingText(): String {
        return context.getString(R.string.brands)
    }

    override fun getAnalyticsCategory(): String {
        return StringDecoder.decode("L9LL")
    }

    override fun getDescriptionForFirstSelection(): String {
        // Label of an arbitrary entry, since a HashMap has no order; the fallback string is
        // returned when the map is empty.
        return chainItems.values.firstOrNull()?.label ?: StringDecoder.decode("L9LS")
    }

    override fun applyToCriteria(criteria: HotelFilterCriteria) {
        // A copy of the keys, independent of later map changes.
        criteria.hotelChains = HashSet(chainItems.keys)
    }

    override fun hasItems(metrics: HotelResponseMetrics): Boolean {
        // A null list and an empty list both give false.
        return metrics.filters.hotelChains?.isNotEmpty() == true
    }

    override fun removeItem(tag: String) {
        chainItems.remove(tag)
    }

    override fun updateFromMetrics(metrics: HotelResponseMetrics) {
        chainItems.clear()
        clearItemViews()

        // A null or empty chain list leaves the map and the views cleared.
        metrics.filters.hotelChains?.let {
            if (it.isNotEmpty()) {
                prepareItems(it)
                addItems(it, chainItems)
            }
        }
    }
}
