/*
 * Amenity filter widget that keeps three maps of filter items (rate policies, rate amenities and
 * hotel amenities), rebuilds them from response metrics, and writes them into search criteria.
 * updateFromMetrics must run first. It clears the maps and item views, stores the filters object,
 * then refills each map. applyToCriteria reads that stored object together with the maps, while
 * the count, the description and removeItem read only the maps.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.bmzJQ0

import android.content.Context
import android.util.AttributeSet
import app.strings.StringDecoder
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelFilters
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

class HotelAmenityFilterWidget @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null, defStyleAttr: Int = 0)
     : FilterWidget(context, attrs, defStyleAttr) {
    
    /**
     * Assigned only in updateFromMetrics; calling applyToCriteria before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filters: HotelFilters
    // Rate policy filters (in policy, prepaid, free cancellation, ...), keyed by item name
    private val ratePolicyItems: MutableMap<String, HotelFilterItem> = HashMap()
    /**
     * The keys of this map become criteria.hotelAmenities in applyToCriteria.
     */
    private val hotelAmenityItems: MutableMap<String, HotelFilterItem> = HashMap()
    /**
     * The keys of this map become criteria.rateAmenities in applyToCriteria.
     */
    private val rateAmenityItems: MutableMap<String, HotelFilterItem> = HashMap()
    
    override fun getSelectedCount(): Int {
        // Total entries across all three maps; for example, 1 policy, 2 rate and 0 hotel entries
        // give 3.
        return hotelAmenityItems.size + rateAmenityItems.size + ratePolicyItems.size
    }
    
    override fun getHeadingText(): String {
        return context.getString(R.string.amenities)
    }

    override fun getAnalyticsCategory(): String {
        return StringDecoder.decode("L9ZL")
    }

    override fun getDescriptionForFirstSelection(): String {
        // Rate policies win over rate amenities, which win over hotel amenities; within one
        // HashMap the first value has no defined order.
        val item = if (ratePolicyItems.isNotEmpty()) {
            ratePolicyItems.values.firstOrNull()
        } else if (rateAmenityItems.isNotEmpty()) {
            rateAmenityItems.values.firstOrNull()
        } else {
            hotelAmenityItems.values.firstOrNull()
        }
        // The fallback string is returned when all three maps are empty.
        return item?.label ?: StringDecoder.decode("L9ZZ")
    }

    override fun applyToCriteria(criteria: HotelFilterCriteria) {
        // Copies the keys, so later changes to the map do not alter the criteria.
        criteria.hotelAmenities = HashSet(hotelAmenityItems.keys)
        criteria.rateAmenities = HashSet(rateAmenityItems.keys)
        // Each flag is true only when that policy item exists in the filters and its name is a key
        // of ratePolicyItems; a null item or null name yields false through == true.
        criteria.inPolicyRatesOnly = filters.inPolicy?.name?.let { ratePolicyItems.containsKey(it) } == true
        criteria.centralBillEligibilityRatesOnly = filters.centralBillEligibleRate?.name?.let { ratePolicyItems.containsKey(it) } == true
        criteria.prepaidRatesOnly = filters.prepaidRate?.name?.let { ratePolicyItems.containsKey(it) } == true
        criteria.hotelCollectRatesOnly = filters.hotelCollect?.name?.let { ratePolicyItems.containsKey(it) } == true
        criteria.loyaltyEligibleRatesOnly = filters.loyaltyEligibleRate?.name?.let { ratePolicyItems.containsKey(it) } == true
        criteria.freeCancellationRatesOnly = filters.freeCancellation?.name?.let { ratePolicyItems.containsKey(it) } == true
    }

    /**
     * Maps are checked in the same order as the description; a tag found in none of them becomes a
     * no-op remove on hotelAmenityItems.
     */
    override fun removeItem(tag: String) {
        if (ratePolicyItems.containsKey(tag)) {
            ratePolicyItems.remove(tag)
        } else if (rateAmenityItems.containsKey(tag)) {
            rateAmenityItems.remove(tag)
        } else {
            hotelAmenityItems.remove(tag)
        }
    }

    override fun updateFromMetrics(metrics: HotelResponseMetrics) {
        rateAmenityItems.clear()
        ratePolicyItems.clear()
        hotelAmenityItems.clear()
        // Old item views are dropped along with the maps, so the refill below starts from nothing.
        clearItemViews()

        metrics.filters.let {
            // Kept so that applyToCriteria can look up the policy item names later.
            filters = it
            addRatePolicyItem(it.inPolicy)
            addRatePolicyItem(it.centralBillEligibleRate)
            addRatePolicyItem(it.prepaidRate)
            addRatePolicyItem(it.hotelCollect)
            addRatePolicyItem(it.loyaltyEligibleRate)
            addRatePolicyItem(it.freeCancellation)

            // Null or empty lists are skipped, so prepareItems and addItems never receive them.
            if (! it.rateAmenities.isNullOrEmpty()) {
                prepareItems(it.rateAmenities)
                addItems(it.rateAmenities, rateAmenityItems)
            }
            if (! it.hotelAmenities.isNullOrEmpty()) {
                prepareItems(it.hotelAmenities)
                addItems(it.hotelAmenities, hotelAmenityItems)
            }
        }
    }

    /**
     * Absent policy items are ignored, so a missing policy adds no map entry.
     */
    private fun addRatePolicyItem(item: HotelFilterItem?) {
        if (item != null) {
            putItem(item, ratePolicyItems)
        }
    }
}
