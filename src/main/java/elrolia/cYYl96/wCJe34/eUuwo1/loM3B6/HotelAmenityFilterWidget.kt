/*
 * Keeps amenity and rate-type selections for a hotel search filter in three maps and writes them
 * into a HotelFilterCriteria. updateFromMetrics clears every map and the rate views, stores the
 * response's filters, then registers up to six single rate items plus the rate and hotel amenity
 * lists. removeSelection, the count and the first-selection label all read those maps.
 * updateFromMetrics must run before applyToCriteria, which reads the lateinit filters field and
 * would otherwise throw.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.loM3B6

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.R
import util.strings.StringDecoder

class HotelAmenityFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFilterWidget(context, attrs, defStyleAttr) {
    override val headingText: kotlin.String
        get() = getContext().getString(R.string.amenities)

    /**
     * Set only by updateFromMetrics; applyToCriteria uses it to look up the names of the six rate
     * items.
     */
    private lateinit var filters: com.dravavo.app.hotel.model.response.shopping.HotelFilters
    private val rateFilters: HashMap<String, com.dravavo.app.hotel.model.response.shopping.HotelFilterItem> =
        HashMap()
    private val hotelAmenities: HashMap<String, com.dravavo.app.hotel.model.response.shopping.HotelFilterItem> =
        HashMap()
    private val rateAmenities: HashMap<String, com.dravavo.app.hotel.model.response.shopping.HotelFilterItem> =
        HashMap()

    /**
     * Null items are skipped, so a rate type absent from the response gets no entry.
     */
    fun addRateItem(filterItem: com.dravavo.app.hotel.model.response.shopping.HotelFilterItem?) {
        if (filterItem != null) {
            addFilter(filterItem, rateFilters)
        }
    }

    /**
     * Checks the maps in a fixed order and removes from the first that holds the tag; a tag
     * present in both rateAmenities and hotelAmenities loses only its rate-amenity entry.
     */
    override fun removeSelection(tag: String) {
        if (rateFilters.containsKey(tag)) {
            rateFilters.remove(tag)
        } else {
            if (rateAmenities.containsKey(tag)) {
                rateAmenities.remove(tag)
            } else {
                hotelAmenities.remove(tag)
            }
        }
    }

    override val descriptionForFirstSelection: kotlin.String
        get() {
            // Rate filters take precedence, then rate amenities, then hotel amenities.
            var displayItem = null as com.dravavo.app.hotel.model.response.shopping.HotelFilterItem?
            if (!rateFilters.isEmpty()) {
                // HashMap iteration order is not insertion order, so this is not necessarily the
                // earliest added rate filter.
                displayItem = rateFilters.values.firstOrNull()
            } else if (!rateAmenities.isEmpty()) {
                displayItem = rateAmenities.values.firstOrNull()
            } else {
                displayItem = hotelAmenities.values.firstOrNull()
            }
            return displayItem?.getLabel() ?: StringDecoder.decode("Da3b")
        }

    override fun getSelectedCount(): Int {
        // For example, two rate filters, one rate amenity and three hotel amenities count as 6.
        return hotelAmenities.size + rateAmenities.size + rateFilters.size
    }

    override fun applyToCriteria(hotelFilterCriteria: com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria) {
        hotelFilterCriteria.hotelAmenities = HashSet<String?>(hotelAmenities.keys)
        hotelFilterCriteria.rateAmenities = HashSet<String?>(rateAmenities.keys)

        // Each flag is true only when rateFilters has a key equal to that item's name, so the map
        // keys must match the item names for these flags to be set.
        hotelFilterCriteria.inPolicyRatesOnly =
            rateFilters.containsKey(filters.inPolicy?.getName())
        hotelFilterCriteria.centralBillEligibilityRatesOnly =
            rateFilters.containsKey(filters.centralBillEligibleRate?.getName())
        hotelFilterCriteria.prepaidRatesOnly =
            rateFilters.containsKey(filters.prepaidRate?.getName())
        hotelFilterCriteria.hotelCollectRatesOnly =
            rateFilters.containsKey(filters.hotelCollect?.getName())
        hotelFilterCriteria.loyaltyEligibleRatesOnly =
            rateFilters.containsKey(filters.loyaltyEligibleRate?.getName())
        hotelFilterCriteria.freeCancellationRatesOnly =
            rateFilters.containsKey(filters.freeCancellation?.getName())
    }

    override fun updateFromMetrics(responseMetrics: com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics) {
        // Clearing first drops selections tied to the previous response before the new items are
        // registered.
        rateAmenities.clear()
        rateFilters.clear()
        hotelAmenities.clear()

        removeAllRateViews()

        filters =
            responseMetrics.getFilters()

        addRateItem(filters.inPolicy)
        addRateItem(filters.centralBillEligibleRate)
        addRateItem(filters.prepaidRate)
        addRateItem(filters.hotelCollect)
        addRateItem(filters.loyaltyEligibleRate)
        addRateItem(filters.freeCancellation)
        if (filters.rateAmenities != null && !filters.rateAmenities!!.isEmpty()) {
            addRateHeading(filters.rateAmenities!!)
            addFilters(filters.rateAmenities!!, rateAmenities)
        }

        if (filters.hotelAmenities != null && !filters.hotelAmenities!!.isEmpty()) {
            addRateHeading(filters.hotelAmenities!!)
            addFilters(filters.hotelAmenities!!, hotelAmenities)
        }
    }

    override val analyticsCategory: kotlin.String
        get() = StringDecoder.decode("Da3o")
}
