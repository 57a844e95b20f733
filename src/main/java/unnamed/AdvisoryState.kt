package unnamed

/**
 * What an advisory was fetched for: its type and the items (one per trip segment or search) whose
 * category decides the analytics line of business.
 */
data class AdvisoryState(
    val type: AdvisoryType,
    val items: List<AdvisoryItem> = emptyList(),
) {
    /** The line of business of the first item; none without items. */
    fun brand(): AnalyticsLOB? = items.firstOrNull()?.category?.brand
}

data class AdvisoryItem(val category: AdvisoryCategory)
