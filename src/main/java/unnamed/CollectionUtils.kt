/*
 * Small collection helpers, exposed to Java callers through @JvmStatic.
 */
package unnamed

import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarFilterData

object CollectionUtils {
    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !collection.isNullOrEmpty()

    /** The position of the chosen sort of the filter data; the first when none is chosen. */
    @JvmStatic
    fun findSelectedIndex(data: CarFilterData): Int {
        val chosen = data.appliedFilterParams?.sortOption ?: data.sortOptions.firstOrNull { it.selected }
        // An applied sort wins over one marked selected. If the chosen sort is not in sortOptions,
        // indexOf gives -1 and coerceAtLeast turns that into 0, the first option.
        return chosen?.let { data.sortOptions.indexOf(it) }?.coerceAtLeast(0) ?: 0
    }
}
