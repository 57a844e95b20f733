/*
 * Brand filter with a single map of selected hotel chains keyed by tag, which drives its count,
 * its description and the chain set written into the criteria. bindMetrics clears the map and
 * options, then sorts the response's chain list in place and hands it to addOptions. hasOptions
 * reports false when that list is null or empty.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import protection.strings.StringDecoder

internal class HotelChainFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HotelMultiSelectFilterWidget(context, attrs, defStyleAttr) {
    private val chainItems: HashMap<String, HotelFilterItem> = HashMap()
    override val headingText: String
        get() = context.getString(R.string.brands)
    override val analyticsCategory: String
        get() = StringDecoder.decode("UYb")
    override val descriptionForFirstSelection: String
        get() = chainItems.values.firstOrNull()?.getLabel() ?: StringDecoder.decode("UYw")
    override val selectedCount: Int
        get() = chainItems.size

    override fun hasOptions(responseMetrics: HotelResponseMetrics): Boolean {
        return !responseMetrics.getFilters().getHotelChains().isNullOrEmpty()
    }

    override fun removeItem(tag: String) {
        chainItems.remove(tag)
    }

    override fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        hotelFilterCriteria.setHotelChains(HashSet(chainItems.keys))
    }

    override fun bindMetrics(responseMetrics: HotelResponseMetrics) {
        chainItems.clear()
        clearOptions()
        if (!responseMetrics.getFilters().getHotelChains().isNullOrEmpty()) {
            sortItems(responseMetrics.getFilters().getHotelChains())
            addOptions(responseMetrics.getFilters().getHotelChains(), chainItems)
        }
    }
}
