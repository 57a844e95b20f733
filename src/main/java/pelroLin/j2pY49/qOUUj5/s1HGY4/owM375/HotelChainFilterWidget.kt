/*
 * Tracks the selected hotel chain filter items in one map keyed by name. loadFromMetrics rebuilds
 * it from the response's chain list, and applyToCriteria copies its keys into the criteria.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import util.strings.StringDecoder

class HotelChainFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFilterWidget(context, attrs, defStyleAttr) {

    val chainItems = hashMapOf<String, HotelFilterItem>()

    override final fun removeItem(tag: String) { chainItems.remove(tag) }
    override final fun getHeadingText(): String = context.getString(R.string.brands)
    /**
     * HashMap order is unspecified, so the label shown is that of an arbitrary selected chain;
     * with none selected the decoded fallback is used.
     */
    override final fun getDescriptionForFirstSelection(): String = ((chainItems.values).firstOrNull()?.label) ?: StringDecoder.decode("hyM")
    override final fun getAnalyticsCategory(): String = StringDecoder.decode("hy6")

    override final fun getSelectedCount() = chainItems.size

    /**
     * A new set is built, so later selection changes do not alter the criteria.
     */
    override final fun applyToCriteria(criteria: HotelFilterCriteria) { criteria.hotelChains = HashSet(chainItems.keys) }
    override final fun loadFromMetrics(metrics: HotelResponseMetrics) {
        chainItems.clear()
        reset()

        metrics.filters.hotelChains?.let { if(it.isNotEmpty()) { prepareItems(it); addItems(it, chainItems) } }
    }

    /**
     * A null list gives null == true, which is false, so only a non-empty list counts.
     */
    override final fun hasChains(metrics: HotelResponseMetrics) = metrics.filters.hotelChains?.isNotEmpty() == true

}
