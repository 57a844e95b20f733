/*
 * Base class for hotel result filters built on ExpandableFilterWidget. Subclasses supply an
 * analytics category and decide how criteria and response metrics update them. shouldShow returns
 * true unless a subclass overrides it. sortItems gives subclasses a label ordering for their
 * items.
 */
package com.travel.app.hotel.results

import android.content.Context
import android.util.AttributeSet
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import com.dravavo.app.hotel.model.response.shopping.HotelFilterItem
import com.dravavo.app.hotel.model.response.shopping.HotelResponseMetrics
import com.travel.app.ui.widget.ExpandableFilterWidget
import java.util.Collections

abstract class HotelFilterWidget : ExpandableFilterWidget {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    open fun shouldShow(metrics: HotelResponseMetrics): Boolean {
        return true
    }

    /**
     * Empty or null lists are skipped. The caller's list is sorted in place by label.
     */
    fun sortItems(items: List<HotelFilterItem>?) {
        if (items != null && !items.isEmpty()) {
            // The list must be mutable at runtime. Collections.sort on a read-only backing list
            // throws UnsupportedOperationException.
            Collections.sort(items) { t, t2 -> compareByLabel(t, t2) }
        }
    }

    abstract val analyticsCategory: String
    abstract fun applyCriteria(criteria: HotelFilterCriteria)
    abstract fun updateMetrics(metrics: HotelResponseMetrics)

    companion object {
        private fun compareByLabel(o1: HotelFilterItem, o2: HotelFilterItem): Int {
            // String.compareTo is case-sensitive, so "Zoo" sorts before "bar" because uppercase
            // code units are smaller.
            return o1.getLabel().compareTo(o2.getLabel())
        }
    }
}
