/*
 * Base for expandable hotel filter widgets. Subclasses supply an analytics category, bind
 * themselves to a search response and write their selections into HotelFilterCriteria. hasOptions
 * stays true unless a subclass overrides it.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.c3LZm8

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import com.travel.app.ui.filter.ExpandableFilterWidget
import java.util.Collections

public abstract class HotelFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ExpandableFilterWidget(context, attrs, defStyleAttr) {
    abstract val analyticsCategory: String
    /**
     * HotelChainFilterWidget overrides this to report whether the response has any chains;
     * HotelAmenityFilterWidget keeps true.
     */
    open fun hasOptions(responseMetrics: HotelResponseMetrics): Boolean {
        return true
    }

    /**
     * Null and empty lists are ignored. The caller's list is sorted in place, nulls last.
     */
    fun sortItems(filterItems: List<HotelFilterItem?>?) {
        if (!(filterItems == null || filterItems.isEmpty()))
            Collections.sort(filterItems, nullsLast(Comparator(::compareItems)))
    }

    abstract fun applyToCriteria(hotelFilterCriteria: HotelFilterCriteria)
    abstract fun bindMetrics(responseMetrics: HotelResponseMetrics)

}

/**
 * Orders by label with String.compareTo, which is case-sensitive: "Hyatt" sorts before "hilton"
 * because 'H' (72) is below 'h' (104).
 */
private fun compareItems(el1: HotelFilterItem, el2: HotelFilterItem): Int {
    return el1.label.compareTo(el2.label)
}
