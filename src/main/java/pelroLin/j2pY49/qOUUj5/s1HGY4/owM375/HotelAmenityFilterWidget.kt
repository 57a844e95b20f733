/*
 * Holds the user's amenity filter selections in three maps keyed by item name (policy, rate
 * amenity and hotel amenity) and writes them into a HotelFilterCriteria. loadFromMetrics clears
 * all three maps, calls reset, stores the response filters, then registers each non-null policy
 * item and any non-empty amenity lists through the base class helpers. applyToCriteria reads the
 * stored filters, so loadFromMetrics must run first. removeItem, getSelectedCount and
 * getDescriptionForFirstSelection each look across all three maps.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelFilters
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import util.strings.StringDecoder

class HotelAmenityFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseFilterWidget(context, attrs, defStyleAttr) {

    /**
     * Set only in loadFromMetrics; reading it earlier, as applyToCriteria does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filters: HotelFilters

    // Single rate filters (in policy, prepaid, free cancellation, ...) keyed by item name
    val policyItems = hashMapOf<String, HotelFilterItem>()
    val hotelAmenityItems = hashMapOf<String, HotelFilterItem>()
    val rateAmenityItems = hashMapOf<String, HotelFilterItem>()

    /**
     * Checks policy, then rate amenities; any other tag falls through to hotelAmenityItems, where
     * removing an absent key does nothing. A tag held in two maps is removed from only the first
     * one matched.
     */
    override final fun removeItem(tag: String) {
        when {
            policyItems.containsKey(tag)      -> policyItems.remove(tag)
            rateAmenityItems.containsKey(tag) -> rateAmenityItems.remove(tag)
            else                              -> hotelAmenityItems.remove(tag)
        }
    }

    fun addPolicyItem(filterItem: HotelFilterItem?) { filterItem?.let { addItem(it, policyItems) } }
    override final fun getHeadingText(): String = context.getString(R.string.amenities)
    /**
     * Uses the first non-empty map in policy, rate, hotel order, but HashMap iteration order is
     * unspecified, so which label comes back is not fixed; with no selections the decoded fallback
     * is returned.
     */
    override final fun getDescriptionForFirstSelection(): String = ((if (policyItems.isNotEmpty()) policyItems.values else if (rateAmenityItems.isNotEmpty()) rateAmenityItems.values else hotelAmenityItems.values).firstOrNull()?.label) ?: StringDecoder.decode("hy1T")
    override final fun getAnalyticsCategory(): String = StringDecoder.decode("hy15")

    override final fun getSelectedCount() = hotelAmenityItems.size + rateAmenityItems.size + policyItems.size

    override final fun applyToCriteria(criteria: HotelFilterCriteria) {
        // Keys are copied into new sets, so later edits to the maps do not change the criteria.
        criteria.hotelAmenities = HashSet(hotelAmenityItems.keys)
        criteria.rateAmenities = HashSet(rateAmenityItems.keys)

        // Each flag is true only if that filter's name is a selected policy key; a null filter
        // gives containsKey(null), which is false because keys are non-null Strings.
        criteria.inPolicyRatesOnly = policyItems.containsKey(filters.inPolicy?.getName())
        criteria.centralBillEligibilityRatesOnly = policyItems.containsKey(filters.centralBillEligibleRate?.getName())
        criteria.prepaidRatesOnly = policyItems.containsKey(filters.prepaidRate?.getName())
        criteria.hotelCollectRatesOnly = policyItems.containsKey(filters.hotelCollect?.getName())
        criteria.loyaltyEligibleRatesOnly = policyItems.containsKey(filters.loyaltyEligibleRate?.getName())
        criteria.freeCancellationRatesOnly = policyItems.containsKey(filters.freeCancellation?.getName())

    }

    override final fun loadFromMetrics(metrics: HotelResponseMetrics) {
        rateAmenityItems.clear()
        policyItems.clear()
        hotelAmenityItems.clear()
        reset()

        filters = metrics.filters

        addPolicyItem(filters.inPolicy)
        addPolicyItem(filters.centralBillEligibleRate)
        addPolicyItem(filters.prepaidRate)
        addPolicyItem(filters.hotelCollect)
        addPolicyItem(filters.loyaltyEligibleRate)
        addPolicyItem(filters.freeCancellation)

        // Empty or null lists are skipped, and prepareItems runs on a list before addItems stores
        // it.
        filters.rateAmenities?.let { if(it.isNotEmpty()) { prepareItems(it); addItems(it, rateAmenityItems) } }
        filters.hotelAmenities?.let { if(it.isNotEmpty()) { prepareItems(it); addItems(it, hotelAmenityItems) } }
    }
}
