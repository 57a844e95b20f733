/*
 * Holds a user's amenity filter choices for a hotel search in three keyed groups: single rate
 * options, rate amenities and hotel amenities. loadMetrics fills them from a response. The groups
 * then drive the count, the label and removal. applyToCriteria turns them into amenity sets and
 * rate-only flags.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelFilters
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import util.strings.StringDecoder

class HotelAmenityFilterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFilterWidget(context, attrs, defStyleAttr) {
    // Single rate options (in policy, prepaid, free cancellation, ...) taken from the response filters
    private val rateFilters = HashMap<String, HotelFilterItem>()
    private val rateAmenities = HashMap<String, HotelFilterItem>()
    private val hotelAmenities = HashMap<String, HotelFilterItem>()
    /**
     * Set only by loadMetrics, so calling applyToCriteria before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filters: HotelFilters

    override val descriptionForFirstSelection: String
        get() {
            // Reads the first non-empty group, in the order rate filters, rate amenities, hotel
            // amenities. HashMap order is unspecified, so with several items the label shown is
            // not fixed.
            val item = (if (!rateFilters.isEmpty())
                rateFilters.values
            else if (!rateAmenities.isEmpty())
                rateAmenities.values
            else
                hotelAmenities.values).firstOrNull()
            // Used only when all three groups are empty.
            return item?.label ?: StringDecoder.decode("B2k")
        }

    override val analyticsCategory: String
        get() = StringDecoder.decode("B2U")

    /**
     * For example, 2 rate filters, 1 rate amenity and 3 hotel amenities give 6.
     */
    override fun getSelectedCount() = hotelAmenities.size + rateAmenities.size + rateFilters.size

    override val headingText: String
        get() = context.getString(R.string.amenities)

    override fun removeSelection(tag: String) {
        // Only the first group holding the tag loses it; an unknown tag changes nothing.
        when {
            rateFilters.containsKey(tag) -> rateFilters.remove(tag)
            rateAmenities.containsKey(tag) -> rateAmenities.remove(tag)
            else -> hotelAmenities.remove(tag)
        }
    }

    override fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria) {
        // Fresh sets keep later map changes out of criteria already applied.
        hotelFilterCriteria.hotelAmenities = HashSet(hotelAmenities.keys)
        hotelFilterCriteria.rateAmenities = HashSet(rateAmenities.keys)
        // A flag is true only if that option is still a key in rateFilters. A null option looks up
        // a null key, which the String keys never match.
        hotelFilterCriteria.inPolicyRatesOnly = rateFilters.containsKey(filters.inPolicy?.name)
        hotelFilterCriteria.centralBillEligibilityRatesOnly = rateFilters.containsKey(filters.centralBillEligibleRate?.name)
        hotelFilterCriteria.prepaidRatesOnly = rateFilters.containsKey(filters.prepaidRate?.name)
        hotelFilterCriteria.hotelCollectRatesOnly = rateFilters.containsKey(filters.hotelCollect?.name)
        hotelFilterCriteria.loyaltyEligibleRatesOnly = rateFilters.containsKey(filters.loyaltyEligibleRate?.name)
        hotelFilterCriteria.freeCancellationRatesOnly = rateFilters.containsKey(filters.freeCancellation?.name)
    }

    override fun loadMetrics(responseMetrics: HotelResponseMetrics) {
        // Clearing and reset come first so selections from an earlier response cannot carry over.
        rateAmenities.clear()
        rateFilters.clear()
        hotelAmenities.clear()
        reset()
        filters = responseMetrics.filters
        // Options missing from the response are skipped by addRateFilter.
        addRateFilter(filters.inPolicy)
        addRateFilter(filters.centralBillEligibleRate)
        addRateFilter(filters.prepaidRate)
        addRateFilter(filters.hotelCollect)
        addRateFilter(filters.loyaltyEligibleRate)
        addRateFilter(filters.freeCancellation)

        // A null list counts as empty.
        if (filters.rateAmenities?.isNotEmpty() ?: false) {
            prepareItems(filters.rateAmenities)
            addItems(filters.rateAmenities, rateAmenities)
        }
        if (filters.hotelAmenities?.isNotEmpty() ?: false) {
            prepareItems(filters.hotelAmenities)
            addItems(filters.hotelAmenities, hotelAmenities)
        }
    }

    private fun addRateFilter(hotelFilterItem: HotelFilterItem?) {
        hotelFilterItem?.let { addItem(it, rateFilters) }
    }
}
