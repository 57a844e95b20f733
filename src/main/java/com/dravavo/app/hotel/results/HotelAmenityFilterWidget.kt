/*
 * Presents amenity and rate filters for hotel search results and turns the user's choices into a
 * HotelFilterCriteria. updateFromMetrics rebuilds the widget from each response: it clears all
 * selections and rows, then adds the six fixed rate filters, the rate amenities and the hotel
 * amenities, in that order. Selections live in three maps keyed by item name. removeSelection,
 * getSelectedCount, getDescriptionForFirstSelection and applyFilterCriteria all read those maps.
 * applyFilterCriteria reads hotelFilters, so updateFromMetrics must run first.
 */
package com.dravavo.app.hotel.results

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dravavo.app.R
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelFilters
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import runtime.strings.StringDecoder
import java.util.Collections
import util.canSort
import filterwidget.BaseFilterWidget

class HotelAmenityFilterWidget(context: Context, attrs: AttributeSet?) : BaseFilterWidget(context, attrs, 0) {
    /**
     * Lookup cache for findCachedView; a LinkedHashMap keeps entries in the order the views were
     * first found.
     */
    private val viewCache = LinkedHashMap<Int, View>()
    lateinit var hotelFilters: HotelFilters
    /**
     * Holds only the fixed rate filters, such as in-policy or free cancellation, that
     * addFilterItem adds.
     */
    val selectedRateFilters = HashMap<String, HotelFilterItem>()
    val selectedHotelAmenities = HashMap<String, HotelFilterItem>()
    val selectedRateAmenities = HashMap<String, HotelFilterItem>()

    override fun getAnalyticsCategory(): String {
        return StringDecoder.decode("12549")
    }

    override fun getHeadingText(): String {
        return context.getString(R.string.amenities)
    }

    /**
     * Checks the rate filters first, then the rate amenities, then the hotel amenities. A name
     * stored in more than one map is removed from the first match only.
     */
    override fun removeSelection(name: String) {
        when {
            selectedRateFilters.containsKey(name) -> selectedRateFilters.remove(name)
            selectedRateAmenities.containsKey(name) -> selectedRateAmenities.remove(name)
            else -> selectedHotelAmenities.remove(name)
        }
    }

    override fun applyFilterCriteria(filters: HotelFilterCriteria) {

        // The HashSet copies keep the criteria unchanged if the selection maps change later.
        filters.hotelAmenities = HashSet(selectedHotelAmenities.keys)
        filters.rateAmenities = HashSet(selectedRateAmenities.keys)

        // Hotel filter options
        filters.inPolicyRatesOnly = selectedRateFilters.containsKey(hotelFilters.inPolicy?.name)
        // Each flag is true only when the response had that filter and its name is a key in
        // selectedRateFilters. If the filter is missing, the lookup key is null and
        // HashMap.containsKey(null) is false unless a null key was stored.
        filters.centralBillEligibilityRatesOnly = selectedRateFilters.containsKey(hotelFilters.centralBillEligibleRate?.name)
        filters.prepaidRatesOnly = selectedRateFilters.containsKey(hotelFilters.prepaidRate?.name)
        filters.hotelCollectRatesOnly = selectedRateFilters.containsKey(hotelFilters.hotelCollect?.name)
        filters.loyaltyEligibleRatesOnly = selectedRateFilters.containsKey(hotelFilters.loyaltyEligibleRate?.name)
        filters.freeCancellationRatesOnly = selectedRateFilters.containsKey(hotelFilters.freeCancellation?.name)
    }

    override fun updateFromMetrics(metrics: HotelResponseMetrics) {
        // Clearing everything before rebuilding stops selections and rows from the previous
        // response from carrying over to the new one.
        selectedRateAmenities.clear()
        selectedRateFilters.clear()
        selectedHotelAmenities.clear()

        selectedItems.clear()
        container.removeAllViews()

        // This assignment initializes the lateinit field that applyFilterCriteria reads; calling
        // that method before this point throws UninitializedPropertyAccessException.
        hotelFilters = metrics.filters
        with(hotelFilters) {
            addFilterItem(inPolicy)
            addFilterItem(centralBillEligibleRate)
            addFilterItem(prepaidRate)
            addFilterItem(hotelCollect)
            addFilterItem(loyaltyEligibleRate)
            addFilterItem(freeCancellation)

            if (!rateAmenities.isNullOrEmpty()) {
                // Collections.sort reorders the response's own list in place, before its items are
                // added.
                if (rateAmenities.canSort()) Collections.sort(rateAmenities, comparator)
                addItemsTo(rateAmenities, selectedRateAmenities)
            }
            if (!hotelAmenities.isNullOrEmpty()) {
                if (hotelAmenities.canSort()) Collections.sort(hotelAmenities, comparator)
                addItemsTo(hotelAmenities, selectedHotelAmenities)
            }
        }
    }

    fun addFilterItem(item: HotelFilterItem?) {
        if(item != null) addItemTo(item, selectedRateFilters)
    }

    /**
     * Reports a label from the first non-empty map, checked in priority order. HashMap has no
     * defined iteration order, so with several entries in that map the chosen label is arbitrary.
     * The decoded fallback applies when nothing is selected.
     */
    override fun getDescriptionForFirstSelection(): String {
        return when {
            selectedRateFilters.isNotEmpty() -> selectedRateFilters.values
            selectedRateAmenities.isNotEmpty() -> selectedRateAmenities.values
            else -> selectedHotelAmenities.values
        }.firstOrNull()?.label ?: StringDecoder.decode("12551")
    }

    override fun getSelectedCount(): Int {
        // For example, two hotel amenities, one rate amenity and one rate filter give 4.
        return selectedHotelAmenities.size + selectedRateAmenities.size + selectedRateFilters.size
    }

    /**
     * Same as findViewById(id), but caches the view when first found so that the view is cached on subsequent request by resource id
     */
    override fun findCachedView(id: Int): View? {
        // Only non-null results are cached, so a missing id is looked up again on every call.
        return viewCache[id] ?: findViewById<View>(id).also { view ->
            if (view != null) viewCache[id] = view
        }
    }
}
