/*
 * Amenity filter that keeps three selection maps keyed by string tag: one for policy flags, one
 * for rate amenities and one for hotel amenities. bindMetrics rebuilds them from a search response
 * and must run before applyToCriteria, which reads the lateinit filters that bindMetrics stores.
 * applyToCriteria copies the amenity keys into the criteria and turns each policy item into a
 * boolean rates-only flag. removeItem and the count and description getters read the same maps.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelFilters
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import protection.strings.StringDecoder

internal class HotelAmenityFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HotelMultiSelectFilterWidget(context, attrs, defStyleAttr) {
    private lateinit var filters: HotelFilters
    /**
     * Policy keys are compared with the names of the response's policy filter items, so a policy
     * item's flag turns on only if it is stored under its own name.
     */
    private val policyItems: HashMap<String, HotelFilterItem> = HashMap()
    private val hotelItems: HashMap<String, HotelFilterItem> = HashMap()
    private val rateItems: HashMap<String, HotelFilterItem> = HashMap()
    override val headingText: String
        get() = context.getString(R.string.amenities)
    override val analyticsCategory: String
        get() = StringDecoder.decode("UYF")
    override val descriptionForFirstSelection: String
        get() {
            val item: HotelFilterItem?
            item = when {
                policyItems.isNotEmpty() -> {
                    policyItems.values.firstOrNull()
                }
                rateItems.isNotEmpty() -> {
                    rateItems.values.firstOrNull()
                }
                else -> {
                    hotelItems.values.firstOrNull()
                }
            }
            return item?.getLabel() ?: StringDecoder.decode("UYE")
        }
    override val selectedCount: Int
        get() = hotelItems.size + rateItems.size + policyItems.size

    /**
     * A tag that is in no map falls through to hotelItems.remove, which then changes nothing.
     */
    override fun removeItem(tag: String) {
        if (policyItems.containsKey(tag)) {
            policyItems.remove(tag)
        } else if (rateItems.containsKey(tag)) {
            rateItems.remove(tag)
        } else {
            hotelItems.remove(tag)
        }
    }

    override fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        // Fresh HashSet copies keep later edits to the maps from changing the criteria.
        hotelFilterCriteria.setHotelAmenities(HashSet(hotelItems.keys))
        hotelFilterCriteria.setRateAmenities(HashSet(rateItems.keys))
        // A flag is true only when the response has that policy item and its name is a selected
        // key. If the response lacks the item, the lookup key is null.
        hotelFilterCriteria.setInPolicyRatesOnly(policyItems.containsKey(filters.getInPolicy()?.name))
        hotelFilterCriteria.setCentralBillEligibilityRatesOnly(policyItems.containsKey(filters.getCentralBillEligibleRate()?.name))
        hotelFilterCriteria.setPrepaidRatesOnly(policyItems.containsKey(filters.getPrepaidRate()?.name))
        hotelFilterCriteria.setHotelCollectRatesOnly(policyItems.containsKey(filters.getHotelCollect()?.name))
        hotelFilterCriteria.setLoyaltyEligibleRatesOnly(policyItems.containsKey(filters.getLoyaltyEligibleRate()?.name))
        hotelFilterCriteria.setFreeCancellationRatesOnly(
            policyItems.containsKey(
                filters.getFreeCancellation()?.name
            )
        )
    }

    override fun bindMetrics(responseMetrics: HotelResponseMetrics) {
        // All maps and option views are cleared first, so a new response leaves no stale
        // selections behind.
        rateItems.clear()
        policyItems.clear()
        hotelItems.clear()
        clearOptions()
        filters = responseMetrics.getFilters()
        // The six policy items are added in this fixed order, and addPolicyItem skips any that are
        // null.
        addPolicyItem(filters.getInPolicy())
        addPolicyItem(filters.getCentralBillEligibleRate())
        addPolicyItem(filters.getPrepaidRate())
        addPolicyItem(filters.getHotelCollect())
        addPolicyItem(filters.getLoyaltyEligibleRate())
        addPolicyItem(filters.getFreeCancellation())
        if (!filters.getRateAmenities().isNullOrEmpty()) {
            sortItems(filters.getRateAmenities())
            addOptions(filters.getRateAmenities(), rateItems)
        }
        if (!filters.getHotelAmenities().isNullOrEmpty()) {
            sortItems(filters.getHotelAmenities())
            addOptions(filters.getHotelAmenities(), hotelItems)
        }
    }

    private fun addPolicyItem(hotelFilterItem: HotelFilterItem?) {
        hotelFilterItem?.let { addOption(it, policyItems) }
    }
}
