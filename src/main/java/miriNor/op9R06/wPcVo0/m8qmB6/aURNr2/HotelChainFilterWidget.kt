/*
 * Tracks which hotel chains are selected in a brand filter, keyed by tag in one map.
 * loadFromMetrics rebuilds the map and the base widget's items from the response's chain list.
 * removeItem drops a tag, and applyCriteria writes the selected keys into the criteria.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.aURNr2

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import kotlin.jvm.JvmOverloads

import util.strings.StringDecoder

class HotelChainFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FilterWidgetBase(context, attrs, defStyleAttr) {

    val chainItems: HashMap<String, HotelFilterItem> = HashMap();

    override val headingText: String
        get() = context.getString(R.string.brands)

    override fun removeItem(tag: String) {
        chainItems.remove(tag)
    }

    /**
     * True only for a non-null, non-empty chain list, the same test loadFromMetrics uses before
     * adding a section.
     */
    override fun hasHotelChains(metrics: HotelResponseMetrics): Boolean {
        val hotelChains = metrics.filters.hotelChains
        return (hotelChains != null && hotelChains.isNotEmpty())
    }

    override val analyticsCategory: String
        get() {
            return StringDecoder.decode("EHr5")
        }

    override val descriptionForFirstSelection: String
        get() = chainItems.values.firstOrNull()?.label ?: StringDecoder.decode("EHrL")

    override val selectedCount: Int
        get() = chainItems.size

    override fun loadFromMetrics(metrics: HotelResponseMetrics) {
        chainItems.clear()

        clearItems()

        val hotelChains = metrics.filters.hotelChains
        if (hotelChains != null && hotelChains.isNotEmpty()) {
            addSection(hotelChains)
            addItems(hotelChains, chainItems)
        }
    }

    override fun applyCriteria(criteria: HotelFilterCriteria) {
        // A fresh set, so later removals don't change the criteria; it is empty when nothing is
        // selected.
        criteria.hotelChains = HashSet(chainItems.keys)
    }
}
