/*
 * Keeps the hotel chains a user selects for a hotel search, keyed by string tag. loadMetrics
 * rebuilds the map from a response, and the other members read or edit it. applyToCriteria copies
 * the keys into the search criteria. hasChains applies the same null-or-empty test that
 * loadMetrics uses.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import util.strings.StringDecoder

class HotelChainFilterWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr) {
    private val chains = HashMap<String, HotelFilterItem>()

    override val descriptionForFirstSelection: String
        get() {
            // HashMap order is unspecified, so with several chains the label shown is not fixed.
            val item = chains.values.firstOrNull()
            return item?.label ?: StringDecoder.decode("B2Bc")
        }

    override val analyticsCategory: String
        get() = StringDecoder.decode("B2B5")

    override val headingText: String
        get() = context.getString(R.string.brands)

    override fun getSelectedCount(): Int {
        return chains.size
    }

    override fun removeSelection(tag: String) {
        chains.remove(tag)
    }

    override fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        // A fresh set keeps later map changes out of the criteria.
        hotelFilterCriteria.hotelChains = HashSet(chains.keys)
    }

    override fun loadMetrics(responseMetrics: HotelResponseMetrics) {
        // Cleared and reset before reading so earlier selections do not carry over.
        chains.clear()
        reset()
        val hotelChains = responseMetrics.filters.hotelChains
        // Null and empty lists both skip prepareItems and addItems.
        if (hotelChains != null && hotelChains.isNotEmpty()) {
            prepareItems(hotelChains)
            addItems(hotelChains, chains)
        }
    }

    override fun hasChains(responseMetrics: HotelResponseMetrics): Boolean {
        val hotelChains = responseMetrics.filters.hotelChains
        return hotelChains != null && hotelChains.isNotEmpty()
    }
}
