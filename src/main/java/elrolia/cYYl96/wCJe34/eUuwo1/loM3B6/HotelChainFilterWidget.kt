/*
 * Tracks the selected hotel chains in one map keyed by tag and writes their keys into a
 * HotelFilterCriteria. updateFromMetrics empties the map and rate views, then adds a heading and
 * the chain items only when the response's chain list is non-null and non-empty; hasChoices
 * applies the same test without changing any state.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import util.strings.StringDecoder

class HotelChainFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr) {
    override val headingText: kotlin.String
        get() = getContext().getString(R.string.brands)

    private val hotelChains: HashMap<String, com.dravavo.app.hotel.model.response.shopping.HotelFilterItem> =
        HashMap()

    override fun removeSelection(tag: String) {
        hotelChains.remove(tag)
    }

    override val descriptionForFirstSelection: kotlin.String
        get() {
            // HashMap values have no insertion order, so the label comes from an arbitrary
            // selected chain; the fallback is used when nothing is selected.
            val chain = hotelChains.values.firstOrNull()
            return chain?.getLabel() ?: StringDecoder.decode("DaJ")
        }

    override fun getSelectedCount(): Int {
        return hotelChains.size
    }

    override fun applyToCriteria(hotelFilterCriteria: com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria) {
        // Copies the keys into a new set, so later edits to the map do not change the criteria.
        hotelFilterCriteria.hotelChains = HashSet<String?>(hotelChains.keys)
    }

    override fun updateFromMetrics(responseMetrics: com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics) {
        hotelChains.clear()
        removeAllRateViews()

        val metricList =
            responseMetrics.getFilters().hotelChains
        if (metricList != null && !metricList.isEmpty()) {
            addRateHeading(metricList)
            addFilters(metricList, hotelChains)
        }
    }


    override fun hasChoices(responseMetrics: com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics): Boolean {
        val chainList = responseMetrics.getFilters().hotelChains
        return chainList != null &&
                !chainList.isEmpty()
    }


    override val analyticsCategory: kotlin.String
        get() = StringDecoder.decode("DaV")
}
