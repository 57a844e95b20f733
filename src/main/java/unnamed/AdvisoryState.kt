/*
 * Describes what an advisory was fetched for; as a data class it compares and copies by all five
 * values, and @JvmOverloads gives Java callers constructors that take the type and any leading
 * arguments, the rest defaulting.
 */
package unnamed

/**
 * What an advisory was fetched for: its type and the items (one per trip segment or search) whose
 * category decides the analytics line of business.
 */
data class AdvisoryState @JvmOverloads constructor(
    val type: AdvisoryType,
    val items: List<AdvisoryItem> = emptyList(),
    /** The company the advisories are asked for; the signed-in user's when null. */
    val companyId: Int? = null,
    /** The places and dates asked about, each with its line of business. */
    val advisories: List<AdvisoryParams> = emptyList(),
    /** The details of a DETAILED advisory. */
    val details: List<AdvisoryDetail> = emptyList(),
) {
    /** The places asked about, as the destination advisory service reads them. */
    val destinations: List<AdvisoryParams> get() = advisories

    /** The line of business of the first item; none without items. */
    fun brand(): AnalyticsLOB? = items.firstOrNull()?.category?.brand
}

/**
 * brand reads the first item's category: an item of WARNING gives HOTEL, and no items give null.
 */
data class AdvisoryItem(val category: AdvisoryCategory)

/** The name the traveller message service gives an advisory's state. */
typealias AdvisoryMetadata = AdvisoryState

/** One detail of a DETAILED advisory: what it offers. */
data class AdvisoryDetail(val type: AdvisoryDetailType)

enum class AdvisoryDetailType {
    HOTEL,
    DEALS,
    RECOMMENDATION,
    PACKAGE,
}

/**
 * selectDetail gives null for an empty details list, so a caller must handle an advisory without a
 * detail.
 */
object AdvisoryUtils {
    /** The detail an advisory is shown with: its first. */
    @JvmStatic
    fun selectDetail(details: List<AdvisoryDetail>): AdvisoryDetail? = details.firstOrNull()
}
