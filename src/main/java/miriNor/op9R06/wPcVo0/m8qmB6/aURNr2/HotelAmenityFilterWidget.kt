/*
 * Tracks the amenity selections of a hotel filter panel in three maps: policy-rate flags, rate
 * amenities and hotel amenities. loadFromMetrics rebuilds those maps and the base widget's items
 * from a response's filters. removeItem drops a deselected tag, and applyCriteria turns the maps
 * into criteria sets and rate-only flags, so loadFromMetrics must run first.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.aURNr2

import android.content.Context
import android.util.AttributeSet

import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelFilters
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics

import kotlin.jvm.JvmOverloads

import util.strings.StringDecoder

class HotelAmenityFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FilterWidgetBase(context, attrs, defStyleAttr) {

    /**
     * Set only by loadFromMetrics; applyCriteria reads it, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filters: HotelFilters;
    val policyRateItems: HashMap<String, HotelFilterItem> = HashMap();
    val hotelAmenityItems: HashMap<String, HotelFilterItem> = HashMap();
    val rateAmenityItems: HashMap<String, HotelFilterItem> = HashMap();

    override val headingText: String
        get() = context.getString(R.string.amenities)

    /**
     * Checks the policy map, then the rate map, and otherwise removes from the hotel map, so a tag
     * held in two maps loses only its first entry; an unknown tag changes nothing.
     */
    override fun removeItem(tag: String) {
        when {
            policyRateItems.containsKey(tag) -> policyRateItems.remove(tag)
            rateAmenityItems.containsKey(tag) -> rateAmenityItems.remove(tag)
            else -> hotelAmenityItems.remove(tag)
        }
    }

    override val analyticsCategory: String
        get() {
            return StringDecoder.decode("EHEJ")
        }

    override val descriptionForFirstSelection: String
        get() {
            // Prefers a policy rate, then a rate amenity, then a hotel amenity. HashMap order is
            // not insertion order, so with two policy rates selected either label may show.
            val item = if (policyRateItems.isNotEmpty()) {
                policyRateItems.values.firstOrNull()
            } else {
                if (rateAmenityItems.isNotEmpty())
                    rateAmenityItems.values.firstOrNull()
                else
                    hotelAmenityItems.values.firstOrNull()
            }

            return item?.label ?: StringDecoder.decode("EHEP")
        }

    override val selectedCount: Int
        get() = hotelAmenityItems.size + rateAmenityItems.size + policyRateItems.size

    fun addPolicyRate(item: HotelFilterItem?) {
        if (item != null) {
            addItem(item, policyRateItems);
        }
    }

    override fun loadFromMetrics(metrics: HotelResponseMetrics) {
        rateAmenityItems.clear()
        policyRateItems.clear()
        hotelAmenityItems.clear()

        clearItems()

        filters = metrics.filters

        // Policy rates get no section of their own; addPolicyRate skips any that are null.
        addPolicyRate(filters.inPolicy)
        addPolicyRate(filters.centralBillEligibleRate)
        addPolicyRate(filters.prepaidRate)
        addPolicyRate(filters.hotelCollect)
        addPolicyRate(filters.loyaltyEligibleRate)
        addPolicyRate(filters.freeCancellation)

        // True only when the list is non-null and holds at least one item.
        if (!(filters.rateAmenities?.isEmpty() ?: true)) {
            addSection(filters.rateAmenities)
            addItems(filters.rateAmenities, rateAmenityItems)
        }

        if (!(filters.hotelAmenities?.isEmpty() ?: true)) {
            addSection(filters.hotelAmenities)
            addItems(filters.hotelAmenities, hotelAmenityItems)
        }
    }

    override fun applyCriteria(criteria: HotelFilterCriteria) {
        // Copies the keys, so later selection changes don't alter the criteria.
        criteria.hotelAmenities = HashSet(hotelAmenityItems.keys)
        criteria.rateAmenities = HashSet(rateAmenityItems.keys)

        // Each flag is true only if the policy map holds a key equal to that filter's name; when
        // the filter is absent the lookup uses null.
        criteria.inPolicyRatesOnly = policyRateItems.containsKey(filters.inPolicy?.name)
        criteria.centralBillEligibilityRatesOnly = policyRateItems.containsKey(filters.centralBillEligibleRate?.name)
        criteria.prepaidRatesOnly = policyRateItems.containsKey(filters.prepaidRate?.name)
        criteria.hotelCollectRatesOnly = policyRateItems.containsKey(filters.hotelCollect?.name)
        criteria.loyaltyEligibleRatesOnly = policyRateItems.containsKey(filters.loyaltyEligibleRate?.name)
        criteria.freeCancellationRatesOnly = policyRateItems.containsKey(filters.freeCancellation?.name)
    }
}
